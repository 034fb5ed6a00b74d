/*
 * Runs 300 ms after the second guide's animation ends at count 1. It reaches the activity through
 * the listener's start task, sets the guide layout's alpha to 0 and calls closeGuide.
 */
package app.permission.guide;

import pubg.assistant.bizpermission.animation.MainPermissionGuideSecondActivity;

public class SecondGuideFadeTask implements Runnable {
    public final SecondGuideAnimListener animListener;

    public SecondGuideFadeTask(SecondGuideAnimListener animListener) {
        this.animListener = animListener;
    }

    @Override
    public void run() {
        MainPermissionGuideSecondActivity.getGuideLayout(animListener.startTask.activity).setAlpha(0.0f);
        MainPermissionGuideSecondActivity.closeGuide(animListener.startTask.activity);
    }
}
