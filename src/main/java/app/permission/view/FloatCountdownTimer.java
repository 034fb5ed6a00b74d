/*
 * Countdown that does nothing on each tick. When the time given to the constructor runs out, it
 * makes the FloatView's loading text visible and starts it with the fixed arguments 10000L, 0, 99
 * and 0.
 */
package app.permission.view;

import android.os.CountDownTimer;
import android.view.View;

import pubg.assistant.libpermission.view.FloatView;

public class FloatCountdownTimer extends CountDownTimer {

    public final FloatView view;

    public FloatCountdownTimer(FloatView floatView, long millisInFuture, long countdownInterval) {
        super(millisInFuture, countdownInterval);
        this.view = floatView;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        FloatView.getLoadingTextView(view).setVisibility(View.VISIBLE);
        FloatView.getLoadingTextView(view).startLoading(10000L, 0, 99, 0);
    }
}
