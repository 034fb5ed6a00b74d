/*
 * Gates the first guide screen behind a stored alert flag and the capture state, and registers a
 * GateCallback that holds this gate as its listener.
 */
package app.permission.flow.gate;

import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.step.GuideFirstStep;
import app.permission.flow2.PermissionFlowHandler;
import app.status.CaptureState;
import util.AppUtils2;

public class AlertGate extends PermissionFlowHandler {

    public volatile boolean alertEnabled;

    public AlertGate(PermissionFlowItem flowItem) {
        super(flowItem);
        // Read once at construction; the default of true leaves the alert on when nothing is
        // stored, and volatile makes a later write from another thread visible to both checks.
        alertEnabled = AppUtils2.getBoolean("permission_alert", true);
        launcher = new GuideFirstStep(flowItem);
        listener = new GateCallback(this);
    }

    @Override
    public boolean shouldSkip() {
        return !alertEnabled || (CaptureState.getInstance().canCapture()
                && CaptureState.getInstance().hasCaptureIntent());
    }

    /**
     * Equivalent to shouldSkip() || flowItem.itemId <= 0.
     */
    @Override
    public boolean isDone() {
        // Worked case: with the flag on, canCapture true and no intent, the left part is false, so
        // the gate is done only if itemId is 0 or below.
        return !(alertEnabled && (!CaptureState.getInstance().canCapture() || !CaptureState.getInstance().hasCaptureIntent())) || flowItem.itemId <= 0;
    }
}
