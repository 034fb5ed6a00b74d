/*
 * Handles the end of the first guide's animation. When the activity's back-press count is exactly
 * 1, it reports via reportFlowDone with 400 and 1, and 300 ms later FirstGuideHideTask hides the
 * guide layout and finishes the guide. The other Animator callbacks do nothing.
 */
package app.permission.guide;

import android.animation.Animator;

import pubg.assistant.bizpermission.animation.MainPermissionGuideFirstActivity;

public class FirstGuideAnimListener implements Animator.AnimatorListener {
    public final MainPermissionGuideFirstActivity activity;

    public FirstGuideAnimListener(MainPermissionGuideFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (MainPermissionGuideFirstActivity.getBackPressCount(activity) == 1) {
            MainPermissionGuideFirstActivity.reportFlowDone(activity, 400, 1);
            MainPermissionGuideFirstActivity.getGuideHandler(activity).postDelayed(new FirstGuideHideTask(this), 300L);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
