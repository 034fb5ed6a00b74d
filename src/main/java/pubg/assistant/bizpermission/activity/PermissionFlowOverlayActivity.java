package pubg.assistant.bizpermission.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.status.CaptureState;
import assistant.util.DeviceCapabilities;
import permission.ui.listeners.OverlayStepDelayedRunnable;
import permission.ui.listeners.OverlayStepRunnable;
import pubg.assistant.floatview.util.FloatWindowUtils;

/**
 * Flow step "overlay": opens the system "draw over other apps" page for this app while
 * PermissionFlowService polls the permission, then reports whether it was granted.
 */
public class PermissionFlowOverlayActivity extends AbsPermissionActivity {

    public static final int REQUEST_OVERLAY = 125;

    public Handler handler = new Handler(Looper.getMainLooper());

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, PermissionFlowOverlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }

    /**
     * Stops the polling and reports the overlay permission as it is now; step is the request code.
     */
    public static void deliverOverlayResult(PermissionFlowOverlayActivity activity, int step) {
        activity.sendServiceAction("permission_overlayer_check_stop");
        activity.notifyFlowDone(step, CaptureState.getInstance().canCapture() ? 1 : -2);
        activity.finishOnce();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CaptureState.getInstance().canCapture()) {
            deliverOverlayResult(this, REQUEST_OVERLAY);
            return;
        }
        sendServiceAction("permission_overlayer_check");
        if (!FloatWindowUtils.requestOverlayPermission(this, REQUEST_OVERLAY)) {
            deliverOverlayResult(this, REQUEST_OVERLAY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERLAY) {
            // Some devices report the new permission state only a moment after the page closes.
            if (DeviceCapabilities.hasDelayedPermissionSync()) {
                handler.postDelayed(new OverlayStepDelayedRunnable(this, requestCode), 500L);
            } else {
                handler.post(new OverlayStepRunnable(this, requestCode));
            }
        }
    }

    /**
     * Brought back over the settings page by the service once the permission is seen.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handler.post(new OverlayStepRunnable(this, REQUEST_OVERLAY));
    }

    @Override
    public void onBackKeyPressed() {
        deliverOverlayResult(this, REQUEST_OVERLAY);
    }
}
