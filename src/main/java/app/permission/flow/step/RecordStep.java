/*
 * Launcher step whose intent opens the record permission activity; only createIntent is
 * overridden, so launching comes from PermissionIntentLauncher.
 */
package app.permission.flow.step;

import android.content.Intent;

import pubg.assistant.bizpermission.activity.PermissionRecordActivity;
import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.launch.PermissionIntentLauncher;

public class RecordStep extends PermissionIntentLauncher {
    public RecordStep(PermissionFlowItem flowItem) {
        super(flowItem);
    }

    @Override
    public Intent createIntent() {
        return PermissionRecordActivity.newIntent(BaseApplication.instance);
    }
}
