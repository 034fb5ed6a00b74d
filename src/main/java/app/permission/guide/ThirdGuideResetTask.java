/*
 * Runs 300 ms after ThirdGuideStartTask sees a back-press count above 1, setting the guide
 * layout's alpha to 0 and then calling finishGuide.
 */
package app.permission.guide;

import pubg.assistant.bizpermission.animation.MainPermissionGuideThreeActivity;

public class ThirdGuideResetTask implements Runnable {
    public final ThirdGuideStartTask startTask;

    public ThirdGuideResetTask(ThirdGuideStartTask startTask) {
        this.startTask = startTask;
    }

    @Override
    public void run() {
        MainPermissionGuideThreeActivity.getGuideLayout(startTask.activity).setAlpha(0.0f);
        MainPermissionGuideThreeActivity.finishGuide(startTask.activity);
    }
}
