/*
 * On dismiss, notifies the flow with (400, 1) and reports prompt click code 2 if finishOnce
 * returns true. The button and back-key listeners make the same calls, so each handler's report
 * depends on its own finishOnce result.
 */
package permission.ui.listeners;

import android.content.DialogInterface;

import pubg.assistant.bizpermission.activity.PermissionDialogActivity;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final PermissionDialogActivity activity;

    public DialogDismissListener(PermissionDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.activity.notifyFlowDone(400, 1);
        if (this.activity.finishOnce()) {
            this.activity.reportPromptClick(2);
        }
    }
}
