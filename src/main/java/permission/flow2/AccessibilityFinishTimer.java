package permission.flow2;

import android.os.Build;
import android.os.CountDownTimer;

import pubg.assistant.bizpermission.service.PermissionAccessibilityService;

/**
 * Turns the helper accessibility service off when the time is up.
 */
public class AccessibilityFinishTimer extends CountDownTimer {
    public final PermissionAccessibilityService service;

    public AccessibilityFinishTimer(PermissionAccessibilityService service, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.service = service;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        PermissionAccessibilityService.setServiceActive(service, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            service.disableSelf();
        }
    }
}
