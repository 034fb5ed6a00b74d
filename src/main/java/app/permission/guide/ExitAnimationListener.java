package app.permission.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import pubg.assistant.bizpermission.animation.SplashGuideActivity;

/**
 * Closes the splash guide when its exit animation has played to the end.
 */
public class ExitAnimationListener extends AnimatorListenerAdapter {
    public final SplashGuideActivity activity;

    public ExitAnimationListener(SplashGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
    }
}
