/*
 * Builds the JSON body of each analytics event. init gathers app, device, locale and identity
 * properties into the shared userProperties map, and initUserProperties makes that map the model's
 * userPropertyParm. getJsonString then stamps one reused static ReportModel with the event name
 * and parameters and serializes it through toJson. init runs lazily on first use, or again when
 * the stored KEY_ISNEED_INIT flag is "1". changeUserProperties can only overwrite keys that init
 * already added.
 */
package pubg.assistant.libreport.bean;

import util.AppUtils2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import assistant.util.DeviceUtils;
import pubg.assistant.floatview.util.FloatWindowUtils;
import app.report.ReportManager;
import app.util.crypto.Md5Util;
import app.report.handler.ReportProviderClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import pubg.assistant.common.app.BaseApplication;

public class ReportModel {

    public static final String DOUBLE_Q = "\"";

    public Map<String, Object> userPropertyParm;
    public String event_name;
    public long event_ts;
    public String event_localdate;
    public List<EventParam> event_param;

    /**
     * The one shared instance, mutated by getJsonString for each event; it is null until init
     * runs.
     */
    public static ReportModel reportModel = null;
    /**
     * After initUserProperties, the model's userPropertyParm is this same map, so a later
     * setUserProperties call shows up in the next event's JSON; ConcurrentHashMap rejects null
     * keys and values.
     */
    public static Map<String, Object> userProperties = new ConcurrentHashMap<>();

    ///////////////////////////////////////////////////////////////////////////
    // 修改用户属性
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 修改用户属性
     *
     * @param key   从新mid渠道, 国家等重要属性变更
     * @param value 新属性值
     */
    public static synchronized void changeUserProperties(String key, Object value) {
        // Builds the model first if needed, so the key check below runs against a filled map.
        if (reportModel == null) {
            init();
        }
        if (reportModel.userPropertyParm == null) {
            return;
        }
        // Only keys already present are replaced: changing "mid" takes effect, while an unknown
        // key is silently ignored.
        if (reportModel.userPropertyParm.containsKey(key)) {
            reportModel.userPropertyParm.put(key, value);
        }
    }

    /**
     * Each map entry becomes one EventParam in the map's iteration order, which a HashMap does not
     * define.
     */
    public static List<EventParam> getEventParamList(HashMap<String, Object> parmMap) {
        List<EventParam> tempList = new ArrayList<>();
        for (Map.Entry<String, Object> entry : parmMap.entrySet()) {
            tempList.add(new EventParam(entry.getKey(), entry.getValue()));
        }
        return tempList;
    }

    public static synchronized String getJsonString(final String event_name, HashMap<String, Object> hashMap) {
        // Rebuilds when no model exists yet or KEY_ISNEED_INIT holds "1"; the flag is reset to "0"
        // straight after, so one request causes one rebuild.
        if (reportModel == null || ReportProviderClient.getInstance().getString("KEY_ISNEED_INIT", "0").equals("1")) {
            init();
            ReportProviderClient.getInstance().putString("KEY_ISNEED_INIT", "0");
        }
        reportModel.event_name = event_name;
        reportModel.event_ts = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        Date dt = new Date(currentTime);
        reportModel.event_localdate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(dt);
        // A null map leaves event_param null, and toJson then writes neither event_name nor
        // event_param.
        if (hashMap == null) {
            reportModel.event_param = null;
        } else {
            reportModel.event_param = getEventParamList(hashMap);
        }
        return reportModel.toJson();
    }

