/*
 * Opens the right permission settings screen on MIUI devices and checks an app-op state. The MIUI
 * version comes from running getprop on ro.miui.ui.version.name and parsing everything after the
 * first character. Versions 5 to 9 get MIUI-specific handling, started for result with the
 * caller's request code. Any other parsed version falls back to
 * FloatWindowUtils.requestOverlayPermission. isMiui reads the same property, and isOpAllowed calls
 * AppOpsManager.checkOp by reflection.
 */
package app.permission.miui;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import pubg.assistant.floatview.util.FloatWindowUtils;
import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.R;

/**
 * MIUI 系统版本获取, 权限状态检查, 设置方法.
 */
public class MiuiPermissionHelper {

    public static final String TAG = "a";
    /**
     * These values are compared with the parsed property. For example, a property value of V9
     * parses to 9 and selects the MIUI_V9 case.
     */
    private static final int MIUI_V5 = 5;
    private static final int MIUI_V8 = 8;
    private static final int MIUI_V9 = 9;
    private static final int MIUI_V6 = 6;
    private static final int MIUI_V7 = 7;

    /**
     * 按 MIUI 版本打开对应的权限设置页面.
     */
    public static boolean requestMiuiPermission(Activity activity, int requestCode) {
        // getSystemProperty returns null when the command cannot be run, which leaves the version
        // at -1.
        String systemPropertyMiuiVersion = getSystemProperty("ro.miui.ui.version.name");
        int miuiVersionCode = -1;
        if (systemPropertyMiuiVersion != null) {
            try {
                // The first character is dropped and the rest parsed, so V10 yields 10 and goes to
                // the default branch. An empty line makes substring throw, and a non-numeric
                // remainder makes parseInt throw; both leave -1.
                miuiVersionCode = Integer.parseInt(systemPropertyMiuiVersion.substring(1));
            } catch (Exception ex) {
                String message = "get miui version code error, version : " + systemPropertyMiuiVersion;
            }
        }

        // If the version cannot be read or parsed, the error toast is shown and false is returned
        // without opening anything.
        if (miuiVersionCode == -1) {
            Toast.makeText(activity, BaseApplication.instance.getString(R.string.permission_request_error), Toast.LENGTH_SHORT).show();
            return false;
        }

        switch (miuiVersionCode) {
            // V5 opens the standard system app-details page for this package. If starting it
            // throws, the method shows the toast, finishes the calling activity and returns false.
            case MIUI_V5: // v5
                boolean v5Result = true;
                try {
                    String packageName = activity.getPackageName();
                    Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    localIntent.setData(Uri.fromParts("package", packageName, null));
                    activity.startActivityForResult(localIntent, requestCode);
                } catch (Exception localException) {
                    localException.printStackTrace();
                    Toast.makeText(activity, BaseApplication.instance.getString(R.string.permission_request_error), Toast.LENGTH_SHORT).show();
                    activity.finish();
                    v5Result = false;
                }
                return v5Result;

            // V6 and V7 build the same intent to the security center's
            // AppPermissionsEditorActivity, passing the package in extra_pkgname. Unlike V5 and
            // V8/V9, a failure here shows the toast but does not finish the activity.
            case MIUI_V6: // v6
                boolean v6Result = true;
                try {
                    Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                    intent.putExtra("extra_pkgname", activity.getPackageName());
                    activity.startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, BaseApplication.instance.getString(R.string.permission_request_error), Toast.LENGTH_SHORT).show();
                    v6Result = false;
                }
                return v6Result;

            case MIUI_V7: // v7
                boolean v7Result = true;
                try {
                    Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                    intent.putExtra("extra_pkgname", activity.getPackageName());
                    activity.startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, BaseApplication.instance.getString(R.string.permission_request_error), Toast.LENGTH_SHORT).show();
                    v7Result =  false;
                }
                return v7Result;

            case MIUI_V8: // v8
                return openPermissionEditor(activity, requestCode);

            case MIUI_V9: // v9
                return openPermissionEditor(activity, requestCode);

            // Any other parsed version, such as one below 5 or above 9, uses the generic overlay
            // permission request.
            default:
                return FloatWindowUtils.requestOverlayPermission(activity, requestCode);
        }
    }

    /**
     * From API 23 up, it returns whatever the generic overlay request returns. Below that, it
     * starts the security center's PermissionsEditorActivity, a different class from the one used
     * for V6 and V7. An exception shows the toast, finishes the activity and returns false.
     */
    public static boolean openPermissionEditor(Activity activity, int requestCode) {
        boolean v8v9Result = true;
        try {
            if(Build.VERSION.SDK_INT >= 23) {
                return FloatWindowUtils.requestOverlayPermission(activity, requestCode);
            }
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", activity.getPackageName());
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, BaseApplication.instance.getString(R.string.permission_request_error), Toast.LENGTH_SHORT).show();
            activity.finish();
            v8v9Result = false;
        }
        return v8v9Result;
    }

    /**
     * Runs getprop as a child process and returns its first output line, or null if the process
     * prints nothing. An IOException also gives null. The finally block always closes the reader
     * and destroys the process, and closing an already closed BufferedReader does nothing.
     */
    public static String getSystemProperty(String propName) {
        BufferedReader input = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            String line = input.readLine();
            input.close();
            return line;
        } catch (IOException ex) {
            String message = "Unable to read sysprop " + propName + ": " + ex.getLocalizedMessage();
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ex) {
                    String message = "Exception while closing InputStream: " + ex.getLocalizedMessage();
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
    }

    public static boolean isMiui() {
        // True only when the property read yields a non-empty line. Null from a failed read, or an
        // empty line, counts as not MIUI.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * 反射调用 AppOpsManager.checkOp 检查 op 24 是否被允许.
     */
    public static boolean isOpAllowed(Context context) {
        boolean result = false;
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Class localClass = manager.getClass();
            // The method checkOp(int, int, String) is looked up with getDeclaredMethod. It must
            // therefore be declared on the manager's runtime class itself, not only inherited.
            Class[] arrayOfClass = new Class[3];
            arrayOfClass[0] = Integer.TYPE;
            arrayOfClass[1] = Integer.TYPE;
            arrayOfClass[2] = String.class;
            Method method = localClass.getDeclaredMethod("checkOp", arrayOfClass);
            Object[] arrayOfObject1 = new Object[3];
            arrayOfObject1[0] = Integer.valueOf(24);
            // Outside a binder call, Binder.getCallingUid returns this process's own uid, so the
            // check is made for the app itself.
            arrayOfObject1[1] = Integer.valueOf(Binder.getCallingUid());
            arrayOfObject1[2] = context.getPackageName();
            int m = ((Integer) method.invoke(manager, arrayOfObject1)).intValue();
            // A mode of 0 is AppOpsManager.MODE_ALLOWED. Any other mode, or any exception during
            // lookup, access or invocation, results in false.
            if (m == 0) {
                result = true;
            } else {
                result = false;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
