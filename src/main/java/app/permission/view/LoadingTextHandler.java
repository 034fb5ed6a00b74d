/*
 * Handler that shows each message's obj as text with a percent sign appended: obj 42 shows 42%,
 * and a null obj shows null%. It attaches to the Looper of the thread that creates it.
 */
package app.permission.view;

import android.os.Handler;
import android.os.Message;

import pubg.assistant.libpermission.view.LoadingTextView;

public class LoadingTextHandler extends Handler {

    public final LoadingTextView view;

    public LoadingTextHandler(LoadingTextView loadingTextView) {
        this.view = loadingTextView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        view.setText(String.valueOf(msg.obj) + "%");
    }
}
