/*
 * Abstract full-screen floating popup that sells a subscription over a muted, looping promo video.
 * The constructor inflates the subclass layout and wires the close and buy buttons; subclasses
 * supply the layout, the view event and their trial action. showView logs the view, fills the
 * price and renewal text from BillingManager and adds the view through show, which sets
 * hasAddToWindow; dismiss removes the view from the window only when that flag is set.
 */
package pubg.assistant.game.libs.floatview.pay;

import util.AppUtils2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import assistant.util.DeviceCapabilities;
import assistant.util.OrientationNames;
import app.billing3.BillingManager;
import app.assistant.floating.game.board.callbacks.RoundedOutlineProvider;
import pubg.assistant.floatview.util.FloatWindowUtils;

import java.util.HashMap;

import pubg.assistant.game.libs.floatview.BaseFloatView;
import pubg.assistant.game.libs.floatview.R;

public abstract class PubgPay extends BaseFloatView implements View.OnClickListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    public Context mContext;
    public TextView priceText;
    public TextView freeTimeText;
    public VideoView videoView;
    public Uri videoUri;

    public PubgPay(@NonNull Context context) {
        super(context);

        mContext = context;
        // getLayoutId runs here, inside the superclass constructor and before any subclass
        // constructor body, so implementations must return a constant and not read subclass
        // fields.
        View view = FrameLayout.inflate(mContext, getLayoutId(), this);
        videoView = view.findViewById(R.id.player);
        RoundedOutlineProvider roundedOutlineProvider = new RoundedOutlineProvider(10f);
        videoView.setOutlineProvider(roundedOutlineProvider);
        videoView.setClipToOutline(true);
        view.findViewById(R.id.close).setOnClickListener(this);
        view.findViewById(R.id.bug_vip).setOnClickListener(this);
        freeTimeText = view.findViewById(R.id.free_time);
        priceText = view.findViewById(R.id.price);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);

        setVideoSource();


    }

    public void onTrialClick() {
        BillingManager.getInstance().startBillingActivity(mContext);
        if(videoView != null) {
            videoView.stopPlayback();
        }
        dismiss();
    }

    public final void stopAndDismiss() {
        if(videoView != null) {
            videoView.stopPlayback();
        }
        dismiss();
    }

    /**
     * Points the player at the bundled raw vip clip through an android.resource URI; any failure
     * is printed and swallowed, so the popup still shows without video.
     */
    public final void setVideoSource() {
        try {
            videoUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.vip);
            videoView.setVideoURI(videoUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-screen overlay: not focusable, so key input stays with the window behind, and not
     * touch-modal, so touches outside its bounds go to other windows. The Huawei-only flag is best
     * effort; if adding it fails, the common flags stay in place.
     */
    @Override
    public WindowManager.LayoutParams initWindowParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.packageName = mContext.getPackageName();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

        if (DeviceCapabilities.isHuawei()) {
            try {
                FloatWindowUtils.addHuaweiNoLimitFlag(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        layoutParams.type = OrientationNames.getWindowType();
        layoutParams.format = PixelFormat.RGBA_8888;
        return layoutParams;
    }


    @Override
    public void onClick(View v) {
        if (R.id.close == v.getId()) {
            if(videoView != null) {
                videoView.stopPlayback();
            }
            dismiss();
        } else if (R.id.bug_vip == v.getId()) {
            onTrialClick();
        }
    }

    /**
     * Reloading the source on completion prepares the video again, and onPrepared starts it again,
     * which makes playback loop.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        setVideoSource();
    }

    /**
     * Rotating to portrait hides the popup; in this class only showView makes it visible again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            mp.setVolume(0, 0);
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void show() {
        super.show();
        hasAddToWindow = true;
    }

    /**
     * Returns early when already on screen, so the view event is not logged twice. Subscription
     * states 2 and 3 switch the free-time line to the renew text; other states leave whatever text
     * it already had.
     */
    @Override
    public void showView() {
        if (isShown()) return;
        reportPopupView();
        priceText.setText(BillingManager.getInstance().getSubSelect());
        if (BillingManager.getInstance().getSubState() == 2
                || BillingManager.getInstance().getSubState() == 3) {
            freeTimeText.setText(R.string.renew);
        }
        setVisibility(VISIBLE);
        // If the view was added before but is still not on screen after becoming visible, it is
        // removed and added again.
        if(hasAddToWindow) {
            if (isShown()) return;
            removeView();
            show();
        } else {
            show();
        }
    }

    @Override
    public void hideView() {
        setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        setVisibility(View.GONE);
        if(hasAddToWindow) {
            removeView();
            super.dismiss();
        }
    }

    public abstract void reportPopupView();

    public abstract int getLayoutId();

    @Override
    public boolean supportDrag() {
        return false;
    }

    /**
     * Logs the event with two params: the caller's source and the current subscription product id.
     */
    public void trackEvent(String source, String event) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("package", BillingManager.getInstance().getSubProductId());
        AppUtils2.logEvent(event, params);
    }
}
