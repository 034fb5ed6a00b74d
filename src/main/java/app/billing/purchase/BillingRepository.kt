/*
 * Wraps a single Play Billing client for subscriptions: `getInstance` builds and connects the
 * client once, and the setup callback then loads SKU details for the configured ids and queries
 * owned purchases. Purchases, whether from a finished billing flow or from a query, go through
 * `processPurchases` on a background coroutine, which drops pending and unverified ones and keeps
 * those whose sku is in the configured id list. Those are acknowledged if needed and then mapped
 * to a subscription state on `BillingManager`. Payment outcomes are logged as analytics events.
 * Callers reach the class only through `getInstance`, since the constructor is private.
 */
package app.billing.purchase

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing3.BillingManager
import app.startup.BillingRepositoryHolder
import assistant.constants.AssistantConfig
import assistant.util.ToastUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import pubg.assistant.pubg.resource.R
import pubg.assistant.pubg.resource.billing.DialogActivity
import pubg.assistant.pubg.resource.billing.billingrepo.SubsSkuDetailsListLiveData
import pubg.assistant.pubg.resource.data.base.BillingDatabase
import pubg.assistant.pubg.resource.data.entity.AugPurchase
import pubg.assistant.pubg.resource.data.entity.AugmentedSkuDetail
import util.AppUtils2
import java.util.HashMap
import java.util.HashSet

/**
 * Acts as both the purchase-update and the connection-state listener for its own client, so every
 * billing result for this client lands in the two override methods below.
 */
