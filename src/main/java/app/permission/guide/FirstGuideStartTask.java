/*
 * Chooses which slice of the first guide's animation to play from the activity's back-press count.
 * A count of 0 plays progress 0.0 to 0.83, 1 cancels any running playback and plays 0.83 to 1.0,
 * and any larger count keeps whatever range the view already had. Counts above 1 also schedule
 * FirstGuideResetTask after 300 ms. Unlike the other start tasks, it sets no asset folder,
 * animation file or listener.
 */
package app.permission.guide;

import pubg.assistant.bizpermission.animation.MainPermissionGuideFirstActivity;

public class FirstGuideStartTask implements Runnable {
    public final MainPermissionGuideFirstActivity activity;

    public FirstGuideStartTask(MainPermissionGuideFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int state = MainPermissionGuideFirstActivity.getBackPressCount(activity);
        // State 0 plays the first part of the animation, state 1 the remainder
        if (state != 0) {
            if (state == 1) {
                MainPermissionGuideFirstActivity.getAnimationView(activity).cancelAnimation();
                MainPermissionGuideFirstActivity.getAnimationView(activity).setMinAndMaxProgress(0.83f, 1.0f);
            }
        } else {
            MainPermissionGuideFirstActivity.getAnimationView(activity).setMinAndMaxProgress(0.0f, 0.83f);
        }
        // For counts above 1 this path uses reportFlowState, and playAnimation() below still runs
        // afterwards.
        if (MainPermissionGuideFirstActivity.getBackPressCount(activity) > 1) {
            MainPermissionGuideFirstActivity.reportFlowState(activity, 400, 1);
            MainPermissionGuideFirstActivity.getGuideHandler(activity).postDelayed(new FirstGuideResetTask(this), 300L);
        }
        MainPermissionGuideFirstActivity.getAnimationView(activity).playAnimation();
    }
}
