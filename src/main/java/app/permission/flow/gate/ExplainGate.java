/*
 * Wraps the explanation screen step in a flow handler that skips only when capture is possible, a
 * capture intent is held, and usage stats permission is granted to the application.
 */
package app.permission.flow.gate;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.step.ExplainStep;
import app.permission.flow2.PermissionFlowHandler;
import app.status.CaptureState;
import pubg.assistant.floatview.util.FloatWindowUtils;

public class ExplainGate extends PermissionFlowHandler {

    public ExplainGate(PermissionFlowItem flowItem) {
        super(flowItem);
        launcher = new ExplainStep(flowItem);
    }

    @Override
    public boolean shouldSkip() {
        // All three must hold; && stops at the first false check, so later checks are not queried
        // then.
        return CaptureState.getInstance().canCapture()
                && CaptureState.getInstance().hasCaptureIntent()
                && FloatWindowUtils.hasUsageStatsPermission(BaseApplication.instance);
    }

}
