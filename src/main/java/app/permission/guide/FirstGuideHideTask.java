/*
 * Runs on the activity's guide handler after the animation listener's 300 ms delay. It makes the
 * guide layout fully transparent and GONE, then calls finishGuide, reaching the activity through
 * the listener's field.
 */
package app.permission.guide;

import android.view.View;

import pubg.assistant.bizpermission.animation.MainPermissionGuideFirstActivity;

public class FirstGuideHideTask implements Runnable {
    public final FirstGuideAnimListener listener;

    public FirstGuideHideTask(FirstGuideAnimListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MainPermissionGuideFirstActivity.getGuideLayout(listener.activity).setAlpha(0.0f);
        MainPermissionGuideFirstActivity.getGuideLayout(listener.activity).setVisibility(View.GONE);
        MainPermissionGuideFirstActivity.finishGuide(listener.activity);
    }
}
