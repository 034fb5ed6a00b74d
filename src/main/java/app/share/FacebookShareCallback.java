/*
 * Receives the outcome of a share dialog from the Facebook SDK and hands it to the share view's
 * listener.
 */
package app.share;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

import pubg.assistant.pubg.resource.component.ShareView;

/**
 * onSuccess unlocks; onCancel and onError only play the exit animation. Each requires the
 * listener to be an UnlockOnShareListener.
 */
public class FacebookShareCallback implements FacebookCallback<Sharer.Result> {

    /**
     * View whose listener gets the outcome; the listener is read from it at callback time.
     */
    public final ShareView shareView;

    public FacebookShareCallback(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void onSuccess(Sharer.Result result) {
        // The listener current when the dialog returns is used; if none is set, a successful share
        // unlocks nothing.
        ShareView.OnShareClickListener listener = shareView.shareClickListener;
        if (listener != null) {
            ((UnlockOnShareListener) listener).onShareConfirmed();
        }
    }

    @Override
    public void onCancel() {
        // Cancelling plays only the exit animation, with no unlock and no stored state change.
        ShareView.OnShareClickListener listener = shareView.shareClickListener;
        if (listener != null) {
            ((UnlockOnShareListener) listener).shareActivity.playExitAnimation();
        }
    }

    @Override
    public void onError(FacebookException e) {
        // An error is handled like a cancel; the exception is neither logged nor shown.
        ShareView.OnShareClickListener listener = shareView.shareClickListener;
        if (listener != null) {
            ((UnlockOnShareListener) listener).shareActivity.playExitAnimation();
        }
    }

}
