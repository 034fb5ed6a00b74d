/*
 * Callback that receives an Intent; when its queue empties, the flow manager passes it the
 * captured intent from CaptureState.
 */
package permission.flow;

import android.content.Intent;

public interface IntentCallback {
    void handleIntent(Intent intent);
}
