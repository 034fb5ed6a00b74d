/*
 * Flow handler for the overlay permission step, keyed only on whether capture is currently
 * possible.
 */
package app.permission.flow.gate;

import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.step.OverlayStep;
import app.permission.flow2.PermissionFlowHandler;
import app.status.CaptureState;

public class OverlayGate extends PermissionFlowHandler {

    public OverlayGate(PermissionFlowItem flowItem) {
        super(flowItem);
        launcher = new OverlayStep(flowItem);
    }

    @Override
    public boolean shouldSkip() {
        // Unlike isDone this ignores itemId, so with itemId 0 and capture impossible the gate is
        // done yet not skipped.
        return CaptureState.getInstance().canCapture();
    }

    /**
     * Done when capture becomes possible or flowItem.itemId has reached zero or below.
     */
    @Override
    public boolean isDone() {
        return flowItem.itemId <= 0 || CaptureState.getInstance().canCapture();
    }

}
