/*
 * Shows a full-screen dimmed overlay that plays a one-shot Lottie animation as the loading guide,
 * and records that it has been played. show adds or updates the window, then playAnimation sets
 * the auto-play state and posts hideRunnable, a LoadingGuideTask over this view, to run 3000 ms
 * later. Every tap goes through onTap, which attaches an AnimationEndListener and either cancels
 * the pending task and jumps the animation forward, or resumes it. Static accessors give outside
 * code the Lottie view and a setter for guideState.
 */
package pubg.assistant.game.libs.floatview.guide;

import util.AppUtils2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import assistant.util.DeviceCapabilities;
import assistant.util.OrientationNames;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.floatview.guide.task.AnimationEndListener;
import pubg.assistant.floatview.guide.task.LoadingGuideTask;
import pubg.assistant.floatview.util.FloatWindowUtils;
import pubg.assistant.game.libs.floatview.BaseFloatView;
import pubg.assistant.game.libs.floatview.R;

/**
 * 手远策略: 加载游戏
 */
public class LoadingGameGuide extends BaseFloatView {

    /**
     * Bound to the main looper, so hideRunnable runs on the UI thread.
     */
    public Handler handler;
    public Runnable hideRunnable;

    private static final String TAG = LoadingGameGuide.class.getSimpleName();
    public WindowManager.LayoutParams windowParams;

    /**
     * Field initializers have run by the time the constructor body runs, so the setup block runs
     * once per instance.
     */
    public boolean initialized = false;

    public View contentView;
    public LottieAnimationView lottieView;

    private static final int STATE_AUTO_PLAY = 1;
    private static final int STATE_CLICKED = 2;

    /**
     * 0 before the first play, STATE_AUTO_PLAY while the timed animation runs, STATE_CLICKED after
     * a tap cuts it short.
     */
    public int guideState = 0;

    @Override
    public WindowManager.LayoutParams initWindowParams() {
        // Match-parent size with no gravity makes the window cover the screen, so it receives
        // every touch.
        windowParams = new WindowManager.LayoutParams();
        windowParams.packageName = "com.valrono.assistant";
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        if (DeviceCapabilities.isHuawei()) {
            try {
                FloatWindowUtils.addHuaweiNoLimitFlag(windowParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        windowParams.type = OrientationNames.getWindowType();

        windowParams.format = PixelFormat.RGBA_8888;
        return windowParams;
    }

    @Override
    public boolean supportDrag() {
        return false;
    }

    public LoadingGameGuide(@NonNull Context context) {
        super(context);
        // Handler and runnable are created before show can be called, because playAnimation and
        // onTap both use them.
        handler = new Handler(Looper.getMainLooper());
        hideRunnable = new LoadingGuideTask(LoadingGameGuide.this);

        if (!initialized) {
            initialized = true;
            // Inflated without a parent and added below. The Lottie params set here replace the
            // ones from the layout file.
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_loading_game_guide, null);
            lottieView = contentView.findViewById(R.id.loading_game_guide_lottie_view);
            RelativeLayout.LayoutParams layoutParams = getLottieLayoutParams();
            lottieView.setLayoutParams(layoutParams);

            // 0x99 alpha is about 60% opaque black behind the animation.
            setBackgroundColor(Color.parseColor("#99000000"));
            addView(contentView);
        }
    }

    public static LottieAnimationView getLottieView(LoadingGameGuide guide) {
        return guide.lottieView;
    }

    /**
     * Returns the value it stored so that a caller can use the result directly.
     */
    public static int setGuideState(LoadingGameGuide guide, int guideState) {
        guide.guideState = guideState;
        return guideState;
    }

    private RelativeLayout.LayoutParams getLottieLayoutParams() {
        // 460x340 dp, anchored to the bottom of the RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                AppUtils2.dpToPx(getContext(), 460f), AppUtils2.dpToPx(getContext(), 340f)
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return layoutParams;
    }

    @Override
    public void show() {
        // hasAddToWindow becomes true even if addView threw. Later shows take the updateViewLayout
        // branch unless dismiss has removed the window, which is then added anew.
        if (!hasAddToWindow || getParent() == null) {
            try {
                addView();
            } catch (Exception e) {
                e.printStackTrace();
            }
            hasAddToWindow = true;
        } else {
            try {
                updateViewLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setVisibility(VISIBLE);
        playAnimation();
    }

    /**
     * Stores the first-loading flag before playing. Repeat count 0 plays the animation once.
     */
    public void playAnimation() {
        // 开始播放动画
        AppUtils2.putBoolean(BaseApplication.instance,"key_first_loading_game", true);
        lottieView.setRepeatCount(0);
        lottieView.setImageAssetsFolder("fw_strategy_pubg");
        lottieView.setAnimation("fw_strategy_pubg.json");

        lottieView.playAnimation();
        guideState = STATE_AUTO_PLAY;

        // If no tap arrives, hideRunnable runs after 3000 ms. onTap removes it when tapped during
        // auto-play.
        handler.postDelayed(hideRunnable, 3000);
    }

    @Override
    public void dismiss() {
        // super.dismiss removes the window while it is shown; the view is then hidden, and errors
        // while hiding are swallowed.
        super.dismiss();
        if (!hasAddToWindow) {
            return;
        }
        try {
            setVisibility(View.GONE);
            updateViewLayout();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                onTap();
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void onTap() {
        // Clearing first keeps exactly one end listener attached, however many taps arrive.
        lottieView.removeAllAnimatorListeners();
        lottieView.addAnimatorListener(new AnimationEndListener(this));

        // The first tap during auto-play cancels the timed task and jumps to 80% progress. Any
        // later tap only resumes the animation.
        if (guideState == STATE_AUTO_PLAY) {
            guideState = STATE_CLICKED;
            handler.removeCallbacks(hideRunnable);
            lottieView.setProgress(0.8f);
        } else {
            lottieView.resumeAnimation();
        }
    }
}
