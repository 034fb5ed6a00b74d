/*
 * Builds a full-screen overlay view that plays a looping Lottie animation above a hidden
 * LoadingTextView. initFloatView inflates the content into this FrameLayout, fills a
 * WindowManager.LayoutParams and starts a FloatCountdownTimer, all at most once per instance. It
 * does not add the view to a window itself; the window manager and parameters it prepares are
 * exposed through the getters. Every touch that reaches the view is consumed.
 */
package pubg.assistant.libpermission.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import app.permission.view.FloatCountdownTimer;
import assistant.util.OrientationNames;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.R;

/**
 * Full-screen overlay that hosts a Lottie animation and a hidden progress text. getLayoutParams,
 * getWindowManager, getCountDownTimer and getLoadingTextView return null until initFloatView has run.
 */
public class FloatView extends FrameLayout {

    static {
        FloatView.class.getSimpleName();
    }

    public WindowManager windowManager;

    public WindowManager.LayoutParams layoutParams;

    public LottieAnimationView lottieView;

    public LoadingTextView loadingTextView;
    public CountDownTimer countDownTimer;

    /**
     * Set before anything is inflated, so a repeat call returns early even if the first call threw
     * partway through.
     */
    public boolean initialized = false;

    public static LoadingTextView getLoadingTextView(FloatView view) {
        return view.loadingTextView;
    }

    /**
     * Overrides View.getLayoutParams to return the window parameters instead of the parent's
     * layout params, so any code asking this view for its layout params gets these (or null before
     * initFloatView).
     */
    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public FloatView(@NonNull Context context) {
        super(context);
    }

    public FloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the content once, prepares the window parameters and starts the countdown.
     */
    public void initFloatView() {
        if (initialized) {
            return;
        }
        initialized = true;
        // Inflating with a null root drops the XML root's layout params; addView then gives the
        // content FrameLayout's default params, which fill this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_premission_accessibility_helper_layout, null);
        lottieView = view.findViewById(R.id.accessibility_helper_lottie);
        loadingTextView = view.findViewById(R.id.accessibility_helper_rate);
        // Starts hidden; nothing in this class makes it visible again.
        loadingTextView.setVisibility(View.GONE);
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.setAnimation("main_accessibility_helper_rate.json");
        addView(view);
        // Taken from the application instance rather than this view's context.
        windowManager = (WindowManager) BaseApplication.instance.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.packageName = getContext().getPackageName();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // NOT_FOCUSABLE keeps key and input-method events going to other windows, NOT_TOUCH_MODAL
        // lets touches outside this window pass on, and LAYOUT_IN_SCREEN places the window
        // relative to the whole screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutParams.type = OrientationNames.getWindowType();
        // A format with an alpha channel lets transparent parts of the animation show what lies
        // beneath.
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP;

        // Total time and tick interval are both 1000 ms, so the timer ticks about once and
        // finishes roughly one second after start.
        countDownTimer = new FloatCountdownTimer(this, 1000L, 1000L);
        countDownTimer.start();
        lottieView.playAnimation();
    }

    /**
     * Consumes all touch events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true stops touches from falling through to views beneath this one in the
        // hierarchy.
        return true;
    }
}
