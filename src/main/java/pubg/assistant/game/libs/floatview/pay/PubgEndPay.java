/*
 * Pay popup variant for the "endgame" source: it supplies the act_end_pay layout, logs its view
 * and trial-click events under that source, and on a trial click opens billing, then stops the
 * video and dismisses.
 */
package pubg.assistant.game.libs.floatview.pay;

import android.content.Context;

import androidx.annotation.NonNull;

import app.billing3.BillingManager;

import pubg.assistant.game.libs.floatview.R;

public class PubgEndPay extends PubgPay {

    public PubgEndPay(@NonNull Context context) {
        super(context);

    }

    @Override
    public void onTrialClick() {
        trackEvent("endgame", "main_popup_trial_click");
        BillingManager.getInstance().startBillingActivity(mContext);
        stopAndDismiss();
    }

    @Override
    public void reportPopupView() {
        trackEvent("endgame", "main_gaming_popup_view");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_end_pay;
    }
}
