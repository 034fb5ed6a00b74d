/*
 * Flow handler for the record permission step; both checks depend only on whether a capture intent
 * is held, plus itemId for the done check.
 */
package app.permission.flow.gate;

import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.step.RecordStep;
import app.permission.flow2.PermissionFlowHandler;
import app.status.CaptureState;

public class RecordGate extends PermissionFlowHandler {

    public RecordGate(PermissionFlowItem flowItem) {
        super(flowItem);
        launcher = new RecordStep(flowItem);
    }

    @Override
    public boolean shouldSkip() {
        // Ignores itemId; for example itemId 0 with no intent gives isDone true but shouldSkip
        // false.
        return CaptureState.getInstance().hasCaptureIntent();
    }

    /**
     * Done when a capture intent is held or flowItem.itemId has reached zero or below.
     */
    @Override
    public boolean isDone() {
        return flowItem.itemId <= 0 ||
                CaptureState.getInstance().hasCaptureIntent();
    }
}
