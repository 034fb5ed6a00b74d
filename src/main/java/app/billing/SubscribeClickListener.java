/*
 * On a subscribe tap, asks the application-wide billing repository to query subscription SKU
 * details. It then registers a purchase listener that wraps this click listener.
 */
package app.billing;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import app.billing.purchase.BillingRepository;

import com.valrono.assistant.fragment.BillingFragment;

public final class SubscribeClickListener implements View.OnClickListener {
    public final BillingFragment fragment;

    public SubscribeClickListener(BillingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View it) {
        Activity activity = this.fragment.getActivity();
        Application application = activity != null ? activity.getApplication() : null;
        // A fragment detached from its activity makes the tap throw NullPointerException instead
        // of returning quietly.
        if (application == null) {
            throw new NullPointerException();
        }
        BillingRepository.Companion.getInstance(application).querySkuDetails("subs");
        // The activity is fetched and checked again before the purchase listener is registered.
        activity = this.fragment.getActivity();
        application = activity != null ? activity.getApplication() : null;
        if (application == null) {
            throw new NullPointerException();
        }
        BillingRepository.Companion.getInstance(application).purchaseListener = new BillingPurchaseListener(this);
    }
}
