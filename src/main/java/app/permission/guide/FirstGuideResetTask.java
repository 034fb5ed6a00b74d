/*
 * Posted by FirstGuideStartTask when the back-press count is above 1. It sets the guide layout's
 * alpha to 0 and calls closeGuide, leaving the layout's visibility unchanged.
 */
package app.permission.guide;

import pubg.assistant.bizpermission.animation.MainPermissionGuideFirstActivity;

public class FirstGuideResetTask implements Runnable {
    public final FirstGuideStartTask startTask;

    public FirstGuideResetTask(FirstGuideStartTask startTask) {
        this.startTask = startTask;
    }

    @Override
    public void run() {
        MainPermissionGuideFirstActivity.getGuideLayout(startTask.activity).setAlpha(0.0f);
        MainPermissionGuideFirstActivity.closeGuide(startTask.activity);
    }
}
