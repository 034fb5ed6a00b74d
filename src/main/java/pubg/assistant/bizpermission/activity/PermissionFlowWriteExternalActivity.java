package pubg.assistant.bizpermission.activity;

import android.content.Context;
import android.content.Intent;

import pubg.assistant.gamepermission.activity.GameWriteExternActivity;

/**
 * Flow step "write": the storage request of GameWriteExternActivity, which finishes the current
 * flow step itself.
 */
public class PermissionFlowWriteExternalActivity extends GameWriteExternActivity {

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, PermissionFlowWriteExternalActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }
}
