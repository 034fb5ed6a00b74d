/*
 * On a button click, notifies the dialog activity's flow with (400, 1), then reports prompt click
 * code 1 only if finishOnce returns true.
 */
package permission.ui.listeners;

import android.view.View;

import pubg.assistant.bizpermission.activity.PermissionDialogActivity;

public class DialogButtonClickListener implements View.OnClickListener {
   public final PermissionDialogActivity activity;

   public DialogButtonClickListener(PermissionDialogActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // The notification comes before finishOnce, so it is sent even when finishOnce returns
      // false.
      this.activity.notifyFlowDone(400, 1);
      if(this.activity.finishOnce()) {
         this.activity.reportPromptClick(1);
      }

   }
}
