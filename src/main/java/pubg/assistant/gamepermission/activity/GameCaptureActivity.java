/*
 * Asks the user for screen-capture consent as soon as it is created, passes the outcome to a game
 * service, and closes. onCreate launches the system capture prompt with request code 200.
 * onActivityResult stores the returned data in CaptureState and calls notifyPermissionResult with
 * 1 for OK or -2 for cancel; a launch failure also reports -2. notifyPermissionResult starts the
 * service with the stored intent and code at most once per activity, then clears the capture flag.
 */
package pubg.assistant.gamepermission.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.bugly.crashreport.CrashReport;

import app.status.CaptureState;

import pubg.assistant.common.app.BaseApplication;

/**
 * 截图权限申请
 */


public class GameCaptureActivity extends BaseGamePermissionActivity {


    public static final String TAG = "GameCaptureActivity";

    public MediaProjectionManager projectionManager;


    /**
     * Starts from the application context, which requires FLAG_ACTIVITY_NEW_TASK, and keeps the
     * activity out of recents. Launch errors are printed and sent to the crash reporter instead of
     * thrown.
     */
    public static void launchCapture() {
        try {
            Intent ix = new Intent(BaseApplication.instance, GameCaptureActivity.class);
            ix.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.instance.startActivity(ix);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }



    /**
     * The first call on this instance sends an explicit intent to the service with CaptureState's
     * stored capture data and the result code, then clears that data. Later calls send nothing.
     * captureFlag is reset to false on every call, including when sending fails.
     */
    public void notifyPermissionResult(int capture, int result) {
        if (permissionRequesting.compareAndSet(false, true)) {
            try {
                ComponentName component = new ComponentName(BaseApplication.instance.getPackageName(), "com.valrono.assistant.service.GameService");
                Intent intent = new Intent("action_permission_init");
                intent.setComponent(component);
                intent.putExtra("capture_intent", CaptureState.getInstance().captureIntent);
                intent.putExtra("result_code", result);
                BaseApplication.instance.startService(intent);
                CaptureState.getInstance().captureIntent = null;

            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
        }
        CaptureState.getInstance().captureFlag.set(false);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_BASE + 100 is 200, the code used in onCreate. A result other than OK or
        // CANCELED, or any other request code, finishes without notifying the service.
        if (requestCode == REQUEST_CODE_BASE + 100) {
            if (resultCode == RESULT_OK) {
                // SCREEN_CAPTURE 可以使用了
                CaptureState.getInstance().captureIntent = data;
                // The data must be stored before notifying, because notifyPermissionResult reads
                // it from CaptureState and then clears it.
                notifyPermissionResult(requestCode, 1);
                finishOnce();
                return;

            } else if (resultCode == RESULT_CANCELED) {
                notifyPermissionResult(requestCode, -2);
                finishOnce();
                return;
            }
        }
        finishOnce();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        projectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(MEDIA_PROJECTION_SERVICE);

        try {
            // return skips the failure path; the user's answer arrives later in onActivityResult.
            startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_CODE_BASE + 100);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            // If the prompt cannot be shown, the service receives -2, the same code as a user
            // cancel.
            notifyPermissionResult(REQUEST_CODE_BASE + 100, -2);
            finishOnce();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }
}
