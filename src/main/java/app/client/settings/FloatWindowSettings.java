/*
 * Static accessors for float window options kept in a PreferenceStore named APP_KEEP_ALIVE. The
 * static initializer opens this store when the class is first used. Getters take the value
 * returned for an unset key, and setters write the crosshair color point coordinates as ints.
 */
package app.client.settings;

import android.content.Context;
import android.text.TextUtils;

import app.prefs.PreferenceStore;

import pubg.assistant.common.app.BaseApplication;

public class FloatWindowSettings {

	public static final String KEY_SHOW_CROSSHAIR =
			"fw_show_crosshair";

	public static final String KEY_SHOW_RADAR =
			"fw_show_radar";
	public static PreferenceStore preferences;

	public static final String KEY_CROSSHAIR_COLOR_POINT_X =
			"fw_crosshair_color_point_x";
	public static final String KEY_CROSSHAIR_COLOR_POINT_Y =
			"fw_crosshair_color_point_y";

	static {
		// BaseApplication.instance must already be set before this class is first touched, because
		// the store is created from it.
		Context context = BaseApplication.instance;
		preferences = new PreferenceStore(context, "APP_KEEP_ALIVE");
		if (!TextUtils.isEmpty("APP_GAME")) {

		} else {
			String defaultNamePreferences =
					context.getPackageName() + "_preferences";
		}
	}

	public static boolean getShowCrosshair(boolean showCrosshair) {
		return preferences.getBoolean(KEY_SHOW_CROSSHAIR, showCrosshair);
	}

	public static boolean getShowRadar(boolean showRadar) {
		return preferences.getBoolean(KEY_SHOW_RADAR, showRadar);
	}

	public static void setCrosshairColorX(int value) {
		preferences.putInt(KEY_CROSSHAIR_COLOR_POINT_X, value);
	}

	public static void setCrosshairColorY(int value) {
		preferences.putInt(KEY_CROSSHAIR_COLOR_POINT_Y, value);
	}
}
