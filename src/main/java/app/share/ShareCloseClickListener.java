/*
 * Click handler that closes the share screen by playing its exit animation, with no unlock.
 */
package app.share;

import android.view.View;

import pubg.assistant.pubg.resource.component.ShareView;

public class ShareCloseClickListener implements View.OnClickListener {

    public final ShareView shareView;

    public ShareCloseClickListener(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void onClick(View v) {
        ShareView.OnShareClickListener listener = shareView.shareClickListener;
        // Does nothing when no listener is set; otherwise the listener must be an
        // UnlockOnShareListener or the cast throws.
        if (listener != null) {
            ((UnlockOnShareListener) listener).shareActivity.playExitAnimation();
        }
    }

}
