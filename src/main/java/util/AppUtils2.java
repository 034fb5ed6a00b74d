package util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.airbnb.lottie.LottieAnimationView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.anchor.detect.AnchorWindowManager;
import app.report.ReportManager;
import pubg.assistant.common.app.BaseApplication;

/**
 * The app's one preferences, events and screen helper. Every value goes to one preferences file,
 * every event to ReportManager.
 */
public class AppUtils2 {

    public static final String PREFS_NAME = "app_prefs";

    /** The one "no game" dialog, shared so a new one replaces the old. */
    public static Dialog dialog;

    /** Packages the game loop assists: the game's two packages and the gallery/video apps it also reads. */
    public static final Set<String> SUPPORTED_APPS = new HashSet<>(Arrays.asList("com.tencent.ig",
            "com.tencent.tmgp.pubgmhd", "com.google.android.apps.photos", "com.huawei.himovie",
            "com.sec.android.gallery3d"));

    // ---- preferences ----

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(BaseApplication.appContext);
    }

    /** A key never written reads as "". */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return prefs().getFloat(key, defValue);
    }

    public static void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** The preferences as seen through the given (package) context. */
    public static SharedPreferences readDisplayConfig(Context context) {
        return prefs(context);
    }

    /** The anchor calibration's stored "<offset>_<scale>" for this screen, or "" when not stored. */
    public static String getOffsetScale(SharedPreferences preferences) {
        return preferences.getString(AnchorWindowManager.getInstance().anchorKey(BaseApplication.appContext), "");
    }

    /** Where the purchase was started from: 1 the buy button, else the card position. */
    public static void setPurchaseSource(int source) {
        putInt("purchase_source", source);
    }

    // ---- events ----

    /** An event with one value; an empty value sends no parameter. */
    public static void logEvent(String event, String value) {
        HashMap<String, Object> params = new HashMap<>();
        if (value != null && !value.isEmpty()) {
            params.put("value", value);
        }
        ReportManager.InstanceHolder.instance.report(event, params);
    }

    public static void logEvent(String event, Map<String, ?> params) {
        HashMap<String, Object> copy = new HashMap<>();
        if (params != null) {
            copy.putAll(params);
        }
        ReportManager.InstanceHolder.instance.report(event, copy);
    }

    // ---- screen ----

    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    public static int getScreenWidth(Context context) {
        return realMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return realMetrics(context).heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Lays the activity out under the status and navigation bars and hides them. */
    public static void setupWindow(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Shows the view sliding up from its own height. */
    public static void showWithAnimation(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300L);
        view.startAnimation(animation);
    }

    /**
     * Shows the layout and plays the guide animation json, its images in imageFolder (assets). It plays
     * through once, so a listener waiting for its end (the splash guide's exit) is called.
     */
    public static void loadLottieGuide(String imageFolder, View layout, LottieAnimationView animationView, String json) {
        layout.setVisibility(View.VISIBLE);
        animationView.setImageAssetsFolder(imageFolder);
        animationView.setAnimation(json);
        animationView.playAnimation();
    }

    // ---- bitmaps ----

    /** An asset image, or null when it cannot be read. */
    public static Bitmap loadBitmap(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The part of bitmap inside rect, or null when rect is empty or not inside the bitmap. */
    public static Bitmap crop(Bitmap bitmap, Rect rect) {
        if (bitmap == null || rect.isEmpty() || rect.left < 0 || rect.top < 0
                || rect.right > bitmap.getWidth() || rect.bottom > bitmap.getHeight()) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    public static Bitmap crop(Bitmap bitmap, Rect rect, int width, int height) {
        Bitmap cropped = crop(bitmap, rect);
        return cropped == null ? null : resize(cropped, width, height);
    }

    /** An ARGB_8888 bitmap of the RGBA pixels in buffer; the buffer is left rewound for its next reader. */
    public static Bitmap bufferToBitmap(ByteBuffer buffer, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        buffer.rewind();
        bitmap.copyPixelsFromBuffer(buffer);
        buffer.rewind();
        return bitmap;
    }

    // ---- apps, files, network ----

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isSupportedApp(String packageName) {
        return packageName != null && SUPPORTED_APPS.contains(packageName);
    }

    /** Once the permission flow has granted everything, starts the package's launcher activity. */
    public static void launchApp(Activity activity, String packageName, boolean granted) {
        if (!granted || activity == null) {
            return;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /** The permission flow's end: records whether a capture consent was obtained. */
    public static void onPermissionFlowFinished(Intent captureIntent) {
        putBoolean("has_capture_intent", captureIntent != null);
    }

    /** Marks in the log that anchor detection starts on the incoming frames. */
    public static void notifyDetectionStart() {
        Log.i("AppUtils2", "anchor detection start");
    }

    /** The active network's type (ConnectivityManager.TYPE_*), or -1 when not connected. */
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected() ? info.getType() : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /** An asset text file's content, or "" when it cannot be read. */
    public static String readTextFile(String assetName) {
        try (InputStream in = BaseApplication.appContext.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
