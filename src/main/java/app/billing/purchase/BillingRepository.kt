package app.billing.purchase

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing3.BillingManager
import app.subscription.listener.impl.SubscriptionMarkerImpl
import assistant.constants.Constants
import assistant.util.ToastUtils
import c.b.a.a.A
import c.b.a.a.B
import c.b.a.a.D
import c.b.a.a.E
import c.b.a.a.F
import c.b.a.a.I
import c.b.a.a.J
import c.b.a.a.f_2
import c.b.a.a.k
import c.b.a.a.l
import c.b.a.a.p
import c.b.a.a.s
import c.b.a.a.t
import c.b.a.a.u
import c.b.a.a.v
import c.b.a.a.z
import c.b.a.b.a_2
import com.android.billingclient.api.ProxyBillingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import pubg.assistant.pubg.resource.R
import pubg.assistant.pubg.resource.billing.DialogActivity
import pubg.assistant.pubg.resource.data.base.BillingDatabase
import pubg.assistant.pubg.resource.data.entity.AugPurchase
import util.AppUtils2
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * The repository passes itself as listener to the billing client in init and in startConnection,
 * so both overloads of a() receive the client's callbacks.
 */
class BillingRepository private constructor(private val application: Application) : I, A {
    val subsSkuDetailsListLiveData: LiveData<List<J>> by lazy { MutableLiveData<List<J>>() }
    lateinit var playStoreBillingClient: f_2

    var listener: SubscriptionMarker? = null
    var purchaseListener: PurchaseMarker? = null
    private lateinit var localCacheBillingClient: BillingDatabase

