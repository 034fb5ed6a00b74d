/*
 * Loads the second guide's animation from its image folder and JSON file, picks a progress range
 * from the activity's back-press count, plays it and attaches a SecondGuideAnimListener. A count
 * of 1 is completed by that listener when playback ends. Counts above 1 are reported with
 * reportFlowDone and closed by SecondGuideResetTask 300 ms later.
 */
package app.permission.guide;

import pubg.assistant.bizpermission.animation.MainPermissionGuideSecondActivity;

public class SecondGuideStartTask implements Runnable {
    public final MainPermissionGuideSecondActivity activity;

    public SecondGuideStartTask(MainPermissionGuideSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainPermissionGuideSecondActivity.getAnimationView(activity).setImageAssetsFolder("images_permission_guide_second/");
        MainPermissionGuideSecondActivity.getAnimationView(activity).setAnimation("main_permission_guide_second.json");
        int state = MainPermissionGuideSecondActivity.getBackPressCount(activity);
        // Count 0 plays 0.0 to 0.863. Count 1 cancels the animation and then plays 0.863 to 1.0. Larger counts
        // play neither.
        if (state != 0) {
            if (state == 1) {
                MainPermissionGuideSecondActivity.getAnimationView(activity).cancelAnimation();
                MainPermissionGuideSecondActivity.getAnimationView(activity).setMinAndMaxProgress(0.863f, 1.0f);
            }
        } else {
            MainPermissionGuideSecondActivity.getAnimationView(activity).setMinAndMaxProgress(0.0f, 0.863f);
        }
        if (MainPermissionGuideSecondActivity.getBackPressCount(activity) > 1) {
            MainPermissionGuideSecondActivity.reportFlowDone(activity, 400, 1);
            MainPermissionGuideSecondActivity.getGuideHandler(activity).postDelayed(new SecondGuideResetTask(this), 300L);
        }
        MainPermissionGuideSecondActivity.getAnimationView(activity).playAnimation();
        // The listener is attached after playAnimation, and each run of this task adds another
        // SecondGuideAnimListener to the same view.
        MainPermissionGuideSecondActivity.getAnimationView(activity).addAnimatorListener(new SecondGuideAnimListener(this));
    }
}
