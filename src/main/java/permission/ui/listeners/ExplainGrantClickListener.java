/*
 * Handles the explain page's grant button: it reports an analytics event, completes the flow with
 * (400, 1) and ends the activity.
 */
package permission.ui.listeners;

import android.view.View;

import pubg.assistant.bizpermission.activity.PermissionExplainActivity;

public class ExplainGrantClickListener implements View.OnClickListener {
   public final PermissionExplainActivity activity;

   public ExplainGrantClickListener(PermissionExplainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // With usage access missing, grant sends the same refuse-page event as the close button, so
      // the two clicks cannot be told apart by event name.
      if(PermissionExplainActivity.isUsageMissing(this.activity)) {
         PermissionExplainActivity.reportEvent(this.activity, "datausage_permission_refuse_page_click");
      } else {
         PermissionExplainActivity.reportEvent(this.activity, "main_3perm_retry_page_click_grant");
      }

      this.activity.notifyFlowDone(400, 1);
      this.activity.finishOnce();
   }
}
