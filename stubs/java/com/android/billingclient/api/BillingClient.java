// Stand-in for Play Billing's BillingClient (Play Billing is not served). It connects at once, answers
// product queries from billing_skus.json beside it, a class-path resource (a JSON array of Play's
// product JSON objects), and holds no purchases: every purchase query answers unpaid, and a launched
// purchase flow ends as cancelled by the user. Only a test's own call to addTestPurchase gives it a
// purchase. Callbacks arrive on the main thread, as Play's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingClient {
    public static final String SKU_ASSET = "billing_skus.json";

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_NOT_OWNED = 8;
    }

    public interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    private static final List<Purchase> testPurchases = new CopyOnWriteArrayList<>();
    private static final List<BillingFlowParams> launchedFlows = new CopyOnWriteArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    /** Test hook: the purchase is owned from now on (queryPurchases and the history list it). */
    public static void addTestPurchase(Purchase purchase) {
        testPurchases.add(purchase);
    }

    /** Test hook: back to no purchases and no launched flows. */
    public static void clearTestState() {
        testPurchases.clear();
        launchedFlows.clear();
    }

    /** Test hook: the purchase flows launched so far, oldest first. */
    public static List<BillingFlowParams> getLaunchedBillingFlows() {
        return new ArrayList<>(launchedFlows);
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public BillingResult isFeatureSupported(String feature) {
        return ready ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), null);
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), new ArrayList<>(testPurchases));
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener historyListener) {
        final List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase p : testPurchases) {
            records.add(new PurchaseHistoryRecord(p.getOriginalJson(), p.getSignature()));
        }
        final BillingResult r = ready ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        final List<PurchaseHistoryRecord> answer = ready ? records : null;
        mainHandler.post(() -> historyListener.onPurchaseHistoryResponse(r, answer));
    }

    /** Answers the details of the asked SKUs of the asked type that billing_skus.json lists. */
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener skuListener) {
        final List<SkuDetails> found = new ArrayList<>();
        BillingResult r = result(BillingResponseCode.OK, "");
        if (!ready) {
            r = result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        } else {
            try (InputStream in = BillingClient.class.getResourceAsStream(SKU_ASSET)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                JSONArray all = new JSONArray(out.toString("UTF-8"));
                for (int i = 0; i < all.length(); i++) {
                    JSONObject o = all.getJSONObject(i);
                    if (params.getSkusList().contains(o.optString("productId"))
                            && o.optString("type").equals(params.getSkuType())) {
                        found.add(new SkuDetails(o.toString()));
                    }
                }
            } catch (Exception e) {
                found.clear();
                r = result(BillingResponseCode.ERROR, "cannot read " + SKU_ASSET + ": " + e);
            }
        }
        final BillingResult answer = r;
        mainHandler.post(() -> skuListener.onSkuDetailsResponse(answer, found));
    }

    /** Records the flow; with no purchase dialog served it ends at once as cancelled, with no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            final BillingResult r = result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
            mainHandler.post(() -> listener.onPurchasesUpdated(r, null));
            return r;
        }
        launchedFlows.add(params);
        mainHandler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "no purchase dialog in the stand-in"), null));
        return result(BillingResponseCode.OK, "");
    }

    /** OK for a token of an owned (test) purchase, else ITEM_NOT_OWNED. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener ackListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        if (!ready) {
            code = BillingResponseCode.SERVICE_DISCONNECTED;
        } else {
            for (Purchase p : testPurchases) {
                if (p.getPurchaseToken().equals(params.getPurchaseToken())) {
                    code = BillingResponseCode.OK;
                }
            }
        }
        final BillingResult r = result(code, "");
        mainHandler.post(() -> ackListener.onAcknowledgePurchaseResponse(r));
    }
}
