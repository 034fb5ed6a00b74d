package app.permission.guide;

import pubg.assistant.bizpermission.animation.SplashGuideActivity;

/**
 * Pauses the splash animation, then sets the activity's state to 2.
 */
public class SplashGuideTask implements Runnable {
    public final SplashGuideActivity activity;

    public SplashGuideTask(SplashGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashGuideActivity.getSplashAnimation(activity).pauseAnimation();
        SplashGuideActivity.setState(activity, 2);
    }
}
