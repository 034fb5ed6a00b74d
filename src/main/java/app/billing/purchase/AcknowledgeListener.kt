/*
 * Handles the Play Billing result of acknowledging one purchase. On success it broadcasts that the
 * billing list should close, then has the repository grant the purchase's non-consumable
 * entitlement. Developer-error and item-not-owned results set a subscription state chosen by a
 * shared boolean flag, and any other code is only logged.
 */
package app.billing.purchase

import android.util.Log
import app.billing3.BillingManager
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlin.jvm.internal.Ref

/**
 * The flag is passed as a Ref.BooleanRef, so whoever creates this listener can still change the
 * value the listener sees.
 */
internal class AcknowledgeListener (private val purchase: Purchase, private val repository: BillingRepository, private val retryOnDeveloperError: Ref.BooleanRef)
    : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                BillingManager.getInstance().sendBillingListCloseBroadcast(repository.application)
                repository.disburseNonConsumableEntitlement(purchase)
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR, BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                Log.e("TAG-tester","BillingClient.BillingResponseCode.DEVELOPER_ERROR: ")
                // the flag is read when the response arrives, not when the listener is created
                if (retryOnDeveloperError.element){
                    // Both error codes take this path: state 2 when the flag is set, state 1
                    // otherwise.
                    BillingManager.getInstance().setSubState(2)
                } else {
                    BillingManager.getInstance().setSubState(1)
                }

            }
            else -> {
                "acknowledgeNonConsumablePurchasesAsync response is ${billingResult.debugMessage}${billingResult.responseCode}".loge()
            }
        }
    }
}
