/*
 * Runnable that starts the helper activity's permission flow through the static
 * startPermissionFlow, passing the activity captured at construction.
 */
package permission.ui.listeners;

import pubg.assistant.bizpermission.activity.PermissionAccessibilityHelperActivity;

public class AccessibilityHelperInitTask implements Runnable {
   public final PermissionAccessibilityHelperActivity activity;

   public AccessibilityHelperInitTask(PermissionAccessibilityHelperActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      PermissionAccessibilityHelperActivity.startPermissionFlow(this.activity);
   }
}
