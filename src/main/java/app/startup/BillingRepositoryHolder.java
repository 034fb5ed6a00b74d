package app.startup;

import app.billing.purchase.BillingRepository;
import app.billing.purchase.SubscriptionMarker;

/**
 * Holds the repository passed in; the field is final and never reassigned.
 */
public final class BillingRepositoryHolder implements SubscriptionMarker {
    public final BillingRepository repository;

    public BillingRepositoryHolder(BillingRepository repository) {
        this.repository = repository;
    }
}
