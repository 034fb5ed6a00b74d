/*
 * Launcher step whose intent opens the capture permission flow activity; it overrides only
 * createIntent, leaving launching to PermissionIntentLauncher.
 */
package app.permission.flow.step;

import android.content.Intent;

import pubg.assistant.bizpermission.activity.PermissionFlowCaptureActivity;
import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.launch.PermissionIntentLauncher;

public class CaptureStep extends PermissionIntentLauncher {
    public CaptureStep(PermissionFlowItem flowItem) {
        super( flowItem);
    }

    @Override
    public Intent createIntent() {
        return PermissionFlowCaptureActivity.newIntent(BaseApplication.instance);
    }
}
