package app.permission.guide;

import pubg.assistant.bizpermission.animation.SplashGuideActivity;

/**
 * Calls e() on the splash animation view, then sets the activity's state to 2.
 */
public class SplashGuideTask implements Runnable {
    public final SplashGuideActivity activity;

    public SplashGuideTask(SplashGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashGuideActivity.getAnimationView(activity).e();
        SplashGuideActivity.setState(activity, 2);
    }
}
