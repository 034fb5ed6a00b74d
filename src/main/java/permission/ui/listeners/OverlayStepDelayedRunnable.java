/*
 * Delivers the overlay activity's result for one step through the static deliverOverlayResult.
 */
package permission.ui.listeners;

import pubg.assistant.bizpermission.activity.PermissionFlowOverlayActivity;

public class OverlayStepDelayedRunnable implements Runnable {
    public final PermissionFlowOverlayActivity activity;
    /**
     * Fixed at construction, so the step delivered is the one current when the runnable was
     * created, not when it runs.
     */
    public final int step;

    public OverlayStepDelayedRunnable(PermissionFlowOverlayActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        PermissionFlowOverlayActivity.deliverOverlayResult(this.activity, this.step);
    }
}
