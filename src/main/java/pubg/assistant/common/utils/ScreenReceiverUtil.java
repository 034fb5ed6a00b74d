/*
 * Turns system screen broadcasts into callbacks: the inner receiver reads each intent's action and
 * forwards screen-on, screen-off and user-present events to the listener field, cast to
 * ScreenStateCallback. The constructor keeps the context and stores PowerManager's public
 * isScreenOn method, found by reflection, in a static field that all instances share.
 */
package pubg.assistant.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import app.screen.state.callback.ScreenStateCallback;

import java.lang.reflect.Method;

public class ScreenReceiverUtil {

	private static final String TAG = ScreenReceiverUtil.class.getSimpleName();
    public Context context;
    public SreenBroadcastReceiver receiver;
	public static Method isScreenOnMethod;

    public ScreenStateListener listener;
    public ScreenReceiverUtil(Context context) {
		this.context = context;
		try {
			java.lang.Class<?>[] parameterTypes = new java.lang.Class[0];
			// The empty parameter-type array selects the no-argument overload; if the lookup
			// fails, the stack trace is printed and the static field keeps whatever value it held
			// before.
			isScreenOnMethod = PowerManager.class.getMethod("isScreenOn", parameterTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
    }

    /**
     * screen state broadcast receiver
     *
     */
    public class SreenBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
			// Checked before the action match, so a broadcast that arrives before a listener is
			// set is dropped instead of reaching the cast.
			if (listener == null) {
				return;
			}
            // Any action other than these three falls through every branch and is ignored.
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
				((ScreenStateCallback) listener).onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				((ScreenStateCallback) listener).onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
				((ScreenStateCallback) listener).onUserPresent();
            }
        }
    }

    /**
     * screen state change callback method interface
     *
     */
    public interface ScreenStateListener {

    }

}
