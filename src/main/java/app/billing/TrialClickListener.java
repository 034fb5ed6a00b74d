package app.billing;

import android.view.View;

import app.billing3.BillingManager;

import com.valrono.assistant.fragment.BillingFragment;

import java.util.HashMap;

import util.AppUtils2;

/**
 * On a trial tap, starts the billing flow from the fragment's activity. It then logs a
 * main_click_trial event with the subscription product id under the key "package".
 */
public final class TrialClickListener implements View.OnClickListener {
    public final BillingFragment fragment;

    public TrialClickListener(BillingFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // Billing is launched before the event is built, so an exception while logging cannot stop
        // the purchase flow from starting.
        BillingManager.getInstance().startBillingActivity(this.fragment.getActivity());
        HashMap<String, Object> eventMap = new HashMap<>();
        BillingManager billingManager = BillingManager.getInstance();
        String productId = billingManager.getSubProductId();
        eventMap.put("package", productId);
        AppUtils2.logEvent("main_click_trial", eventMap);
    }
}
