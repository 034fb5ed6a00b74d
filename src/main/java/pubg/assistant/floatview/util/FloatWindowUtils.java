/*
 * Static helpers around a floating window: reads and writes of the private "floating" preferences,
 * checks for overlay, accessibility and usage-stats permission, and calls that start or hold
 * background services. canShowFloatWindow picks one of several permission checks from the
 * manufacturer string and DeviceCapabilities flags, falling back to getVivoFloatMode on one
 * branch. putPreferenceValue shares the static cacheRef map under a class-level lock to skip
 * writes that repeat the last value for a key. Many methods catch and print failures, so callers
 * get false, null or a default instead of an exception.
 */
package pubg.assistant.floatview.util;

import util.AppUtils2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import assistant.util.DeviceCapabilities;
import app.report.handler.ReportProviderClient;
import app.report.handler.PreferenceWriteLock;
import app.keepalive.audio.SilentAudioPlayer;
import app.keepalive.notification.KeepAliveNotifier;
import app.keepalive.work.KeepAliveScheduler;
import app.permission.miui.MiuiPermissionHelper;

import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.keepalive.R;

public class FloatWindowUtils {
    public static String floatTag;

    /**
     * The four preference helpers share the private "floating" file; a missing key reads as false
     * here, and the writers use apply(), so the disk write finishes after they return.
     */
    public static boolean getFloatingBoolean(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("floating", Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }


    public static void putFloatingString(Context context, String key, String value) {
        context.getSharedPreferences("floating", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getFloatingString(Context context, String key, String dflt) {
        return context.getSharedPreferences("floating", Context.MODE_PRIVATE).getString(key, dflt);
    }

    public static void putFloatingBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("floating", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * Targets the service by explicit component name inside this package, so only that class
     * receives the intent.
     */
    public static void startDaemonService(Context context, String floatTag) {
        ComponentName componentName = new ComponentName(context.getPackageName(), "com.valrono.assistant.service.DaemonService");
        Intent i = new Intent(floatTag);
        i.setComponent(componentName);
        // The action "start_foreground" is what the receiving service sees, because setAction
        // replaces the action given to the Intent constructor.
        i.setAction("start_foreground");
        // From API 26 a background start must go through startForegroundService, after which the
        // service has to call startForeground promptly; older levels use a plain startService.
        // Either failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                ContextCompat.startForegroundService(context, i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                context.startService(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Delegates to the KeepAliveScheduler singleton to queue its periodic work.
     */
    public static void startKeepAlive(Context context) {
        KeepAliveScheduler.getInstance(context).schedulePeriodicWork();
    }

    /**
     * Calls playSilence on the shared SilentAudioPlayer.
     */
    public static void stopForegroundKeepAlive(Context context) {
        SilentAudioPlayer.getInstance(context).playSilence();
    }



    /**
     * Also requires the device to be unrooted, so it is not the plain negation of isSpecialRom: a
     * rooted device with none of the three flags is neither special nor not-special.
     */
    public static boolean isNotSpecialRom() {
        return !DeviceCapabilities.isRooted()
                && !MiuiPermissionHelper.isMiui()
                && !DeviceCapabilities.isFlyme()
                && !DeviceCapabilities.isJingling();
    }

    public static boolean isSpecialRom() {
        return MiuiPermissionHelper.isMiui() ||
                DeviceCapabilities.isJingling() ||
                DeviceCapabilities.isFlyme();
    }

    /**
     * True only when the device is unrooted, its upper-cased manufacturer string lacks the checked
     * name, and none of the four other DeviceCapabilities vendor checks holds.
     */
    public static boolean isNotHuaweiRom() {
        return !DeviceCapabilities.isRooted()
                && !Build.MANUFACTURER.toUpperCase().contains("HUAWEI")
                && !DeviceCapabilities.isFlyme()
                && !DeviceCapabilities.isJingling()
                && !DeviceCapabilities.isOppo()
                && !DeviceCapabilities.isVivo();
    }


    /**
     * Returns the provider's Bundle, or null when the provider rejects the call with
     * IllegalArgumentException; other runtime exceptions propagate to the caller.
     */
    @Nullable
    public static Bundle callProviderWithRetry(Context context, @NonNull Uri uri, @NonNull String method,
                                               @Nullable String arg, @Nullable Bundle extras) {
        Bundle bundle = null;
        try {
            int retry = 0;
            // Up to three calls with a 3 ms pause after each null result; retry is incremented
            // before the sleep, so an interrupted sleep still counts as a try.
            while (retry < 3) {
                bundle = context.getContentResolver().call(uri, method, arg, extras);
                if (bundle != null) {
                    break;
                }
                try {
                    retry++;
                    Thread.sleep(3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //return default
            if (bundle == null) {
                // A fourth call is made when all three tries returned null, so the provider can be
                // hit up to four times in total.
                bundle = context.getContentResolver().call(uri, method, arg, extras);
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        return bundle;
    }

    /**
     * Same retry as {@link #callProviderWithRetry}, but any exception yields null.
     */
    @Nullable
    public static Bundle callProviderSafely(Context context, @NonNull Uri uri, @NonNull String method,
                                            @Nullable String arg, @Nullable Bundle extras) {
        try {
            for (int retry = 0; retry < 3; retry++) {
                Bundle bundle = context.getContentResolver().call(uri, method, arg, extras);
                if (bundle != null) {
                    return bundle;
                }
                try {
                    Thread.sleep(3);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Fourth and final call after three null results; its value, null included, is
            // returned as is.
            return context.getContentResolver().call(uri, method, arg, extras);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 用来判断服务是否运行.
     */
    public static boolean isServiceRunning(Context context, Class<?> clazz) {
        // Matches by fully qualified class name against ActivityManager's running-service list;
        // any exception while querying leaves the answer false.
        boolean isRunning = false;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> lists = am.getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo info : lists) {//判断服务
                if (clazz.getName().equals(info.service.getClassName())) {
                    isRunning = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isRunning;
    }

    /**
     * Opens the system overlay-permission screen for this package; the outcome arrives in the
     * activity's onActivityResult under requestCode. Returns false when the screen cannot be
     * started.
     */
    public static boolean requestOverlayPermission(Activity context, int requestCode) {
        Intent intent;
        try {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            context.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Branch order matters: the manufacturer-string check wins first, then isVivo on API 23+, then
     * the generic path for unrooted devices without the isJingling flag; the last branch,
     * MiuiPermissionHelper.isOpAllowed, is reached only on rooted or isJingling devices.
     */
    public static boolean canShowFloatWindow(Context context) {
        boolean result = false;
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        if (manufacturer.contains("HUAWEI")) {
            AppOpsManager appOpsMgr = (AppOpsManager) context
                    .getSystemService(Context.APP_OPS_SERVICE);
            try {
                Class appOpsCls = Class.forName("android.app.AppOpsManager");
                Method checkOpMethod = appOpsCls.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                // Calls AppOpsManager.checkOp reflectively with op 24, the calling uid and this
                // package; only a result of 0 counts as allowed, and any reflection failure leaves
                // result false.
                result = (int) checkOpMethod.invoke(appOpsMgr, 24, Binder.getCallingUid(), context.getPackageName()) == 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (DeviceCapabilities.isVivo() && Build.VERSION.SDK_INT >= 23) {
            // Set to true up front, but every path below overwrites it from a provider lookup.
            result = true;
            if (context == null) {
                throw new IllegalArgumentException("context is null");
            }

            final String pkgName = context.getPackageName();
            final Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
            final String selection = "pkgname = ?";
            final String[] selectionArgs = new String[]{pkgName};
            Cursor cursor = null;
            try {
                // Looks up this package's row in the first provider; a row with currentlmode 0
                // means allowed, e.g. currentlmode 1 returns false right away.
                cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
                if (cursor != null) {
                    cursor.getColumnNames();
                    if (cursor.moveToFirst()) {
                        final int currentlmode = cursor.getInt(cursor.getColumnIndex("currentlmode"));
                        // The cursor is closed and nulled here so the finally block does not close
                        // it a second time.
                        cursor.close();
                        cursor = null;
                        result = currentlmode == 0;
                        return result;
                    } else {
                        cursor.close();
                        cursor = null;
                        // No row, a null cursor or an exception all fall back to the second
                        // provider through getVivoFloatMode, again treating 0 as allowed.
                        result = getVivoFloatMode(context) == 0;
                    }
                } else {
                    result = getVivoFloatMode(context) == 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = getVivoFloatMode(context) == 0;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

            }
        } else if (!DeviceCapabilities.isJingling() && !DeviceCapabilities.isRooted()) {
            if (Build.VERSION.SDK_INT >= 23) {
                // From API 23 the platform answer from Settings.canDrawOverlays is returned
                // directly.
                return Settings.canDrawOverlays(context);
            } else {
                try {
                    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
                    Class clazz = AppOpsManager.class;
                    Class[] arg = new Class[]{Integer.TYPE, Integer.TYPE, String.class};
                    Method method = null;
                    Object invoke = null;

                    try {
                        method = clazz.getDeclaredMethod("checkOp", arg);
                    } catch (Throwable e1) {
                        e1.printStackTrace();
                    }

                    // Same op 24 check as the first branch, but via getDeclaredMethod with
                    // accessibility switched on only for the call and restored afterwards.
                    Object[] args = new Object[]{Integer.valueOf(24), Integer.valueOf(Binder.getCallingUid()), context.getPackageName()};

                    try {
                        boolean accessible = method.isAccessible();
                        if (!accessible) {
                            method.setAccessible(true);
                        }

                        invoke = method.invoke(appOpsManager, args);
                        if (!accessible) {
                            method.setAccessible(false);
                        }
                    } catch (Throwable e3) {
                        e3.printStackTrace();
                    }

                    // A result of 0 means allowed; any failure to get or parse the reflective
                    // result is caught below and leaves result false.
                    result = Integer.parseInt(invoke.toString()) == 0;
                    if (!result && 3 == Integer.parseInt(invoke.toString()) && Build.VERSION.SDK_INT > 22) {
                        result = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            return MiuiPermissionHelper.isOpAllowed(context);
        }

        return result;
    }

    /**
     * Returns the currentmode column of this package's row in the permission provider, or 1 when
     * there is no row, the cursor is null or the query throws; callers treat only 0 as allowed.
     */
    public static int getVivoFloatMode(Context ctx) {
        final String pkgName = ctx.getPackageName();
        final Uri uri = Uri
                .parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        final String selection = "pkgname = ?";
        final String[] selectionArgs = new String[]{pkgName};
        Cursor cursor = null;
        int result = 1;
        try {
            cursor = ctx.getContentResolver().query(uri, null, selection, selectionArgs, null);
            // The cursor is closed as soon as the value is read; the finally block closes it again
            // only if an exception came first.
            if (cursor != null && cursor.moveToFirst()) {
                final int currentMode = cursor.getInt(cursor.getColumnIndex("currentmode"));
                cursor.close();
                result = currentMode;
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                result = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        return result;
    }

    /**
     * Loads a vendor LayoutParamsEx class by name, wraps the given params and calls
     * addHwFlags(65536) on it; where the class or method is absent, every failure is only printed
     * and the params are left unchanged.
     */
    public static void addHuaweiNoLimitFlag(WindowManager.LayoutParams mParams) {
        try {
            Class layoutParamsExClass = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExClass.getConstructor(new Class[]{WindowManager.LayoutParams.class});
            Object layoutParamsExObj = con.newInstance(new Object[]{mParams});
            Method method = layoutParamsExClass.getMethod("addHwFlags", new Class[]{Integer.TYPE});
            method.invoke(layoutParamsExObj, new Object[]{Integer.valueOf(65536)});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends plain text to one explicit activity of appPackage and returns false when starting it
     * throws, for example when that activity does not exist.
     */
    public static boolean shareTextToApp(Context context, String appPackage, String appActivity,
                                         @NonNull String text) {
        Intent innerIntent = new Intent(Intent.ACTION_SEND);
        innerIntent.setType("text/plain");
        // A null text is sent as an empty string despite the @NonNull annotation.
        innerIntent.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text);
        innerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK lets a non-activity context such as a service start the activity.
        innerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        innerIntent.setPackage(appPackage);
        innerIntent.setClassName(appPackage, appActivity);
        try {
            context.startActivity(innerIntent);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * A missing ACCESSIBILITY_ENABLED setting leaves the flag at 0, so the method returns false
     * without reading the service list.
     */
    public static boolean isAccessibilityServiceEnabled(Context context, String appId) {
        if (context == null) {
            return false;
        }
        String settingValue = null;
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        // The expected entry is built from BaseApplication.context's package, not from the passed
        // context; e.g. appId ".svc.Helper" gives "<package>/.svc.Helper".
        String service = BaseApplication.context.getPackageName() + "/" + appId;
        if (accessibilityEnabled == 1) {
            TextUtils.SimpleStringSplitter mStringColonSplitter =
                    new TextUtils.SimpleStringSplitter(':');
            settingValue = Settings.Secure.getString(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue); // services
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();

                    // The colon-separated setting is compared entry by entry, ignoring case, so
                    // the entry must be written in the same short or full class-name form as
                    // service.
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Uses this process's uid and counts only MODE_ALLOWED as granted, so a default or ignored
     * mode reads as false.
     */
    @TargetApi(23)
    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Same check as hasUsageStatsPermission but with the uid taken from ApplicationInfo; any
     * exception, including a missing AppOpsManager, yields false.
     */
    public static boolean hasUsageStatsAccess(Context context) {
        boolean granted = false;
        try {
            final PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);

            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow("android:get_usage_stats", applicationInfo.uid, applicationInfo.packageName);
            granted = mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
        }
        return granted;
    }

    /**
     * Formats each hardware address as upper-case hex pairs joined by colons and returns only the
     * one from the interface named "wlan0"; e.g. bytes 0x0A and 0xFF give "0A:FF".
     */
    public static String getWlanMacAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface iF = interfaces.nextElement();
                byte[] addr = iF.getHardwareAddress();
                if (addr == null || addr.length == 0) {
                    continue;
                }
                StringBuilder buf = new StringBuilder();
                for (byte b : addr) {
                    buf.append(String.format("%02X:", b));
                }
                // Drops the colon left after the last pair.
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                String mac = buf.toString();
                if (TextUtils.equals(iF.getName(), "wlan0")) {
                    return mac;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        // Returned when no interface is named "wlan0" or listing the interfaces fails.
        return "";
    }

    /**
     * Parses the text after the first underscore of the system property; e.g. "v_9.1" gives 9.1,
     * while "v_8.0.0" fails to parse and yields 4.0.
     */
    public static double getEmuiVersion() {
        double emuiVersion = 4.0;
        try {
            String version = MiuiPermissionHelper.getSystemProperty("ro.build.version.emui");
            // With no underscore, indexOf returns -1, so start + 1 is 0 and the whole string is
            // parsed.
            int start = version.indexOf("_");
            emuiVersion = Double.parseDouble(version.substring(start + 1));
        } catch (NumberFormatException e) {
            emuiVersion = 4.0;
            e.printStackTrace();
        }

        return emuiVersion;
    }

    /**
     * Last value written per key by putPreferenceValue; the soft reference lets the garbage
     * collector drop the map, after which the next write starts a new one.
     */
    public static SoftReference<Map<String, Object>> cacheRef;

    public static void noOp() {}

    public static void reportHomeView() {
        AppUtils2.logEvent("main_flow_home_view", "");
    }

    /**
     * Stores "1" or "0" under KEY_ISNEED_INIT through the ReportProviderClient singleton.
     */
    public static void setNeedInit(boolean needInit) {
       ReportProviderClient.getInstance().putString("KEY_ISNEED_INIT", needInit ? "1" : "0");
    }

    /**
     * Skips the write when the cache already holds an equal value for the key; e.g. putting true
     * for "a" twice writes once while the cache survives. Returns early on null preferences.
     */
    public static <T> void putPreferenceValue(SharedPreferences preferences, String key, T value) {
        // Locking on PreferenceWriteLock.class makes the cache check, the write and the cache
        // update one step across threads using this method.
        synchronized (PreferenceWriteLock.class) {
            if (preferences == null) {
                return;
            }

            Map<String, Object> cached = cacheRef != null ? cacheRef.get() : null;
            if (value.equals(cached != null ? cached.get(key) : null)) {
                return;
            }

            SharedPreferences.Editor editor = preferences.edit();
            // Only Boolean, String, Integer, Long and Float are put into the editor; the checks
            // are independent ifs, and at most one can match a given value.
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
            if (value instanceof String) {
                editor.putString(key, (String) value);
            }
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            }
            if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            }
            if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            }
            editor.apply();

            // Rebuilds the cache when it was never made or its map has been collected, so the
            // entry below is always stored in a live map.
            if (null == cacheRef) {
                cacheRef = new SoftReference<Map<String, Object>>(new HashMap<String, Object>());
            }
            Map<String, Object> map = cacheRef.get();
            if (null == map) {
                map = new HashMap<>();
                cacheRef = new SoftReference<Map<String, Object>>(map);
            }
            map.put(key, value);
        }
    }

    /**
     * Splits the colour into its four channels and recombines them, so the result holds the same
     * colour; e.g. 0x80FF0000 gives alpha 128, red 255 and the same int.
     */
    public static ColorStateList colorStateFromArgb(int argb) {
        int alpha = Color.alpha(argb);
        int red = Color.red(argb);
        int green = Color.green(argb);
        int blue = Color.blue(argb);
        return ColorStateList.valueOf(Color.argb(alpha, red, green, blue));
    }

    /**
     * 染色
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList) {
        // The wrapped drawable can be a different object from the argument, so callers must use
        // the returned value to see the tint.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable, colorStateList);
        return drawable;
    }

    /**
     * Promotes the service to the foreground with notification id 1000, built by KeepAliveNotifier
     * from two string resources; any failure to do so is only printed.
     */
    public static void startServiceForeground(Service service) {
        try {
            KeepAliveNotifier notifier = new KeepAliveNotifier(service.getApplicationContext());
            service.startForeground(1000,
                    notifier.buildNotification(
                            BaseApplication.context.getResources().getString(R.string.keepalive_notificatio_title),
                            BaseApplication.context.getResources().getString(R.string.keepalive_notificatio_subtitle)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
