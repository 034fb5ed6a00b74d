package permission.flow2;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import pubg.assistant.bizpermission.activity.PermissionAccessibilityActivity;
import pubg.assistant.bizpermission.service.PermissionFlowService.AccessibilityChecker;

/**
 * Polls the accessibility service on CHECK; on SUC brings PermissionAccessibilityActivity back,
 * which sets its result on resume.
 */
public class AccessibilityCheckHandler extends Handler {
    public final AccessibilityChecker checker;

    public AccessibilityCheckHandler(AccessibilityChecker checker, Looper looper) {
        super(looper);
        this.checker = checker;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == AccessibilityChecker.CHECK_ACCESSIBILITY_PERMISSION) {
            checker.check();
        } else if (msg.what == AccessibilityChecker.CHECK_ACCESSIBILITY_PERMISSION_SUC) {
            Intent intent = PermissionAccessibilityActivity.createIntent(checker.context);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            checker.context.startActivity(intent);
        }
    }
}
