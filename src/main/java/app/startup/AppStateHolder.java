package app.startup;

import app.billing.purchase.BillingRepository;
import app.billing.purchase.SubscriptionMarker;

/**
 * Holds the repository passed in; the field is final and never reassigned.
 */
public final class AppStateHolder implements SubscriptionMarker {
    public final BillingRepository state;

    public AppStateHolder(BillingRepository state) {
        this.state = state;
    }
}
