/*
 * Listener that only stores its owning AlertGate; it overrides no listener methods.
 */
package app.permission.flow.gate;

import app.permission.flow2.PermissionFlowHandler;

public class GateCallback  implements PermissionFlowHandler.Listener {

    public final AlertGate owner;

    public GateCallback(AlertGate owner) {
        this.owner = owner;
    }

}