    public static void init() {
        reportModel = new ReportModel();
        // A non-empty project name on the ReportManager instance wins; otherwise the stored
        // KEY_PROJECT value is used, defaulting to "".
        String gcm = ReportManager.InstanceHolder.instance.projectName;
        // 项目名称
        String project = TextUtils.isEmpty(gcm) ? ReportProviderClient.getInstance().getString("KEY_PROJECT", "") : gcm;
        final Context context = ReportManager.InstanceHolder.instance.getContext();
        setUserProperties("project", project);
        String versionName = "";
        String packageName = "";
        int version = 0;
        // App package name
        try {
            // Each of the three package lookups catches NameNotFoundException on its own and keeps
            // its default ("" or 0), so the key is still recorded.
            packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        setUserProperties("pkn", packageName);
        // App version
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        setUserProperties("appVer", versionName);
        // App version code(versionCode 是开发者调用的, 专门用于版本号内部识别的, 而 versionName是用户看到的版本号)
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        setUserProperties("vcode", String.valueOf(version));

        // Each Build field is read inside a catch-all block, so a failure keeps the default and
        // init carries on.
        long build_ts = 0;
        try {
            build_ts = Build.TIME;
        } catch (Throwable tr) {
        }
        setUserProperties("build_ts", String.valueOf(build_ts));
        String brand = "";
        try {
            brand = Build.BRAND;
        } catch (Throwable t) {
        }
        setUserProperties("brand", brand);
        // Device model
        String model = "";
        try {
            model = Build.MODEL;
        } catch (Throwable t) {
        }
        // Model and operator name are URL-encoded as UTF-8, so a space becomes "+"; the other
        // Build strings are stored raw.
        setUserProperties("model", urlEncode(model));
        // Device manufacturer
        String manufacturer = "";
        try {
            manufacturer = Build.MANUFACTURER;
        } catch (Throwable t) {
        }
        setUserProperties("mktname", manufacturer);
        // The name of the industrial design
        String device = "";
        try {
            device = Build.DEVICE;
        } catch (Throwable t) {
        }
        setUserProperties("device", device);

        String product = "";
        try {
            product = Build.PRODUCT;
        } catch (Throwable t) {
        }
        setUserProperties("product", product);

        // OS version
        setUserProperties("osver", System.getProperty("os.version"));
        setUserProperties("osname", System.getProperty("os.name"));

        int sdk_int = 0;
        try {
            sdk_int = Build.VERSION.SDK_INT;
        } catch (Throwable tr) {
        }
        setUserProperties("api", String.valueOf(sdk_int));

        Locale locale = null;
        // LocaleList exists from API 24 (N), and its first entry is the top preferred locale,
        // giving a value such as "en-US".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        // Device language
        setUserProperties("lang", locale.getLanguage() + '-' + locale.getCountry());
        // Time zone of device
        final TimeZone tz = TimeZone.getTimeZone(TimeZone.getDefault().getID());
        // Gives the short standard-time name in US English, for example "PST", even while daylight
        // time is in effect.
        String currentTimeZone = tz.getDisplayName(false, TimeZone.SHORT, Locale.US);
        setUserProperties("timezone", currentTimeZone);
        final CharSequence operatorName = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        String mno = urlEncode(operatorName.toString());
        setUserProperties("mno", mno);
        String mid = "";
        // The mid comes from the first available source: the in-memory floatTag, then the stored
        // KEY_MID, then a new MD5 of MAC, Android ID and serial. A newly built value is cached in
        // both places, so later inits reuse it.
        if (!TextUtils.isEmpty(FloatWindowUtils.floatTag)) {
            mid = FloatWindowUtils.floatTag;
        } else {
            // 从本地存储获取
            mid = ReportProviderClient.getInstance().getString("KEY_MID", "");
            if (!TextUtils.isEmpty(mid)) {
                FloatWindowUtils.floatTag = mid;
            } else {
                String mac = "";
                try {
                    WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (wifi != null && wifi.isWifiEnabled()) {
                        // Below API 23 the MAC is read from WifiInfo, and from 23 on
                        // FloatWindowUtils supplies it; with Wi-Fi off, the MAC stays "".
                        if (Build.VERSION.SDK_INT < 23) {
                            WifiInfo info = wifi.getConnectionInfo();
                            mac = info.getMacAddress();
                        } else {
                            mac = FloatWindowUtils.getWlanMacAddress();
                        }
                    }
                } catch (Throwable t) {
                }
                String androidId = "";
                try {
                    androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Throwable t) {
                }
                String serial = "";
                try {
                    serial = Build.SERIAL;
                } catch (Throwable t) {
                }
                String temp0 = mac + androidId + serial;
                // When the combined identifiers are empty, DeviceUtils.generateId supplies the
                // hash input instead.
                if (TextUtils.isEmpty(temp0)) {
                    temp0 = DeviceUtils.generateId();
                }
                FloatWindowUtils.floatTag = Md5Util.md5(temp0);
                mid = FloatWindowUtils.floatTag;
                // 保存mid到本地
                ReportProviderClient.getInstance().putString("KEY_MID", mid);
            }
        }
        setUserProperties("mid", mid);

        int resh = AppUtils2.getScreenHeight(context);
        setUserProperties("resh", String.valueOf(resh));

        int resw = AppUtils2.getScreenWidth(context);
        setUserProperties("resw", String.valueOf(resw));

        float density = context.getResources().getDisplayMetrics().density;
        // The cast drops the fraction, so a density of 2.75 is reported as "2".
        setUserProperties("density", String.valueOf((int) density));
        // These init-time copies sit among the user properties; toJson writes them, but not the
        // per-event event_ts and event_localdate fields set in getJsonString.
        setUserProperties("event_localdate", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(System.currentTimeMillis()));
        setUserProperties("event_ts", String.valueOf(System.currentTimeMillis()));
        setUserProperties("session_id", BaseApplication.instance.getChannel());
        setUserProperties("source", AppUtils2.getString("app_source", "com.valrono.assistant"));
        // Must run last, because it points the model at the now-filled shared map.
        initUserProperties();
    }

    public static void initUserProperties() {
        ReportModel.reportModel.userPropertyParm = ReportModel.userProperties;
    }

    public static synchronized void setUserProperties(String key, Object value) {
        ReportModel.userProperties.put(key, value);
    }

    /**
     * Flattens every user property into one JSON object, then adds event_name and an event_param
     * array of {key, value} objects when parameters exist; any exception yields "".
     */
    private String toJson() {
        try {
            JSONObject parmJsonObj = new JSONObject();
            //用户属性对象填装
            if (userPropertyParm != null && userPropertyParm.size() > 0) {
                Set<Map.Entry<String, Object>> entrySet = userPropertyParm.entrySet();
                for (Map.Entry<String, Object> entry : entrySet) {
                    parmJsonObj.put(entry.getKey(), entry.getValue());
                }
            }
            //参数对象填装
            if (event_param != null) {
                JSONArray paraJsonArry = new JSONArray();
                for (int i = 0; i < event_param.size(); i++) {
                    EventParam p = event_param.get(i);
                    JSONObject jsonPara = new JSONObject();
                    jsonPara.put("key", p.getKey());
                    jsonPara.put("value", p.getValue());
                    paraJsonArry.put(i, jsonPara);
                }
                // Sits inside the null check, so an event without parameters carries no
                // event_name.
                parmJsonObj.put("event_name", event_name); //事件命名
                parmJsonObj.put("event_param", paraJsonArry);//事件参数
            }
            return parmJsonObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Returns "" for empty input, and also "" if UTF-8 encoding were unsupported; a null input
     * throws at equals.
     */
    public static String urlEncode(String in) {
        String ou = "";
        if (in.equals(ou)) {
            return "";
        }

        try {
            String ve = URLEncoder.encode(in, "UTF-8");
            ou = ve;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ou;
    }

}
