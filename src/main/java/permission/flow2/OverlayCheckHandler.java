package permission.flow2;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import pubg.assistant.bizpermission.activity.PermissionFlowOverlayActivity;
import pubg.assistant.bizpermission.service.PermissionFlowService.OverlayChecker;

/**
 * Runs the overlay probe on START; on SUC brings the overlay step back over the settings page,
 * where it reports the result.
 */
public class OverlayCheckHandler extends Handler {
    public final OverlayChecker checker;

    public OverlayCheckHandler(OverlayChecker checker, Looper looper) {
        super(looper);
        this.checker = checker;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == OverlayChecker.CHECK_OVERLAY_PERMISSION_START) {
            checker.showChecker();
        } else if (msg.what == OverlayChecker.CHECK_OVERLAY_PERMISSION_SUC) {
            Intent intent = PermissionFlowOverlayActivity.newIntent(checker.appContext);
            // A step still open gets onNewIntent; a new instance (inflow false) just closes.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("inflow", false);
            checker.appContext.startActivity(intent);
        }
    }
}
