/*
 * Posted by SecondGuideStartTask when the back-press count exceeds 1. It sets the guide layout's
 * alpha to 0 and calls finishGuide rather than closeGuide.
 */
package app.permission.guide;

import pubg.assistant.bizpermission.animation.MainPermissionGuideSecondActivity;

public class SecondGuideResetTask implements Runnable {
    public final SecondGuideStartTask startTask;

    public SecondGuideResetTask(SecondGuideStartTask startTask) {
        this.startTask = startTask;
    }

    @Override
    public void run() {
        MainPermissionGuideSecondActivity.getGuideLayout(startTask.activity).setAlpha(0.0f);
        MainPermissionGuideSecondActivity.finishGuide(startTask.activity);
    }
}
