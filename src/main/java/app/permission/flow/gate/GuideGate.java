/*
 * Attaches the general guide screen step, but its skip check returns true unconditionally, so this
 * gate reports itself skippable in every state.
 */
package app.permission.flow.gate;

import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.step.GuideStep;
import app.permission.flow2.PermissionFlowHandler;

public class GuideGate extends PermissionFlowHandler {

    public GuideGate(PermissionFlowItem flowItem) {
        super(flowItem);
        launcher = new GuideStep(flowItem);
    }

    @Override
    public boolean shouldSkip() {
        return true;
    }
}
