package pubg.assistant.bizpermission.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Flow step "record": its gate waits for the same screen-capture consent, so it runs the capture
 * step's screen.
 */
public class PermissionRecordActivity extends PermissionFlowCaptureActivity {

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, PermissionRecordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }
}
