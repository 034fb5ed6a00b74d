package assistant.util;

import android.content.Context;

import java.util.UUID;

public class DeviceUtils {

    /** A new random id, 32 hex digits. */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The version name of this app. */
    public static String getVersionName(Context context) {
        return getVersionName(context, context.getPackageName());
    }

    /** The version name of an installed package, or "" when it is not installed. */
    public static String getVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
