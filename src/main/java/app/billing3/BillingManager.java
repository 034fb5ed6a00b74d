/*
 * Process-wide holder of subscription state, which is kept in preferences under subState and
 * mirrored to a LiveData for observers. Other methods start a purchase, ask the billing repository
 * to requery active purchases, read stored subscription keys, and send close broadcasts that
 * billing screens can listen for. setSubState writes the field, the LiveData and the stored value
 * together so the three stay in step.
 */
package app.billing3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.MediatorLiveData;

import com.android.billingclient.api.SkuDetails;

import assistant.util.ToastUtils;
import app.billing.purchase.BillingRepository;

import org.json.JSONException;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.pubg.resource.R;
import pubg.assistant.pubg.resource.billing.BillingActivity;

import util.AppUtils2;

public class BillingManager {
    /**
     * Fallback that getSubState returns when no state is stored; only setSubState changes it.
     */
    public int subState = 1;

    public static volatile BillingManager instance;
    /**
     * Double-checked locking; the volatile field lets other threads see the fully built instance
     * without taking the lock.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager();
                }
            }
        }

        return instance;
    }

    public BillingManager() {
        // The LiveData field is set up by its initializer before this body runs, so it is non-null
        // here and starts with the stored state; postValue may be called from any thread.
        subStateLiveData.postValue(getSubState());
    }

    // From an activity the purchase flow for the stored subscription starts directly; otherwise the billing screen opens.
    public void startBillingActivity(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Raw JSON of the chosen subscription's SkuDetails; if it does not parse, the
            // SkuDetails constructor throws and a no-selection toast is shown.
            final String currentSubOriginJson = AppUtils2.getString("currentSubOriginJson");
            try {
                BillingRepository.Companion.getInstance(activity.getApplication()).launchBillingFlow(activity, new SkuDetails(currentSubOriginJson));
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.show(activity,activity.getString(R.string.no_subs_select), Toast.LENGTH_SHORT);
            }
            return;
        }
        // NEW_TASK is needed to start an activity from a non-activity context such as the
        // application.
        Intent intent = new Intent(context, BillingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public int getSubState() {
        return AppUtils2.getInt("subState", subState);
    }

    public String getSubSelect() {
        // Two-step lookup: the Sub_Select entry holds a key, and the value stored under that key
        // is returned.
        String sub_select_key = AppUtils2.getString("Sub_Select");
        return AppUtils2.getString(sub_select_key);
    }

    public void refreshPurchases() {
        BillingRepository.Companion.getInstance(BaseApplication.instance).queryActivePurchases();
    }

    public void sendBillingListCloseBroadcast(Context context) {
        // The action string must match the filter of the receiver that listens; sendBroadcast
        // returns at once and delivery is asynchronous.
        Intent listCloseAction = new Intent("billing_list_close_action");
        context.sendBroadcast(listCloseAction);
    }

    public void sendBillingCloseBroadcast(Context context) {
        Intent listCloseAction = new Intent("billing_close_action");
        context.sendBroadcast(listCloseAction);
    }

    public String getSubProductId() {
        return AppUtils2.getString("sub_product_id");
    }
    public MediatorLiveData<Integer> subStateLiveData = new MediatorLiveData<>();

    public void setSubState(int subState) {
        this.subState = subState;
        // postValue delivers on the main thread later, so observers may see the new state after
        // this method returns.
        subStateLiveData.postValue(subState);
        AppUtils2.putInt("subState", subState);
    }
}
