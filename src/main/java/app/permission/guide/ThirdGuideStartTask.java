/*
 * Drives the third guide's animation view. It loads images_permission_guide_three/ and
 * main_permission_guide_three.json, starts playback, then narrows the range by the activity's
 * back-press count: 0 plays progress 0.0 to 0.73, and 1 cancels and plays 0.73 to 1.0. Counts
 * above 1 leave the range untouched, report reportFlowDone 400/1 and post ThirdGuideResetTask for
 * 300 ms later. It finishes by playing again and attaching a ThirdGuideAnimListener, which
 * completes the count-1 path.
 */
package app.permission.guide;

import pubg.assistant.bizpermission.animation.MainPermissionGuideThreeActivity;

public class ThirdGuideStartTask implements Runnable {
    public final MainPermissionGuideThreeActivity activity;

    public ThirdGuideStartTask(MainPermissionGuideThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainPermissionGuideThreeActivity.getAnimationView(activity).setImageAssetsFolder("images_permission_guide_three/");
        MainPermissionGuideThreeActivity.getAnimationView(activity).setAnimation("main_permission_guide_three.json");
        // Unlike the second guide, playAnimation() runs here before the segment is chosen as well as again
        // below.
        MainPermissionGuideThreeActivity.getAnimationView(activity).playAnimation();
        int state = MainPermissionGuideThreeActivity.getBackPressCount(activity);
        if (state != 0) {
            if (state == 1) {
                // For count 1, the playback started by the early playAnimation call is cancelled
                // before the later segment is set.
                MainPermissionGuideThreeActivity.getAnimationView(activity).cancelAnimation();
                MainPermissionGuideThreeActivity.getAnimationView(activity).setMinAndMaxProgress(0.73f, 1.0f);
            }
        } else {
            MainPermissionGuideThreeActivity.getAnimationView(activity).setMinAndMaxProgress(0.0f, 0.73f);
        }
        if (MainPermissionGuideThreeActivity.getBackPressCount(activity) > 1) {
            MainPermissionGuideThreeActivity.reportFlowDone(activity, 400, 1);
            MainPermissionGuideThreeActivity.getGuideHandler(activity).postDelayed(new ThirdGuideResetTask(this), 300L);
        }
        MainPermissionGuideThreeActivity.getAnimationView(activity).playAnimation();
        MainPermissionGuideThreeActivity.getAnimationView(activity).addAnimatorListener(new ThirdGuideAnimListener(this));
    }
}
