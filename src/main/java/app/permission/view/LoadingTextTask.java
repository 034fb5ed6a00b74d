/*
 * Timer task that advances a LoadingTextView's counter one step per run. Until the view's current
 * number equals index + 1, each run sends the current number to the view's handler for display and
 * then increments it. Once it matches, stopLoading is called with target.
 */
package app.permission.view;

import android.os.Message;

import java.util.TimerTask;

import pubg.assistant.libpermission.view.LoadingTextView;

public class LoadingTextTask extends TimerTask {

    public final int index;
    public final int target;
    public final LoadingTextView view;

    public LoadingTextTask(LoadingTextView loadingTextView, int i, int progress) {
        this.view = loadingTextView;
        this.index = i;
        this.target = progress;
    }

    @Override
    public void run() {
        int i = index;
        int progress = LoadingTextView.getCurrentNumber(view);
        // Example: with index 99 and counting from below 100, the last value sent is 99, and the
        // run that finds 100 calls stopLoading instead.
        if (progress != i + 1) {
            Message message = Message.obtain();
            message.obj = LoadingTextView.getCurrentNumber(view);
            LoadingTextView.getTimerHandler(view).sendMessage(message);
            LoadingTextView.incrementCurrentNumber(view);
        } else {
            view.stopLoading(target);
        }
    }
}
