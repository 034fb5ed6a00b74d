/*
 * Reacts when the third guide's animation ends. With a back-press count of exactly 1, it reports
 * state 400/1 through the activity and posts ThirdGuideFadeTask to run 300 ms later, which hides
 * and closes the guide. ThirdGuideStartTask attaches this listener after starting playback; the
 * remaining callbacks do nothing.
 */
package app.permission.guide;

import android.animation.Animator;

import pubg.assistant.bizpermission.animation.MainPermissionGuideThreeActivity;

public class ThirdGuideAnimListener implements Animator.AnimatorListener {
    public final ThirdGuideStartTask startTask;

    public ThirdGuideAnimListener(ThirdGuideStartTask startTask) {
        this.startTask = startTask;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A count of exactly 1 uses reportFlowState here. Counts above 1 go through reportFlowDone
        // in the start task.
        if (MainPermissionGuideThreeActivity.getBackPressCount(startTask.activity) == 1) {
            MainPermissionGuideThreeActivity.reportFlowState(startTask.activity, 400, 1);
            MainPermissionGuideThreeActivity.getGuideHandler(startTask.activity).postDelayed(new ThirdGuideFadeTask(this), 300L);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
