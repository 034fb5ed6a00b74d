/*
 * Starts a Play Billing purchase for a subscription whose SkuDetails JSON was saved earlier under
 * currentSubOriginJson. It hosts the flow in a one-pixel window that lets touches through. A
 * BillingCloseReceiver registered for billing_close_action is given this activity, and it is
 * unregistered in onDestroy.
 */
package pubg.assistant.pubg.resource.billing;

import util.AppUtils2;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import assistant.util.ToastUtils;
import app.billing3.BillingCloseReceiver;
import app.billing.purchase.BillingRepository;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;

import pubg.assistant.pubg.resource.R;

public class BillingActivity extends AppCompatActivity {

  public BroadcastReceiver closeReceiver;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window win = getWindow();
    win.setGravity(Gravity.TOP | Gravity.START);
    WindowManager.LayoutParams params = win.getAttributes();
    // FLAG_NOT_TOUCHABLE together with the 1x1 size at (0,0) keeps the host window from covering
    // or taking input from what lies below while the billing UI is shown.
    win.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    params.x = 0;
    params.y = 0;
    params.height = 1;
    params.width = 1;
    win.setAttributes(params);
    closeReceiver = new BillingCloseReceiver(this);
    registerReceiver(closeReceiver, new IntentFilter("billing_close_action"));
    String subsJson = AppUtils2.getString("currentSubOriginJson");
    // If the stored string is not valid JSON, new SkuDetails throws JSONException; the
    // no_subs_select toast is shown and the activity finishes without launching billing.
    try {
      BillingRepository repository = BillingRepository.Companion.getInstance(getApplication());
      SkuDetails details = new SkuDetails(subsJson);
      repository.launchBillingFlow(this, details);
    } catch (JSONException e) {
      e.printStackTrace();
      ToastUtils.show(this, getString(R.string.no_subs_select), Toast.LENGTH_SHORT);
      finish();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (closeReceiver != null) unregisterReceiver(closeReceiver);
  }

  @Override public void onResume() {
    super.onResume();
  }
}
