/*
 * Delivers the overlay activity's result for the step captured at construction; its body matches
 * the delayed variant, and only the caller's scheduling differs.
 */
package permission.ui.listeners;

import pubg.assistant.bizpermission.activity.PermissionFlowOverlayActivity;

public class OverlayStepRunnable implements Runnable {
    public final PermissionFlowOverlayActivity activity;
    public final int step;

    public OverlayStepRunnable(PermissionFlowOverlayActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        PermissionFlowOverlayActivity.deliverOverlayResult(activity, step);
    }
}
