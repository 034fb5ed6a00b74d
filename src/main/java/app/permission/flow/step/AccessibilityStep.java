/*
 * Launcher step whose intent opens the accessibility permission activity from the application
 * context; only createIntent is overridden, so the launch itself is PermissionIntentLauncher's.
 */
package app.permission.flow.step;

import android.content.Intent;

import pubg.assistant.bizpermission.activity.PermissionAccessibilityActivity;
import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.launch.PermissionIntentLauncher;

public class AccessibilityStep extends PermissionIntentLauncher {

    public AccessibilityStep(PermissionFlowItem flowItem) {
        super(flowItem);
    }

    @Override
    public Intent createIntent() {
        return PermissionAccessibilityActivity.createIntent(BaseApplication.instance);
    }
}
