/*
 * Flow handler for the guide sequence screens, skipped under the same three-part condition as
 * ExplainGate.
 */
package app.permission.flow.gate;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.step.GuideSequenceStep;
import app.permission.flow2.PermissionFlowHandler;
import app.status.CaptureState;
import pubg.assistant.floatview.util.FloatWindowUtils;

public class GuideSequenceGate extends PermissionFlowHandler {
    public GuideSequenceGate(PermissionFlowItem flowItem) {
        super(flowItem);
        launcher = new GuideSequenceStep(flowItem);
    }

    @Override
    public boolean shouldSkip() {
        // This is exactly the state in which GuideSequenceStep.launch() picks no screen and
        // returns, so the skip check and the launcher agree.
        return CaptureState.getInstance().canCapture()
                && CaptureState.getInstance().hasCaptureIntent()
                && FloatWindowUtils.hasUsageStatsPermission(BaseApplication.instance);
    }
}
