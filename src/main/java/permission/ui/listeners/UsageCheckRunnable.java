/*
 * Asks the usage activity to send the "permission_usage_check" service action.
 */
package permission.ui.listeners;

import pubg.assistant.floatview.util.FloatWindowUtils;

import pubg.assistant.bizpermission.activity.PermissionFlowUsageActivity;

public class UsageCheckRunnable implements Runnable {
   public final PermissionFlowUsageActivity activity;

   public UsageCheckRunnable(PermissionFlowUsageActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      // On ROMs where isNotSpecialRom is false, nothing is sent.
      if(FloatWindowUtils.isNotSpecialRom()) {
         this.activity.sendServiceAction("permission_usage_check");
      }

   }
}
