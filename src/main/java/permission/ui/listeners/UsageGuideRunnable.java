/*
 * Opens the usage-access guide screen. It picks the newer or older guide activity from device
 * capability checks, passes the activity's inFlow flag along, and starts the guide from the
 * application context.
 */
package permission.ui.listeners;

import android.content.Intent;

import assistant.util.DeviceCapabilities;

import pubg.assistant.bizpermission.activity.PermissionFlowUsageActivity;
import pubg.assistant.bizpermission.animation.PermissionUseageGuideActivity;
import pubg.assistant.bizpermission.animation.PermissionUseageOldGuideActivity;
import pubg.assistant.common.app.BaseApplication;

public class UsageGuideRunnable implements Runnable {
    public final PermissionFlowUsageActivity activity;

    public UsageGuideRunnable(PermissionFlowUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The newer guide is the default.
        Intent intent = PermissionUseageGuideActivity.createIntent(BaseApplication.instance);
        // The older guide replaces it only when both the usage UI check and the settings UI check
        // return false.
        if (!DeviceCapabilities.isModernUsageUi() && !DeviceCapabilities.isModernSettingsUi()) {
            intent = PermissionUseageOldGuideActivity.createIntent(BaseApplication.instance);
        }
        // inFlow is read when the runnable runs, not when it is created, so later changes to the
        // field are passed on.
        intent.putExtra("inflow", activity.inFlow);
        BaseApplication.instance.startActivity(intent);
    }
}
