/*
 * Receives product details from Play Billing and sorts them with SkuPriceComparator. When no
 * selection is stored yet, it saves the first product as the default in preferences, then writes
 * every product into the billing database on background coroutines. A failed query shows the debug
 * message in a toast through the purchase listener's fragment activity and logs it.
 */
package app.billing.purchase

import android.widget.Toast
import assistant.util.ToastUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pubg.assistant.pubg.resource.data.entity.AugmentedSkuDetail
import app.billing.BillingPurchaseListener
import util.AppUtils2
import java.util.Collections

internal class SkuDetailsListener (private val repository: BillingRepository) : SkuDetailsResponseListener {

    override fun onSkuDetailsResponse(billingResult: BillingResult,
                                      skuDetailsList: MutableList<SkuDetails>
    ) {
        "querySkuDetailsAsync:billingResult:${billingResult.responseCode}".jsonlog()
        // An OK response with an empty list does nothing beyond logging.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                "querySkuDetailsAsync:skuDebailsList:${skuDetailsList.toString()}".jsonlog()
                if (skuDetailsList.isNotEmpty()) {
                    val comparator = SkuPriceComparator.instance
                    if (skuDetailsList.size > 1) {
                        // The sort is in place, so index 0 below is the first product in
                        // comparator order; a single-item list is left as is.
                        Collections.sort(skuDetailsList, comparator)
                    }
                    val subSelect = AppUtils2.getString("Sub_Select")
                    ": string$subSelect".jsonlog()
                    // the first sorted product becomes the default selection when none is stored yet
                    if (subSelect.isNullOrEmpty()){
                        "skuDetailsList.get(0).originalJson: ${skuDetailsList.get(0).originalJson}".jsonlog()
                        // The period, raw JSON and product id all come from that same first entry;
                        // once "Sub_Select" is non-empty, later responses keep the stored choice.
                        AppUtils2.putString("Sub_Select", skuDetailsList.get(0).subscriptionPeriod)
                        AppUtils2.putString("currentSubOriginJson", skuDetailsList.get(0).originalJson)
                        AppUtils2.putString("sub_product_id", skuDetailsList.get(0).sku)

                    }
                    for (sku in skuDetailsList) {
                        // Each product gets its own new scope with a fresh Job on the IO
                        // dispatcher. No job is kept, so the inserts are neither awaited nor
                        // cancelled and may finish in any order.
                        CoroutineScope(Job() + Dispatchers.IO).launch {
                            val newSku : AugmentedSkuDetail = AugmentedSkuDetail(
                                sku.sku, sku.type, sku.price, sku.title, sku.description, sku.originalJson, sku.subscriptionPeriod, sku.priceCurrencyCode, sku.priceAmountMicros
                            )
                            // Needs repository.database to be set by this point, or the !! throws
                            // inside the coroutine.
                            repository.database!!.getBillingDao().insert(newSku)
                        }
                    }

                }
            }
            else -> {
                // The error is shown only when a purchase listener is set, and that listener must
                // be a BillingPurchaseListener.
                repository.purchaseListener?.let {
                    ToastUtils.show((it as BillingPurchaseListener).listener.fragment.activity, billingResult.debugMessage, Toast.LENGTH_SHORT)
                }
                "querySkuDetailsAsync:else:${billingResult.debugMessage}".loge()

            }
        }

    }

}
