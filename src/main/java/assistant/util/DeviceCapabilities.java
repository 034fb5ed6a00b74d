package assistant.util;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.util.Locale;

import pubg.assistant.common.app.BaseApplication;

/**
 * Device and ROM checks from android.os.Build, read once and again on refreshDeviceInfo. The
 * permission guides pick their style by these device groups: second style Xiaomi, third style
 * Huawei, fourth style Android 11 and later (the overlay setting opens the list of all apps).
 */
public class DeviceCapabilities {
    public static String manufacturer;
    public static String brand;
    public static String model;
    public static String display;

    static {
        refreshDeviceInfo();
    }

    public static void refreshDeviceInfo() {
        manufacturer = lower(Build.MANUFACTURER);
        brand = lower(Build.BRAND);
        model = Build.MODEL == null ? "" : Build.MODEL.toUpperCase(Locale.ROOT);
        display = lower(Build.DISPLAY);
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    private static boolean madeBy(String name) {
        return manufacturer.contains(name) || brand.contains(name);
    }

    public static boolean isHuawei() {
        return madeBy("huawei");
    }

    public static boolean isVivo() {
        return madeBy("vivo");
    }

    public static boolean isOppo() {
        return madeBy("oppo");
    }

    public static boolean isLg() {
        return manufacturer.startsWith("lg") || brand.startsWith("lg");
    }

    /** LG models named in the "LM-" scheme (2018 on) rather than "LG-". */
    public static boolean isLgAlternateModel() {
        return isLg() && model.startsWith("LM-");
    }

    public static boolean isMotorola() {
        return madeBy("motorola");
    }

    public static boolean isFlyme() {
        return display.contains("flyme") || madeBy("meizu");
    }

    /** The 360 (QiKU) ROM. */
    public static boolean isJingling() {
        return madeBy("360") || madeBy("qiku");
    }

    public static boolean isRooted() {
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    /** The device's built-in display has a cutout. */
    public static boolean hasNotch() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
        return id != 0 && !res.getString(id).isEmpty();
    }

    /** The user hid the cutout behind a black bar (MIUI "force_black", EMUI "display_notch_status"). */
    public static boolean isNotchHidden() {
        ContentResolver resolver = BaseApplication.instance.getContentResolver();
        return Settings.Global.getInt(resolver, "force_black", 0) == 1
                || Settings.Secure.getInt(resolver, "display_notch_status", 0) == 1;
    }

    public static boolean isSecondStyleDevice() {
        return madeBy("xiaomi");
    }

    public static boolean isThirdStyleDevice() {
        return isHuawei();
    }

    public static boolean isFourthStyleDevice() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /** Samsung's settings screens start below a tall header. */
    public static boolean hasLargeTopOffset() {
        return madeBy("samsung");
    }

    /** Settings screens of Android 12 on start below a collapsing header. */
    public static boolean hasMediumTopOffset() {
        return Build.VERSION.SDK_INT >= 31;
    }

    /** From Android 8 the setting reads "Display over other apps". */
    public static boolean usesFirstGuideMessage() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /** From Android 12 touches no longer pass through another app's window to the one below. */
    public static boolean allowsTouchPassThrough() {
        return Build.VERSION.SDK_INT < 31;
    }

    /** On Xiaomi a granted permission reaches the app a moment later. */
    public static boolean hasDelayedPermissionSync() {
        return madeBy("xiaomi");
    }

    public static boolean hasDelayedStateUpdate() {
        return isOppo();
    }

    public static boolean hasDelayedResultDelivery() {
        return isVivo();
    }

    /** Xiaomi blocks activity starts from the background without its own permission. */
    public static boolean suppressesTargetActivityLaunch() {
        return madeBy("xiaomi");
    }

    /** From Android 10 the usage access setting opens the app's own page. */
    public static boolean isModernUsageUi() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /** Samsung's One UI settings (Android 9 on). */
    public static boolean isModernSettingsUi() {
        return madeBy("samsung") && Build.VERSION.SDK_INT >= 28;
    }
}
