/*
 * Broadcast receiver that closes the billing activity it was built with whenever a broadcast it is
 * registered for arrives.
 */
package app.billing3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pubg.assistant.pubg.resource.billing.BillingActivity;

public class BillingCloseReceiver extends BroadcastReceiver {
    public final BillingActivity activity;

    public BillingCloseReceiver(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not inspected, so the registration's filter alone decides which actions
        // close the screen.
        activity.finish();
    }
}