class BillingRepository private constructor(val application: Application) : PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Created empty on first access; nothing in this class posts a value to it.
     */
    val subsSkuDetailsListLiveData: LiveData<List<SkuDetails>> by lazy { MutableLiveData<List<SkuDetails>>() }
    @JvmField
    val subsSkuDetailsDelegate: Lazy<LiveData<List<AugmentedSkuDetail>>> = lazy(SubsSkuDetailsListLiveData(this))
    lateinit var playStoreBillingClient: BillingClient

    @JvmField
    var listener: SubscriptionMarker? = null
    @JvmField
    var purchaseListener: PurchaseMarker? = null
    var database: BillingDatabase? = null

    companion object {
        @Volatile
        private var INSTANCE: BillingRepository? = null
        /**
         * Double-checked locking: the volatile read skips the lock once set, and the second check
         * inside synchronized stops two threads that both saw null from building two clients.
         */
        fun getInstance(application: Application) =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingRepository(application).also { INSTANCE = it }
            }
    }

    init {
        val applicationContext = application.applicationContext
            ?: throw IllegalArgumentException("Please provide a valid Context.")
        // The client must exist before `startConnection`, which reads `isReady` on it.
        playStoreBillingClient = BillingClient.newBuilder(applicationContext).enablePendingPurchases().setListener(this).build()
        // Connecting here lets `onBillingSetupFinished` drive the first SKU and purchase queries
        // without any outside call.
        startConnection()
        database = BillingDatabase.getInstance()
    }

    // 谷歌支付返回结果回调
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        // Sent before the response code is examined, so it goes out for every outcome.
        BillingManager.getInstance().sendBillingCloseBroadcast(application)
        // Codes follow `BillingClient.BillingResponseCode`: 0 OK, 3 billing unavailable, 7 item
        // already owned, -1 service disconnected.
        when (billingResult.responseCode) {
            0 -> {
                // A null list with OK skips processing, but the success event is still logged.
                list?.let { processPurchases(it.toSet()) }
                val map = HashMap<String, Any>()
                map["package"] = BillingManager.getInstance().getSubProductId()
                AppUtils2.logEvent("main_payment_suceess", map)
            }
            3 -> {
                val intent = Intent(application, DialogActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                application.startActivity(intent)
            }
            7 -> {
                // Already owned: re-reading purchases lets the owned subscription be processed
                // again so its state is set, while the attempt is still reported as failed.
                queryActivePurchases()
                reportPaymentFailed(billingResult.responseCode, billingResult.debugMessage)
            }
            -1 -> {
                // Reconnect is requested before the dialog is shown, so a later purchase attempt
                // can find the client ready.
                startConnection()
                val intent = Intent(application, DialogActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                application.startActivity(intent)
                reportPaymentFailed(billingResult.responseCode, billingResult.debugMessage)
            }
            else -> {
                reportPaymentFailed(billingResult.responseCode, billingResult.debugMessage)
            }
        }
    }

    // 网络连接建立回调
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            0 -> {
                // Only a successful setup queries SKU details and owned purchases; a failed setup
                // retries nothing here.
                val skuList = AssistantConfig.assistantIds
                querySkuDetailsAsync("subs", skuList)
                queryActivePurchases()
                // 订阅监听存在时查询订阅购买历史
                val subscriptionMarker = listener
                if (subscriptionMarker != null) {
                    // The cast throws ClassCastException if the listener is any implementation
                    // other than BillingRepositoryHolder.
                    val repository = (subscriptionMarker as BillingRepositoryHolder).repository
                    // This check may itself restart the connection when disconnected, and then the
                    // history query is skipped.
                    if (repository.isSubscriptionSupported()) {
                        repository.playStoreBillingClient.queryPurchaseHistoryAsync("subs", PurchaseHistoryListener.instance)
                    }
                }
            }
            else -> {
                // 连接失败时订阅监听无需处理
            }
        }
    }

    // 查询用户过去购买商品
    fun queryActivePurchases() {
        // Starts empty so `processPurchases` runs even without results; an empty set ends in
        // `acknowledgeNewPurchases` setting state 2 if `SUB_IS_HAVE_HISTORY` is true, else 1.
        val purchasesSet = HashSet<Purchase>()
        if (isSubscriptionSupported()) {
            // A failed query carries a null list, so no purchases are added.
            val result: Purchase.PurchasesResult = playStoreBillingClient.queryPurchases("subs")
            result.purchasesList?.let { purchasesSet.addAll(it) }
        }
        processPurchases(purchasesSet)
    }

    private fun isPurchaseValid(purchase: Purchase): Boolean {
        // Checks the purchase JSON against its signature with the key from `Security`; failing
        // purchases are never granted.
        return Security.verifyPurchase(Security.getBase64PublicKey(), purchase.originalJson, purchase.signature)
    }

    // 判断设备是否支持订阅
    fun isSubscriptionSupported(): Boolean {
        // 订阅功能的检查结果
        val billingResult: BillingResult = playStoreBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        // On -1 (disconnected) a reconnect is started and false is returned, so the current caller
        // gets no subscription features until a later call.
        when (billingResult.responseCode) {
            0 -> {
                return true
            }
            -1 -> {
                startConnection()
                return false
            }
            else -> {
                return false
            }
        }
    }

    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        // A SKU with blank JSON only shows a toast; no billing flow starts.
        if (skuDetails.originalJson == null || skuDetails.originalJson.toString().isBlank()) {
            ToastUtils.show(
                activity,
                activity.getString(R.string.no_subs_select), Toast.LENGTH_SHORT
            )
            return
        }
        val p = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        // The purchase outcome comes back through onPurchasesUpdated, not through this method.
        playStoreBillingClient.launchBillingFlow(activity, p)
    }

    // 用户更新可用商品列表和价格信息
    fun querySkuDetailsAsync(skuType: String, skuList: List<String>) {
        val skus = ArrayList(skuList)
        // Each call makes a fresh listener bound to this repository, which receives the async
        // result.
        var listener: SkuDetailsListener=SkuDetailsListener(this)

        val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build()
        playStoreBillingClient.querySkuDetailsAsync(params, listener)
    }

    fun querySkuDetails(skuType: String) {
        // This always queries the "subs" list from AssistantConfig, whatever skuType holds.
        val skuList = AssistantConfig.assistantIds
        querySkuDetailsAsync("subs", skuList)
    }

    // 启动网络连接
    fun startConnection(): Boolean {
        // Returns false only when the client is already ready. Every other path returns true.
        if (playStoreBillingClient.isReady) {
            return false
        }
        // The outcome arrives through the connection callback.
        playStoreBillingClient.startConnection(this)
        return true
    }

    // 后台线程处理购买结果
    fun processPurchases(purchasesResult: Set<Purchase>) =
        CoroutineScope(Job() + Dispatchers.Default).launch {
            val validPurchases = HashSet<Purchase>(purchasesResult.size)
            // Pending purchases are left out until a later update reports them purchased; all
            // others must also pass the signature check.
            purchasesResult.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    // 待处理的购买暂不发放权益
                } else if (isPurchaseValid(purchase)) {
                    validPurchases.add(purchase)
                }
            }

            val acknowledgedPurchases = ArrayList<Purchase>()
            val acknowledgableSubscriptions = ArrayList<Purchase>()

            // Only purchases whose sku is in the configured id list are passed on to be
            // acknowledged and granted.
            validPurchases.forEach { purchase ->
                if (AssistantConfig.assistantIds.contains(purchase.sku)) {
                    acknowledgableSubscriptions += purchase
                } else {
                    acknowledgedPurchases += purchase
                }
            }

            // Handle new user purchases for view.
            acknowledgeNewPurchases(acknowledgableSubscriptions)
        }

    // 用于用户确认订阅
    private fun acknowledgeNewPurchases(list: List<Purchase>) {
        // Held in a `BooleanRef` so every `AcknowledgeListener` created below gets the same flag
        // object.
        val isHaveHistory = Ref.BooleanRef()
        isHaveHistory.element = AppUtils2.getBoolean("SUB_IS_HAVE_HISTORY")
        // No subscription at all gives state 2 when the stored history flag is true, else 1; the
        // loop below then does nothing.
        if (list.isEmpty()) {
            BillingManager.getInstance().setSubState(if (isHaveHistory.element) 2 else 1)
        }
        for (purchase in list) {
            // Already acknowledged purchases are granted at once; the rest go to
            // `acknowledgePurchase` with a listener that holds the purchase and this repository.
            if (purchase.isAcknowledged) {
                disburseNonConsumableEntitlement(purchase)
                continue
            }
            // The token is read from "token", with "purchaseToken" as the fallback.
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()

            val acknowledgePurchaseListener = AcknowledgeListener(purchase, this, isHaveHistory)
            playStoreBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseListener)
        }
    }

    // 确认购买时绑定权限和反馈结果
    fun disburseNonConsumableEntitlement(purchase: Purchase) =
        // 后台子线程进入权限购买
        CoroutineScope(Job() + Dispatchers.Default).launch {
            val sku = purchase.sku
            // A null sku ends the coroutine with no state change.
            sku ?: return@launch
            // Only these three skus set a state; any other sku leaves it unchanged.
            when (sku) {
                "assistant_10001",
                "assistant10002",
                "assistant10003" ->
                    try {
                        // The purchase's raw JSON is parsed into `AugPurchase` to read its
                        // auto-renew flag.
                        val mpurchase =
                            (com.google.gson.Gson().fromJson(
                                purchase.originalJson,
                                AugPurchaseTypeToken().type
                            ) as AugPurchase)

                        // 添加用户是否是正常购买
                        if (mpurchase.isAutoRenewing) {
                            BillingManager.getInstance().setSubState(0)
                        } else {
                            BillingManager.getInstance().setSubState(3)
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                    }

                else -> null
            }
        }

    fun reportPaymentFailed(
        responseCode: Int,
        debugMessage: String
    ) {
        // The event carries the billing response code, the library's debug text and the current
        // sub product id from `BillingManager`.
        val map = HashMap<String, Any>()
        map["responseCode"] = responseCode
        map["debugMessage"] = debugMessage
        map["package"] = BillingManager.getInstance().getSubProductId()
        AppUtils2.logEvent("main_payment_failed ", map)
    }
}