    companion object {
        @Volatile
        private var INSTANCE: BillingRepository? = null
        /**
         * Double-checked locking. The volatile field lets the unlocked read see a fully built
         * instance. Only the first caller's Application is kept, and later arguments are ignored.
         */
        fun getInstance(application: Application) =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingRepository(application).also { INSTANCE = it }
            }
    }

    init {
        val applicationContext = application.applicationContext
            ?: throw IllegalArgumentException("Please provide a valid Context.")
        playStoreBillingClient = z(applicationContext, 0, 0, true, this)
        // Binding is asynchronous, so the connection callback may run after init. listener is
        // still null at construction, so the first connect skips the history query unless a
        // listener is set first.
        startConnection()
        localCacheBillingClient = BillingDatabase.getInstance()
    }

    // 谷歌支付返回结果回调
    override fun a(billingResult: D, list: List<F>?) {
        BillingManager.getInstance().bindApplication(application)
        // The codes follow the Play Billing response codes: 0 OK, 3 billing unavailable, 7 item
        // already owned, -1 service disconnected.
        when (billingResult.a) {
            0 -> {
                // A null list skips processing, but the success event is still logged.
                list?.let { processPurchases(it.toSet()) }
                val map = HashMap<String, Any>()
                map["package"] = BillingManager.getInstance().getPurchasePackage()
                AppUtils2.logEvent("main_payment_suceess", map)
            }
            3 -> {
                val intent = Intent(application, DialogActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                application.startActivity(intent)
            }
            7 -> {
                // An already-owned item is re-queried so the entitlement is restored locally. It
                // is still reported as a failure.
                queryActivePurchases()
                reportPaymentFailed(billingResult.a, billingResult.b)
            }
            -1 -> {
                // The dialog is shown at once. The reconnect result arrives later through the
                // connection callback.
                startConnection()
                val intent = Intent(application, DialogActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                application.startActivity(intent)
                reportPaymentFailed(billingResult.a, billingResult.b)
            }
            else -> {
                reportPaymentFailed(billingResult.a, billingResult.b)
            }
        }
    }

    // 网络连接建立回调
    override fun a(billingResult: D) {
        when (billingResult.a) {
            0 -> {
                val skuList = Constants.GameSku.SUBS_SKUS
                querySkuDetailsAsync("subs", skuList)
                queryActivePurchases()
                // 订阅监听存在时查询订阅购买历史
                val subscriptionMarker = listener
                if (subscriptionMarker != null) {
                    // The cast throws ClassCastException if the listener is any implementation
                    // other than SubscriptionMarkerImpl.
                    val repository = (subscriptionMarker as SubscriptionMarkerImpl).repository
                    if (repository.isSubscriptionSupported()) {
                        val client = repository.playStoreBillingClient as z
                        val historyListener = SubsHistoryListener
                        if (!client.a()) {
                            historyListener.a(E.o, null)
                        } else {
                            // When the client is not ready, the history listener receives E.o
                            // directly instead of a query.
                            client.a(k(client, "subs", historyListener), 30000L, l(client, historyListener))
                        }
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
        val purchasesSet = HashSet<F>()
        if (isSubscriptionSupported()) {
            val client = playStoreBillingClient as z
            val result: F.a_2 = if (!client.a()) {
                F.a_2(E.o, null)
            } else if (TextUtils.isEmpty("subs")) {
                a_2.c("BillingClient", "Please provide a valid SKU type.")
                F.a_2(E.f, null)
            } else {
                // The caller is blocked for up to 5000 ms. A timeout or cancellation yields E.p,
                // and any other exception yields E.k. All of these carry a null list, so no
                // purchases are added.
                val future: Future<*> = client.a(v(client, "subs"), 5000L, null)
                try {
                    future.get(5000L, TimeUnit.MILLISECONDS) as F.a_2
                } catch (e: TimeoutException) {
                    F.a_2(E.p, null)
                } catch (e: CancellationException) {
                    F.a_2(E.p, null)
                } catch (e: Exception) {
                    F.a_2(E.k, null)
                }
            }
            result.a?.let { purchasesSet.addAll(it) }
        }
        // This runs even when the query failed or found nothing. An empty set ends in
        // acknowledgeNewPurchases with an empty list, which marks the subscription state as 1 or
        // 2.
        processPurchases(purchasesSet)
    }

    private fun isPurchaseValid(purchase: F): Boolean {
        // Purchases that fail verification are dropped without any log or event.
        return Security.verifyPurchase(Security.getBase64PublicKey(), purchase.a, purchase.b)
    }

    // 判断设备是否支持订阅
    fun isSubscriptionSupported(): Boolean {
        val client = playStoreBillingClient as z
        // 订阅功能的检查结果
        val billingResult: D = if (!client.a()) {
            E.o
        } else if (client.j) {
            E.n
        } else {
            E.h
        }
        when (billingResult.a) {
            0 -> {
                return true
            }
            -1 -> {
                // A disconnected result starts a reconnect but still returns false for this call.
                startConnection()
                return false
            }
            else -> {
                return false
            }
        }
    }

    fun launchBillingFlow(activity: Activity, skuDetails: J) {
        var sku: String? = null
        if (skuDetails.a == null || skuDetails.a.toString().isBlank()) {
            ToastUtils.show(
                activity,
                activity.getString(R.string.no_subs_select), Toast.LENGTH_SHORT
            )
            return
        }
        val p = B()
        p.a=skuDetails
        p.b=null
        p.c=null
        p.d=false
        p.e=0
        p.f=null
        val client = playStoreBillingClient as z
        if (!client.a()) {
            client.a(E.o)
            return
        }
        val paramsSku = p.a
        val skuType: String? = paramsSku?.d()
        sku = paramsSku?.b()
        val hasRewardToken = paramsSku != null && paramsSku.b.has("rewardToken")
        if (sku == null) {
            a_2.c("BillingClient", "Please fix the input params. SKU can't be null.")
            client.a(E.l)
            return
        }
        if (skuType == null) {
            a_2.c("BillingClient", "Please fix the input params. SkuType can't be null.")
            client.a(E.m)
            return
        }
        if (skuType == "subs" && !client.j) {
            a_2.c("BillingClient", "Current client doesn't support subscriptions.")
            client.a(E.q)
            return
        }
        val isSubscriptionUpdate = p.b != null
        if (isSubscriptionUpdate && !client.k) {
            a_2.c("BillingClient", "Current client doesn't support subscriptions update.")
            client.a(E.r)
            return
        }
        if ((p.d || p.c != null || p.f != null || p.e != 0) && !client.l) {
            a_2.c("BillingClient", "Current client doesn't support extra params for buy intent.")
            client.a(E.g)
            return
        }
        if (hasRewardToken && !client.l) {
            a_2.c("BillingClient", "Current client doesn't support extra params for buy intent.")
            client.a(E.g)
            return
        }
        a_2.b("BillingClient", "Constructing buy intent for $sku, item type: $skuType")
        val future: Future<*> = if (client.l) {
            val bundle: Bundle = a_2.a(p, client.n, client.o, client.b)
            if (paramsSku.c().isNotEmpty()) {
                bundle.putString("skuDetailsToken", paramsSku.c())
            }
            if (hasRewardToken) {
                bundle.putString("rewardToken", paramsSku.b.optString("rewardToken"))
                if (client.f != 0) {
                    bundle.putInt("childDirected", client.f)
                }
                if (client.g != 0) {
                    bundle.putInt("underAgeOfConsent", client.g)
                }
            }
            val apiVersion = if (client.n) 9 else if (p.a()) 7 else 6
            client.a(s(client, apiVersion, sku, skuType, bundle), 5000L, null)
        } else if (isSubscriptionUpdate) {
            client.a(t(client, p, sku), 5000L, null)
        } else {
            client.a(u(client, sku, skuType), 5000L, null)
        }
        try {
            val buyIntentBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle
            val responseCode = a_2.b(buyIntentBundle, "BillingClient")
            val debugMessage = a_2.a(buyIntentBundle, "BillingClient")
            if (responseCode != 0) {
                a_2.c("BillingClient", "Unable to buy item, Error response code: $responseCode")
                val builder = D.a()
                builder.a = responseCode
                builder.b = debugMessage
                val result = builder.a()
                (client.d.a() as BillingRepository).a(result, null)
                return
            }
            // The purchase outcome comes back through the result receiver, not through this
            // method.
            val mintent = Intent(activity, ProxyBillingActivity::class.java)
            mintent.putExtra("result_receiver", client.q)
            mintent.putExtra("BUY_INTENT", buyIntentBundle.getParcelable<PendingIntent>("BUY_INTENT"))
            activity.startActivity(mintent)
        } catch (e: TimeoutException) {
            a_2.c("BillingClient", "Time out while launching billing flow: ; for sku: $sku; try to reconnect")
            client.a(E.p)
        } catch (e: CancellationException) {
            a_2.c("BillingClient", "Time out while launching billing flow: ; for sku: $sku; try to reconnect")
            client.a(E.p)
        } catch (e: Exception) {
            a_2.c("BillingClient", "Exception while launching billing flow: ; for sku: $sku; try to reconnect")
            client.a(E.o)
        }
    }

    // 用户更新可用商品列表和价格信息
    fun querySkuDetailsAsync(skuType: String, skuList: List<String>) {
        // The copy keeps later changes to the caller's list out of the running query.
        val skus = ArrayList(skuList)
        var listener: SkuDetailsListener=SkuDetailsListener(this)

        val client = playStoreBillingClient as z
        if (!client.a()) {
            listener.a(E.o, null)
        } else if (TextUtils.isEmpty(skuType)) {
            a_2.c("BillingClient", "Please fix the input params. SKU type can't be empty.")
            listener.a(E.f, null)
        } else {
            client.a(c.b.a.a.h_2(client, skuType, skus, listener), 30000L, c.b.a.a.i_2(client, listener))
        }
    }

    fun querySkuDetails(skuType: String) {
        // This always queries the "subs" list from Constants, whatever skuType holds.
        val skuList = Constants.GameSku.SUBS_SKUS
        querySkuDetailsAsync("subs", skuList)
    }

    // 启动网络连接
    fun startConnection(): Boolean {
        // Returns false only when the client is already ready. Every other path returns true,
        // including a failed bind. The real outcome arrives through the connection callback.
        if (playStoreBillingClient.a()) {
            return false
        }
        val client = playStoreBillingClient as z
        if (client.a()) {
            a_2.b("BillingClient", "Service connection is valid. No need to re-initialize.")
            a(E.n)
        } else {
            // State 1 means connecting and 3 means closed, as the log messages below show.
            val state = client.a_4
            if (state == 1) {
                a_2.c("BillingClient", "Client is already in the process of connecting to billing service.")
                a(E.d)
            } else if (state == 3) {
                a_2.c("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                a(E.o)
            } else {
                // The state is set to 1 before binding, so an overlapping call takes the "already
                // connecting" branch. It is reset to 0 on every failure path so a later call can
                // retry.
                client.a_4 = 1
                val broadcastManager = client.d
                val receiver = broadcastManager.b
                val context = broadcastManager.a
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                // receiver.b records the registration, so repeated connection attempts register
                // the PURCHASES_UPDATED receiver only once.
                if (!receiver.b) {
                    context.registerReceiver(broadcastManager.b, filter)
                    receiver.b = true
                }
                a_2.b("BillingClient", "Starting in-app billing setup.")
                client.i = client.a_2(this, null)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                // The intent is restricted to the Play Store package, and the resolved service
                // must also come from that package before it is bound.
                intent.setPackage("com.android.vending")
                val services: List<ResolveInfo>? = client.e.packageManager.queryIntentServices(intent, 0)
                if (services != null && services.isNotEmpty()) {
                    val info = services[0]
                    val serviceInfo: ServiceInfo? = info.serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val className = info.serviceInfo.name
                        if ("com.android.vending" == packageName && className != null) {
                            val component = ComponentName(packageName, className)
                            val explicitIntent = Intent(intent)
                            explicitIntent.component = component
                            explicitIntent.putExtra("playBillingLibraryVersion", client.b)
                            // A true result only means the bind was accepted. The connection
                            // callback fires later through client.i.
                            if (client.e.bindService(explicitIntent, client.i, Context.BIND_AUTO_CREATE)) {
                                a_2.b("BillingClient", "Service was bonded successfully.")
                                return true
                            }
                            a_2.c("BillingClient", "Connection to Billing service is blocked.")
                        } else {
                            a_2.c("BillingClient", "The device doesn't have valid Play Store.")
                        }
                    }
                }
                client.a_4 = 0
                a_2.b("BillingClient", "Billing service unavailable on device.")
                a(E.c_4)
            }
        }
        return true
    }

    // 后台线程处理购买结果
    fun processPurchases(purchasesResult: Set<F>) =
        CoroutineScope(Job() + Dispatchers.Default).launch {
            val validPurchases = HashSet<F>(purchasesResult.size)
            purchasesResult.forEach { purchase ->
                if (purchase.c_4.optInt("purchaseState", 1) == 4) {
                    // 待处理的购买暂不发放权益
                } else if (isPurchaseValid(purchase)) {
                    validPurchases.add(purchase)
                }
            }

            val acknowledgedPurchases = ArrayList<F>()
            val acknowledgableSubscriptions = ArrayList<F>()

            validPurchases.forEach { purchase ->
                if (Constants.GameSku.SUBS_SKUS.contains(purchase.a())) {
                    acknowledgableSubscriptions += purchase
                } else {
                    acknowledgedPurchases += purchase
                }
            }

            // Handle new user purchases for view.
            acknowledgeNewPurchases(acknowledgableSubscriptions)
        }

    // 用于用户确认订阅
    private fun acknowledgeNewPurchases(list: List<F>) {
        // The BooleanRef is handed to every AcknowledgeListener, so all of them read the same
        // history flag.
        val isHaveHistory = Ref.BooleanRef()
        isHaveHistory.element = AppUtils2.getBoolean("SUB_IS_HAVE_HISTORY")
        // With no subscription purchases, the state becomes 2 if SUB_IS_HAVE_HISTORY is set,
        // otherwise 1.
        if (list.isEmpty()) {
            BillingManager.getInstance().setSubscriptionState(if (isHaveHistory.element) 2 else 1)
        }
        for (purchase in list) {
            // A purchase without an "acknowledged" field is treated as already acknowledged and
            // goes straight to the entitlement step.
            if (purchase.c_4.optBoolean("acknowledged", true)) {
                disburseNonConsumableEntitlement(purchase)
                continue
            }
            val acknowledgePurchaseParams = c.b.a.a.b_2(null)
            acknowledgePurchaseParams.a = null
            // The token is read from "token", with "purchaseToken" as the fallback. If both are
            // missing, the E.j path below reports it.
            acknowledgePurchaseParams.b = purchase.c_4.optString(
                "token",
                purchase.c_4.optString("purchaseToken")
            )

            val acknowledgePurchaseListener = AcknowledgeListener(purchase, this, isHaveHistory)
            val client = playStoreBillingClient as z
            // Each failed precondition is reported to that purchase's listener, and the loop moves
            // on to the next purchase.
            if (!client.a()) {
                acknowledgePurchaseListener.a(E.o)
                continue
            }
            if (TextUtils.isEmpty(acknowledgePurchaseParams.b)) {
                a_2.c("BillingClient", "Please provide a valid purchase token.")
                acknowledgePurchaseListener.a(E.j)
                continue
            }
            if (!client.n) {
                acknowledgePurchaseListener.a(E.b)
                continue
            }
            client.a(
                c.b.a.a.o(client, acknowledgePurchaseParams, acknowledgePurchaseListener),
                30000L,
                p(client, acknowledgePurchaseListener)
            )
        }
    }

    // 确认购买时绑定权限和反馈结果
    private fun disburseNonConsumableEntitlement(purchase: F) =
        // 后台子线程进入权限购买
        CoroutineScope(Job() + Dispatchers.Default).launch {
            val sku = purchase.a()
            sku ?: return@launch
            // Only these three SKUs change the subscription state: auto-renewing gives 0,
            // otherwise 3. A parse failure leaves the state unchanged.
            when (sku) {
                "assistant_10001",
                "assistant10002",
                "assistant10003" ->
                    try {
                        val mpurchase =
                            (com.google.gson.Gson().fromJson(
                                purchase.a,
                                AugPurchaseTypeToken().type
                            ) as AugPurchase)

                        // 添加用户是否是正常购买
                        if (mpurchase.isAutoRenewing) {
                            BillingManager.getInstance().setSubscriptionState(0)
                        } else {
                            BillingManager.getInstance().setSubscriptionState(3)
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
        val map = HashMap<String, Any>()
        map["responseCode"] = responseCode
        map["debugMessage"] = debugMessage
        map["package"] = BillingManager.getInstance().getPurchasePackage()
        // The event name ends with a space, and the event is logged under exactly that string.
        AppUtils2.logEvent("main_payment_failed ", map)
    }
}
