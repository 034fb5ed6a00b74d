/*
 * Handler callback that consumes messages whose what equals AppConstants.requestCode, returning
 * true so the Handler skips its own handleMessage; all other messages return false.
 */
package assistant.util;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
        if (message.what == AppConstants.requestCode) {
            String tag = AppConstants.logTag;
            return true;
        }
        return false;
    }
}
