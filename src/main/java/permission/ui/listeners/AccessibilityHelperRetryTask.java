/*
 * Runnable whose run only calls finishOnce on the held helper activity, exactly as the refresh
 * task does.
 */
package permission.ui.listeners;

import pubg.assistant.bizpermission.activity.PermissionAccessibilityHelperActivity;

public class AccessibilityHelperRetryTask implements Runnable {
   public final PermissionAccessibilityHelperActivity activity;

   public AccessibilityHelperRetryTask(PermissionAccessibilityHelperActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.finishOnce();
   }
}
