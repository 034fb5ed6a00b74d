/*
 * Purchase marker that only carries the subscribe click listener which created it and adds no
 * behaviour of its own.
 */
package app.billing;

import app.billing.purchase.PurchaseMarker;

public final class BillingPurchaseListener implements PurchaseMarker {
    public final SubscribeClickListener listener;

    public BillingPurchaseListener(SubscribeClickListener listener) {
        this.listener = listener;
    }
}
