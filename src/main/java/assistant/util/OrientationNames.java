package assistant.util;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Display rotation (Surface.ROTATION_0 .. ROTATION_270) and its names, and the window type and
 * calls for overlay windows.
 */
public class OrientationNames {

    public static String nameOf(int rotation) {
        switch (rotation) {
            case 0:
                return "portrait";
            case 1:
                return "landscape";
            case 2:
                return "reverse_portrait";
            case 3:
                return "reverse_landscape";
            default:
                return "unknown";
        }
    }

    public static int getOrientation(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getRotation();
    }

    public static int getWindowType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_PHONE;
    }

    public static void addView(WindowManager wm, View view, ViewGroup.LayoutParams params) {
        wm.addView(view, params);
    }

    public static void removeView(WindowManager wm, View view) {
        wm.removeView(view);
    }
}
