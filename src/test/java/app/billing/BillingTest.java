package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.valrono.assistant.R;
import com.valrono.assistant.activity.BillingActivity;

import app.billing.purchase.BillingRepository;
import app.billing.purchase.Security;
import app.billing3.BillingManager;
import util.AppUtils2;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @Before
    public void clearStandIn() throws Exception {
        BillingClient.clearTestState();
        BillingManager.instance = null;
        // the billing singletons outlive each test's application: start from a new process's state
        java.lang.reflect.Field repository = BillingRepository.class.getDeclaredField("INSTANCE");
        repository.setAccessible(true);
        repository.set(null, null);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void screenListsSkusSavesTheSelectionAndTrialLaunchesItsPurchase() throws Exception {
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        // never subscribed: state 1 and its text
        assertEquals(1, BillingManager.getInstance().getSubState());
        assertEquals(activity.getString(0x7f0e010a), ((TextView) activity.findViewById(R.id.tv_text)).getText().toString());

        list.getChildAt(2).performClick();
        assertEquals("P6M", AppUtils2.getString("Sub_Select"));
        assertEquals("assistant10002", AppUtils2.getString("sub_product_id"));

        activity.findViewById(R.id.btn_free).performClick();
        settle();
        assertEquals(1, BillingClient.getLaunchedBillingFlows().size());
        assertEquals("assistant10002", BillingClient.getLaunchedBillingFlows().get(0).getSkuDetails().getSku());
        // the stand-in answers unpaid: the state stays "never subscribed"
        assertEquals(1, BillingManager.getInstance().getSubState());
    }

    @Test
    public void purchaseSignatureCheckStaysInForce() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        String json = "{\"productId\":\"assistant_10001\",\"purchaseToken\":\"t1\",\"autoRenewing\":true,\"purchaseState\":1}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(json.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        String ownKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);

        assertTrue(Security.verifyPurchase(ownKey, json, signature));
        assertFalse(Security.verifyPurchase(ownKey, json + " ", signature));
        assertFalse(Security.verifyPurchase(Security.getBase64PublicKey(), json, signature));

        // a purchase the app's own key cannot verify is dropped: the state stays unpaid
        BillingClient.addTestPurchase(new Purchase(json, signature));
        BillingRepository repository = BillingRepository.Companion.getInstance(RuntimeEnvironment.getApplication());
        settle();
        repository.queryActivePurchases();
        settle();
        assertEquals(1, BillingManager.getInstance().getSubState());
    }
}
