package app.billing.purchase;

import android.util.Log;

import c.b.a.a.D;
import c.b.a.a.G;
import c.b.a.a.H;

import util.AppUtils;

import java.util.List;

import kotlin.collections.EmptyList;

// Remembers whether any purchase history exists.
public final class PurchaseHistoryListener implements H {

    public static final PurchaseHistoryListener instance = new PurchaseHistoryListener();

    /**
     * Only result code 0 updates the flag; other codes keep the stored value. A null list counts
     * as empty, so false is stored.
     */
    @Override
    public final void a(D billingResult, List<G> purchasesList) {
        Log.e("TAG-dev",":queryPurchasesHistory :code:" + billingResult.a + "size:" + (purchasesList != null ? Integer.valueOf(purchasesList.size()) : null));
        if (billingResult.a == 0) {
            if (!(purchasesList == null ? EmptyList.INSTANCE : purchasesList).isEmpty()) {
                AppUtils.putBoolean("SUB_IS_HAVE_HISTORY", true);
            } else {
                AppUtils.putBoolean("SUB_IS_HAVE_HISTORY", false);
            }
        }
    }


}
