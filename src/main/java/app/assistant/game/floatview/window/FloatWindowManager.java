/*
 * Wraps the system WindowManager in a lazily created shared instance and forwards add, update and
 * remove calls for overlay views. Each call catches any exception and prints it instead of passing
 * it to the caller.
 */
package app.assistant.game.floatview.window;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class FloatWindowManager {

	public static FloatWindowManager instance;
	public WindowManager windowManager;

	public FloatWindowManager(Context context) {
		windowManager =
			(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * Synchronized so that concurrent first calls build a single instance. The context passed on
	 * later calls is ignored, so the first caller's context is the one kept.
	 */
	public static synchronized FloatWindowManager getInstance(Context context) {
		if (instance == null) {
			instance = new FloatWindowManager(context);
		}
		return instance;
	}

	public void updateView(View floatLayout, WindowManager.LayoutParams params) {
		try {
			windowManager.updateViewLayout(floatLayout, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addView(View floatLayout, WindowManager.LayoutParams params) {
		try {
			windowManager.addView(floatLayout, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void removeView(View floatLayout) {
		try {
			// The immediate variant removes the view synchronously instead of on a later pass.
			windowManager.removeViewImmediate(floatLayout);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
