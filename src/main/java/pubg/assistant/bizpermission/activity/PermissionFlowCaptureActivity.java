package pubg.assistant.bizpermission.activity;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import app.status.CaptureState;
import permission.ui.listeners.CaptureActivityRunnable;
import pubg.assistant.bizpermission.R;

/**
 * Flow step "capture": asks for the screen-capture consent with the system dialog and keeps the
 * granted result in CaptureState. A hint is shown behind the dialog.
 */
public class PermissionFlowCaptureActivity extends AbsPermissionActivity {

    public static final int REQUEST_CAPTURE = 201;

    public View guideLayout;
    public Handler handler = new Handler(Looper.getMainLooper());

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, PermissionFlowCaptureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }

    public static View getGuideLayout(PermissionFlowCaptureActivity activity) {
        return activity.guideLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_flow_capture_layout);
        guideLayout = findViewById(R.id.permission_flow_capture_guide);
        if (CaptureState.getInstance().hasCaptureIntent()) {
            notifyFlowDone(REQUEST_CAPTURE, 1);
            finishOnce();
            return;
        }
        try {
            MediaProjectionManager projectionManager =
                    (MediaProjectionManager) getApplicationContext().getSystemService(MEDIA_PROJECTION_SERVICE);
            startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_CAPTURE);
            handler.post(new CaptureActivityRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            notifyFlowDone(REQUEST_CAPTURE, -2);
            finishOnce();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE) {
            if (resultCode == RESULT_OK && data != null) {
                CaptureState.getInstance().captureIntent = data;
                notifyFlowDone(requestCode, 1);
            } else {
                notifyFlowDone(requestCode, -2);
            }
            finishOnce();
        }
    }

    @Override
    public void onBackKeyPressed() {
        notifyFlowDone(REQUEST_CAPTURE, -2);
        finishOnce();
    }
}
