/*
 * Shows a counting number driven by a java.util.Timer. startLoading always cancels any running
 * timer, resets the counter to startNumber and schedules a LoadingTextTask every time/interval
 * milliseconds, starting at once, then reports onStart to the listener. stopLoading cancels the
 * same way, reports onStop and resets the counter to 0, whereas cancelTimer only cancels. The
 * static accessors expose the shared counter and handler.
 */
package pubg.assistant.libpermission.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.permission.view.LoadingTextHandler;
import app.permission.view.LoadingTextTask;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingTextView extends AppCompatTextView {

    public int currentNumber = 0;
    public Timer timer;
    public TimerTask timerTask;

    public ProgressListener listener;
    public Handler handler = new LoadingTextHandler(LoadingTextView.this);

    public interface ProgressListener {
        void onStart(int scene);
        void onStop(int scene);
    }

    public static int getCurrentNumber(LoadingTextView view) {
        return view.currentNumber;
    }

    /**
     * Returns the current number and then increments it.
     */
    public static int incrementCurrentNumber(LoadingTextView view) {
        // Post-increment: with currentNumber at 5 this returns 5 and leaves the field at 6.
        return view.currentNumber++;
    }

    public static Handler getTimerHandler(LoadingTextView view) {
        return view.handler;
    }

    public void setTimeViewListener(ProgressListener listener) {
        this.listener = listener;
    }

    public LoadingTextView(Context context) {
        this(context, null);
    }

    public LoadingTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LoadingTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startLoading(long time, int startNumber, int interval, int scene) {
        // 先取消正在运行的计时器
        cancelTimer();
        // cancelTimer has just nulled both fields, so this branch and the next always run, which
        // resets the count on every start.
        if (timer == null) {
            timer = new Timer();
            currentNumber = startNumber;
        }
        if (timerTask == null) {
            timerTask = new LoadingTextTask(LoadingTextView.this, interval, scene);
        }
        // The period must come out positive: interval 0 throws on the division, and time below
        // interval gives period 0, which Timer rejects. Example: time 3000, interval 100 runs the
        // task every 30 ms.
        timer.schedule(timerTask,0, time / interval);
        if (listener != null) {
            listener.onStart(scene);
        }
    }

    /**
     * Failures while cancelling are swallowed silently here, so the listener is still notified.
     */
    public void stopLoading(int state) {
        try {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
        }
        if (listener != null) {
            listener.onStop(state);
        }
        // Reset only after onStop, so the listener can still read the final count.
        currentNumber = 0;
    }

    /**
     * Unlike stopLoading, this neither notifies the listener nor resets the counter.
     */
    public void cancelTimer() {
        try {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
