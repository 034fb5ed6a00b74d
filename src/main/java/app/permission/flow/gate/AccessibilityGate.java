/*
 * Binds the accessibility permission step to the generic flow handler, and overrides neither the
 * skip check nor the done check, so both come from PermissionFlowHandler.
 */
package app.permission.flow.gate;

import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.step.AccessibilityStep;
import app.permission.flow2.PermissionFlowHandler;

public class AccessibilityGate extends PermissionFlowHandler {

    public AccessibilityGate(PermissionFlowItem flowItem) {
        super(flowItem);
        launcher = new AccessibilityStep(flowItem);
    }
}
