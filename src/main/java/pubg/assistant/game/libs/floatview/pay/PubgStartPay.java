/*
 * Pay popup variant for the "startgame" source: it supplies the act_start_pay layout and logs view
 * and trial-click events under that source.
 */
package pubg.assistant.game.libs.floatview.pay;

import android.content.Context;

import androidx.annotation.NonNull;

import app.billing3.BillingManager;
import app.assistant.game.floatview.window.ball.PubgFloatBallController;
import app.gameboard.callbacks.GameBoardCallback;

import pubg.assistant.game.libs.floatview.R;

public class PubgStartPay extends PubgPay {

    public GameBoardCallback payClickListener;
    public PubgStartPay(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onTrialClick() {
        trackEvent("startgame", "main_popup_trial_click");
        BillingManager.getInstance().startBillingActivity(mContext);
        if(videoView != null) {
            videoView.stopPlayback();
        }
        dismiss();
        // The stored callback is cast to PubgFloatBallController, so setPubgPayClick must get that
        // type or this throws ClassCastException; the game start is recorded only after the popup
        // is dismissed.
        if(payClickListener != null) {
            ((PubgFloatBallController)payClickListener).recordGameStart();
        }
    }

    @Override
    public void reportPopupView() {
        trackEvent("startgame", "main_gaming_popup_view");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_start_pay;
    }

    public void setPubgPayClick(GameBoardCallback listener) {
        payClickListener = listener;
    }
}
