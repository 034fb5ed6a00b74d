/*
 * Shows the capture activity's guide layout: it first makes the layout fully opaque, then reveals
 * it with an animation.
 */
package permission.ui.listeners;

import util.AppUtils2;
import pubg.assistant.bizpermission.activity.PermissionFlowCaptureActivity;

public class CaptureActivityRunnable implements Runnable {
    public final PermissionFlowCaptureActivity activity;

    public CaptureActivityRunnable(PermissionFlowCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Alpha is forced to 1.0 before the animated show, so a layout left partly faded ends
        // fully visible.
        PermissionFlowCaptureActivity.getGuideLayout(activity).setAlpha(1.0F);
        AppUtils2.showWithAnimation(PermissionFlowCaptureActivity.getGuideLayout(activity));
    }
}
