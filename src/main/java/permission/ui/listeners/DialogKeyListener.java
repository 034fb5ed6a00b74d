/*
 * Handles key presses on the dialog: a back press notifies the flow with (400, 1) and, if
 * finishOnce returns true, reports prompt click code 3.
 */
package permission.ui.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import pubg.assistant.bizpermission.activity.PermissionDialogActivity;

public class DialogKeyListener implements DialogInterface.OnKeyListener {
   public final PermissionDialogActivity activity;

   public DialogKeyListener(PermissionDialogActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      // Every other key is ignored.
      if(keyCode == KeyEvent.KEYCODE_BACK) {
         this.activity.notifyFlowDone(400, 1);
         if(this.activity.finishOnce()) {
            this.activity.reportPromptClick(3);
         }
      }

      // Returning false leaves the key event unconsumed, so the dialog's default back handling
      // still runs afterwards and can cancel and dismiss it.
      return false;
   }
}
