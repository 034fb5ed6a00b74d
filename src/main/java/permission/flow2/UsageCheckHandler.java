package permission.flow2;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import pubg.assistant.bizpermission.activity.PermissionFlowUsageActivity;
import pubg.assistant.bizpermission.service.PermissionFlowService.UsageChecker;

/**
 * Polls usage access on CHECK; on SUC brings the usage step back over the settings page, where it
 * reports the result.
 */
public class UsageCheckHandler extends Handler {
    public final UsageChecker checker;

    public UsageCheckHandler(UsageChecker checker, Looper looper) {
        super(looper);
        this.checker = checker;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == UsageChecker.CHECK_USAGE_PERMISSION) {
            checker.check();
        } else if (msg.what == UsageChecker.CHECK_USAGE_PERMISSION_SUC) {
            Intent intent = PermissionFlowUsageActivity.newIntent(checker.context);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("inflow", false);
            checker.context.startActivity(intent);
        }
    }
}
