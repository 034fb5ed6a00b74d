package app.assistant.game.floatview.window;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pubg.assistant.game.libs.floatview.BaseFloatView;

/**
 * Registered by BaseFloatView while it is shown: a press of the home key (ACTION_CLOSE_SYSTEM_DIALOGS
 * with reason "homekey") goes to the view's onHome.
 */
public class HomeKeyEventReceiver extends BroadcastReceiver {

	public final BaseFloatView floatView;

	public HomeKeyEventReceiver(BaseFloatView floatView) {
		this.floatView = floatView;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
				&& "homekey".equals(intent.getStringExtra("reason"))) {
			floatView.onHome();
		}
	}
}
