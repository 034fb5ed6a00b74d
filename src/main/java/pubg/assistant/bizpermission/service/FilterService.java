/*
 * Shows a half-transparent dark red floating view and starts it or takes it down according to the
 * action of each start intent. onCreate builds and styles the float view and starts a countdown
 * timer. onStartCommand then reads the intent action and either adds that same view to its window
 * manager or calls removeFloatView. startWithAction is the entry point callers use to send an
 * action. The float view field is shared by every path and is only assigned in onCreate, which
 * Android runs before the first onStartCommand.
 */
package pubg.assistant.bizpermission.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import assistant.util.OrientationNames;
import permission.flow2.FilterStopTimer;

import pubg.assistant.bizpermission.activity.PermissionAccessibilityActivity;
import pubg.assistant.libpermission.view.FloatView;

public class FilterService extends Service {

  static {
    PermissionAccessibilityActivity.class.getSimpleName();
  }

  /**
   * These action strings are private, so callers of startWithAction must pass the same literal
   * values; any other action reaches the default branch and is ignored.
   */
  private static final String ACTION_NOTIFICATION_START = "action_notification_start";
  private static final String ACTION_NOTIFICATION_STOP = "action_notification_stop";
  public CountDownTimer countDownTimer;
  public FloatView floatView;

  public FilterService() {
  }

  // Removes the float view of the given service.
  public static void removeFloatViewOf(FilterService service) {
    service.removeFloatView();
  }

  @Override public void onCreate() {
    super.onCreate();

    floatView = new FloatView(FilterService.this);
    floatView.initFloatView();

    // Runs for 15000 ms with a tick every 1000 ms, which gives 15 ticks; it is started only after
    // the view has been styled.
    countDownTimer = new FilterStopTimer(FilterService.this, 15000, 1000);
    // With alpha 128 out of 255 the overlay is about 50% opaque, and its red channel is 128 with
    // no green or blue.
    int color = Color.argb(128, 128, 0, 0); // 半透明
    floatView.setBackgroundColor(color);
    countDownTimer.start();
  }

  @Override @NonNull public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    // A sticky service can be restarted with a null intent, so this return keeps getAction from
    // being called on null while still asking to stay sticky.
    if (intent == null) return Service.START_STICKY;

    String action = intent.getAction();
    if (action == null) return Service.START_STICKY;

    switch (action) {
      case ACTION_NOTIFICATION_START:
        WindowManager windowManager = floatView.getWindowManager();
        OrientationNames.addView(windowManager, floatView, floatView.getLayoutParams());
        break;
      case ACTION_NOTIFICATION_STOP:
        removeFloatView();
        break;
      default:
        break;
    }

    return Service.START_STICKY;
  }

  /**
   * Cancels the timer that the float view itself reports, when there is one, before removing the
   * view from the float view's window manager.
   */
  public final void removeFloatView() {
    if (floatView.getCountDownTimer() != null) {
      floatView.getCountDownTimer().cancel();
    }
    OrientationNames.removeView(floatView.getWindowManager(), floatView);
  }

  /**
   * Every call goes through startService, so onStartCommand runs each time, while onCreate runs
   * only when the service is not already running.
   */
  public static void startWithAction(Context context, String action) {
    Intent startIntent = new Intent(context, FilterService.class);
    startIntent.setAction(action);
    context.startService(startIntent);
  }
}
