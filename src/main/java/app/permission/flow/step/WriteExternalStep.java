/*
 * Launcher step whose intent opens the external storage write permission activity; only
 * createIntent is overridden, so launching comes from PermissionIntentLauncher.
 */
package app.permission.flow.step;

import android.content.Intent;

import pubg.assistant.bizpermission.activity.PermissionFlowWriteExternalActivity;
import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.launch.PermissionIntentLauncher;

public class WriteExternalStep extends PermissionIntentLauncher {

    public WriteExternalStep(PermissionFlowItem flowItem) {
        super(flowItem);
    }

    @Override
    public Intent createIntent() {
        return PermissionFlowWriteExternalActivity.newIntent(BaseApplication.instance);
    }
}
