/*
 * Handles the explain page's close button: it reports an analytics event, cancels the flow, shows
 * a failure toast, then ends the activity.
 */
package permission.ui.listeners;

import android.view.View;
import android.widget.Toast;

import assistant.util.ToastUtils;
import pubg.assistant.bizpermission.R;
import pubg.assistant.bizpermission.activity.PermissionExplainActivity;

public class ExplainCloseClickListener implements View.OnClickListener {
   public final PermissionExplainActivity activity;

   public ExplainCloseClickListener(PermissionExplainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // When usage access is missing, the refuse-page event is sent; otherwise the retry-page
      // close event with the "closeBtn" tag.
      if(PermissionExplainActivity.isUsageMissing(this.activity)) {
         PermissionExplainActivity.reportEvent(this.activity, "datausage_permission_refuse_page_click");
      } else {
         PermissionExplainActivity.reportEventWithClose(this.activity, "main_3perm_retry_page_click_close", "closeBtn");
      }

      // The flow is cancelled here rather than completed, unlike the grant button, which calls
      // notifyFlowDone.
      this.activity.notifyFlowCancel();
      // The toast uses the application context, so it does not depend on the activity that
      // finishOnce is about to end.
      ToastUtils.show(this.activity.getApplicationContext(), this.activity.getString(R.string.permission_failed_to_get_permission), Toast.LENGTH_SHORT);
      this.activity.finishOnce();
   }
}
