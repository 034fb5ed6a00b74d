/*
 * Cancelling an Android dialog also dismisses it, so the dismiss listener's handling still runs;
 * here both the constructor and onCancel have empty bodies.
 */
package permission.ui.listeners;

import android.content.DialogInterface;

import pubg.assistant.bizpermission.activity.PermissionDialogActivity;

public class DialogCancelListener implements DialogInterface.OnCancelListener {
   public DialogCancelListener(PermissionDialogActivity activity) {
   }

   @Override
   public void onCancel(DialogInterface dialog) {
   }
}
