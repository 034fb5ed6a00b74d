/*
 * Launcher step whose intent opens the usage stats permission flow activity; only createIntent is
 * overridden, so launching comes from PermissionIntentLauncher.
 */
package app.permission.flow.step;

import android.content.Intent;

import pubg.assistant.bizpermission.activity.PermissionFlowUsageActivity;
import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.launch.PermissionIntentLauncher;

public class UsageStep extends PermissionIntentLauncher {

    public UsageStep(PermissionFlowItem flowItem) {
        super(flowItem);
    }

    @Override
    public Intent createIntent() {
        return PermissionFlowUsageActivity.newIntent(BaseApplication.instance);
    }
}
