/*
 * Launcher step whose intent opens the general permission guide activity; only createIntent is
 * overridden, so launching comes from PermissionIntentLauncher.
 */
package app.permission.flow.step;

import android.content.Intent;

import pubg.assistant.bizpermission.animation.PermissionGuideActivity;
import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.launch.PermissionIntentLauncher;

public class GuideStep extends PermissionIntentLauncher {

    public GuideStep(PermissionFlowItem flowItem) {
        super(flowItem);
    }

    @Override
    public Intent createIntent() {
        return PermissionGuideActivity.createIntent(BaseApplication.instance);
    }
}
