/*
 * Listens for the end of the second guide's animation; SecondGuideStartTask registers it after
 * calling playAnimation. At a back-press count of exactly 1 it reports state 400/1, and 300 ms
 * later SecondGuideFadeTask fades and closes the guide. The other callbacks are empty.
 */
package app.permission.guide;

import android.animation.Animator;

import pubg.assistant.bizpermission.animation.MainPermissionGuideSecondActivity;

public class SecondGuideAnimListener implements Animator.AnimatorListener {
    public final SecondGuideStartTask startTask;

    public SecondGuideAnimListener(SecondGuideStartTask startTask) {
        this.startTask = startTask;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A count of exactly 1 uses reportFlowState here. The start task uses reportFlowDone for
        // counts above 1.
        if (MainPermissionGuideSecondActivity.getBackPressCount(startTask.activity) == 1) {
            MainPermissionGuideSecondActivity.reportFlowState(startTask.activity, 400, 1);
            MainPermissionGuideSecondActivity.getGuideHandler(startTask.activity).postDelayed(new SecondGuideFadeTask(this), 300L);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
