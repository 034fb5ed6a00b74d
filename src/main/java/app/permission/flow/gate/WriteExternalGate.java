/*
 * Flow handler for the external storage write step, using the AndroidX ContextCompat runtime
 * permission check on the application context.
 */
package app.permission.flow.gate;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.model.PermissionFlowItem;
import app.permission.flow.step.WriteExternalStep;
import app.permission.flow2.PermissionFlowHandler;

public class WriteExternalGate extends PermissionFlowHandler {

    public WriteExternalGate(PermissionFlowItem flowItem) {
        super(flowItem);
        launcher = new WriteExternalStep(flowItem);
    }

    @Override
    public boolean shouldSkip() {
        // checkSelfPermission returns an int code, either PERMISSION_GRANTED or PERMISSION_DENIED,
        // so comparing with PERMISSION_GRANTED turns it into the boolean the skip check needs.
        return ContextCompat.checkSelfPermission(BaseApplication.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Done on that same grant, or once flowItem.itemId has reached zero or below, whichever comes
     * first.
     */
    @Override
    public boolean isDone() {
        // Same check as shouldSkip, but itemId is tested first, so an item with id 0 or below
        // short-circuits and no permission lookup runs.
        return flowItem.itemId <= 0 || ContextCompat.checkSelfPermission(BaseApplication.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
