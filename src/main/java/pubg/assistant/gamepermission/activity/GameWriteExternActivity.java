/*
 * Obtains storage read and write permission for the permission flow, then closes. If write access
 * is already granted, onCreate reports true at once; otherwise it asks the system for write and
 * read access. The answer arrives in onRequestPermissionsResult, which reports it through
 * finishCurrent on PermissionFlowManager's shared instance and finishes.
 */
package pubg.assistant.gamepermission.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import permission.flow.PermissionFlowManager;

/**
 * 存储读写权限申请
 */

public class GameWriteExternActivity extends BaseGamePermissionActivity {

    /**
     * This is 400, distinct from the capture activity's 200.
     */
    static final int REQUEST_CODE_WRITE_EXTERNAL = REQUEST_CODE_BASE + 300;

    public static final String TAG = "GameWriteExternActivity";


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Maps an activity result with the storage request code to finishCurrent, OK to true and
        // CANCELED to false; other results only finish.
        if (requestCode == REQUEST_CODE_WRITE_EXTERNAL) {
            if (resultCode == RESULT_OK) {
                PermissionFlowManager.PermissionFlowHolder.instance.finishCurrent(true);
                finishOnce();
                return;

            } else if (resultCode == RESULT_CANCELED) {
                PermissionFlowManager.PermissionFlowHolder.instance.finishCurrent(false);
                finishOnce();
                return;
            }
        }
        finishOnce();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only write access is checked, so when it is granted the flow step completes without a
        // prompt and read access is not checked.
        boolean hasPermission = (getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED);
        if (hasPermission) {
            PermissionFlowManager.PermissionFlowHolder.instance.finishCurrent(true);
            finishOnce();
        } else {
            // requestPermission, 走系统
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_CODE_WRITE_EXTERNAL);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_WRITE_EXTERNAL) {
            // Only the first entry, write access, decides the outcome. An empty grantResults,
            // which the system returns when the request is interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PermissionFlowManager.PermissionFlowHolder.instance.finishCurrent(true);
            } else {
                PermissionFlowManager.PermissionFlowHolder.instance.finishCurrent(false);
            }

        }
        // Finishes for any request code, once, through finishOnce.
        finishOnce();
    }


}
