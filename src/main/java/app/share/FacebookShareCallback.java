package app.share;

import c.e.n;

import com.facebook.FacebookException;

import pubg.assistant.pubg.resource.component.ShareView;

/**
 * The overload that takes the result unlocks; the no-argument overload and the FacebookException
 * overload only play the exit animation. Each overload requires the listener to be an
 * UnlockOnShareListener.
 */
public class FacebookShareCallback implements n<c.e.f.c_2.a_2> {

    public final ShareView shareView;

    public FacebookShareCallback(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void a(c.e.f.c_2.a_2 result) {
        ShareView.OnShareClickListener listener = shareView.shareClickListener;
        if (listener != null) {
            ((UnlockOnShareListener) listener).onShareConfirmed();
        }
    }

    @Override
    public void a() {
        ShareView.OnShareClickListener listener = shareView.shareClickListener;
        if (listener != null) {
            ((UnlockOnShareListener) listener).shareActivity.playExitAnimation();
        }
    }

    @Override
    public void a(FacebookException e) {
        ShareView.OnShareClickListener listener = shareView.shareClickListener;
        if (listener != null) {
            ((UnlockOnShareListener) listener).shareActivity.playExitAnimation();
        }
    }

}
