package app.permission.flow.gate;

import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.step.CaptureStep;
import app.permission.flow2.PermissionFlowHandler;
import app.status.CaptureState;

public class CaptureGate extends PermissionFlowHandler {
    public CaptureGate(PermissionFlowItem flowItem) {
        super(flowItem);
        launcher = new CaptureStep(flowItem);
    }

    /**
     * Skipped once a capture intent is already held.
     */
    @Override
    public boolean shouldSkip() {
        return CaptureState.getInstance().hasCaptureIntent();
    }

    /**
     * Done when a capture intent is held or flowItem.itemId has reached zero or below.
     */
    @Override
    public boolean isDone() {
        return flowItem.itemId <= 0 || CaptureState.getInstance().hasCaptureIntent();
    }

}
