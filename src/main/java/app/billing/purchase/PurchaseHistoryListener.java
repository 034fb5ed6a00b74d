/*
 * Receives the billing client's purchase-history result and stores whether any past purchase
 * exists, under the SUB_IS_HAVE_HISTORY flag in app preferences.
 */
package app.billing.purchase;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import util.AppUtils2;

import java.util.List;

import kotlin.collections.EmptyList;

// Remembers whether any purchase history exists.
public final class PurchaseHistoryListener implements PurchaseHistoryResponseListener {

    /**
     * Shared instance; the listener keeps no state of its own.
     */
    public static final PurchaseHistoryListener instance = new PurchaseHistoryListener();

    @Override
    public final void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchasesList) {
        Log.e("TAG-dev",":queryPurchasesHistory :code:" + billingResult.getResponseCode() + "size:" + (purchasesList != null ? Integer.valueOf(purchasesList.size()) : null));
        // Only response code 0 (OK in the billing library) updates the flag; any other code leaves
        // the earlier stored value untouched.
        if (billingResult.getResponseCode() == 0) {
            // A null list counts as empty, so it stores false instead of throwing.
            if (!(purchasesList == null ? EmptyList.INSTANCE : purchasesList).isEmpty()) {
                AppUtils2.putBoolean("SUB_IS_HAVE_HISTORY", true);
            } else {
                AppUtils2.putBoolean("SUB_IS_HAVE_HISTORY", false);
            }
        }
    }


}
