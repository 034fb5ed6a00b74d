/*
 * Flow handler for the usage stats step; both checks call FloatWindowUtils.hasUsageStatsAccess,
 * not the hasUsageStatsPermission check used by the guide and explain gates.
 */
package app.permission.flow.gate;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.step.UsageStep;
import app.permission.flow2.PermissionFlowHandler;
import pubg.assistant.floatview.util.FloatWindowUtils;

public class UsageGate extends PermissionFlowHandler {

    public UsageGate(PermissionFlowItem flowItem) {
        super(flowItem);
        launcher = new UsageStep(flowItem);
    }

    @Override
    public boolean shouldSkip() {
        // Nothing is cached in this gate; each call asks FloatWindowUtils again against the
        // application instance.
        return FloatWindowUtils.hasUsageStatsAccess(BaseApplication.instance);
    }

    /**
     * Done on the same access check, or once flowItem.itemId has reached zero or below.
     */
    @Override
    public boolean isDone() {
        return flowItem.itemId <= 0 || FloatWindowUtils.hasUsageStatsAccess(BaseApplication.instance);
    }

}
