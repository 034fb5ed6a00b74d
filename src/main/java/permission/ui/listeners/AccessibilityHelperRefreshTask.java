/*
 * Runnable that ends the held helper activity through finishOnce; it keeps a strong reference to
 * the activity until it runs or is discarded.
 */
package permission.ui.listeners;

import pubg.assistant.bizpermission.activity.PermissionAccessibilityHelperActivity;

public class AccessibilityHelperRefreshTask implements Runnable {
    public final PermissionAccessibilityHelperActivity activity;

    public AccessibilityHelperRefreshTask(PermissionAccessibilityHelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finishOnce();
    }
}
