/*
 * Picks a guide screen from the capture state and usage stats permission and starts it from the
 * application instance. With neither a capture intent nor capture ability it opens the third
 * guide; with exactly one of those two missing, or both present but usage permission absent, it
 * opens the second.
 */
package app.permission.flow.step;

import android.content.Intent;

import pubg.assistant.bizpermission.animation.MainPermissionGuideSecondActivity;
import pubg.assistant.bizpermission.animation.MainPermissionGuideThreeActivity;
import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.launch.PermissionIntentLauncher;
import app.status.CaptureState;
import pubg.assistant.floatview.util.FloatWindowUtils;

public class GuideSequenceStep  extends PermissionIntentLauncher {

    public GuideSequenceStep(PermissionFlowItem flowItem) {
        super(flowItem);
    }

    @Override
    public void launch() {
        Intent sequence = null;

        // Order matters: the combined check must come first, otherwise no intent and no capture
        // would match the next branch and open the second guide instead of the third.
        if (!CaptureState.getInstance().hasCaptureIntent() && !CaptureState.getInstance().canCapture()) {
            sequence = MainPermissionGuideThreeActivity.createIntent(BaseApplication.instance);
            fillIntent(sequence);
        } else if (!CaptureState.getInstance().hasCaptureIntent()) {
            sequence = MainPermissionGuideSecondActivity.createIntent(BaseApplication.instance);
            fillIntent(sequence);
        } else if (!CaptureState.getInstance().canCapture()) {
            sequence = MainPermissionGuideSecondActivity.createIntent(BaseApplication.instance);
            fillIntent(sequence);
        } else if (!FloatWindowUtils.hasUsageStatsPermission(BaseApplication.instance)) {
            sequence = MainPermissionGuideSecondActivity.createIntent(BaseApplication.instance);
            fillIntent(sequence);
        }

        // Null only when capture is possible, an intent is held and usage permission is granted;
        // nothing starts then, the same state GuideSequenceGate skips.
        if (sequence == null) {
            return;
        }
        BaseApplication.instance.startActivity(sequence);
    }
}
