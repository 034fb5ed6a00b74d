/*
 * Opens the first guide animation screen by overriding launch() directly: the intent is built,
 * passed through fillIntent, and started from the application instance.
 */
package app.permission.flow.step;

import android.content.Intent;

import pubg.assistant.bizpermission.animation.MainPermissionGuideFirstActivity;
import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.launch.PermissionIntentLauncher;

public class GuideFirstStep extends PermissionIntentLauncher {
    public GuideFirstStep(PermissionFlowItem flowItem) {
        super(flowItem);
    }

    @Override
    public void launch() {
        Intent intent = MainPermissionGuideFirstActivity.createIntent(BaseApplication.instance);
        // Filled before startActivity, since changes made afterwards would not reach the started
        // activity.
        fillIntent(intent);
        BaseApplication.instance.startActivity(intent);
    }

}
