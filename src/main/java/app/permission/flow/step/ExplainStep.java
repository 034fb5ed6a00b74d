/*
 * Overrides launch() itself rather than createIntent: builds the explanation activity intent,
 * passes it through fillIntent, then starts it from the application instance.
 */
package app.permission.flow.step;

import android.content.Intent;

import pubg.assistant.bizpermission.activity.PermissionExplainActivity;
import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.launch.PermissionIntentLauncher;

public class ExplainStep extends PermissionIntentLauncher {

    public ExplainStep(PermissionFlowItem flowItem) {
        super( flowItem);
    }

    @Override
    public void launch() {
        Intent intent = PermissionExplainActivity.createIntent(BaseApplication.instance);
        // fillIntent must run before startActivity so its changes are part of the intent that is
        // sent.
        fillIntent(intent);
        BaseApplication.instance.startActivity(intent);
    }

}
