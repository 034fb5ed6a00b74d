/*
 * Launcher step whose intent opens the overlay permission flow activity; only createIntent is
 * overridden, so launching comes from PermissionIntentLauncher.
 */
package app.permission.flow.step;

import android.content.Intent;

import pubg.assistant.bizpermission.activity.PermissionFlowOverlayActivity;
import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.launch.PermissionIntentLauncher;

public class OverlayStep extends PermissionIntentLauncher {

    public OverlayStep(PermissionFlowItem flowItem) {
        super(flowItem);
    }

    @Override
    public Intent createIntent() {
        return PermissionFlowOverlayActivity.newIntent(BaseApplication.instance);
    }
}
