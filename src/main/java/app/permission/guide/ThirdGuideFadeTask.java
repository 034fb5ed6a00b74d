/*
 * Posted by ThirdGuideAnimListener when the count is 1. Reaching the activity through the
 * listener's start task, it makes the guide layout transparent and calls closeGuide.
 */
package app.permission.guide;

import pubg.assistant.bizpermission.animation.MainPermissionGuideThreeActivity;

public class ThirdGuideFadeTask implements Runnable {
    public final ThirdGuideAnimListener animListener;

    public ThirdGuideFadeTask(ThirdGuideAnimListener animListener) {
        this.animListener = animListener;
    }

    @Override
    public void run() {
        MainPermissionGuideThreeActivity.getGuideLayout(animListener.startTask.activity).setAlpha(0.0f);
        MainPermissionGuideThreeActivity.closeGuide(animListener.startTask.activity);
    }
}
