/*
 * Shows a non-touchable overlay that loops a Lottie animation as the start-game guide until it is
 * hidden. show adds the window on the first call, updates it afterwards, then starts the looping
 * animation and sets isRunning. hideView makes the view gone, pushes the layout and clears
 * isRunning. setWindowLeft places the window at an x measured from the left edge; it uses
 * windowParams, so initWindowParams must have run first.
 */
package pubg.assistant.game.libs.floatview.guide;

import util.AppUtils2;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import assistant.util.OrientationNames;

import pubg.assistant.game.libs.floatview.BaseFloatView;
import pubg.assistant.game.libs.floatview.R;

public class StartGameGuide extends BaseFloatView {

    private static final String TAG = StartGameGuide.class.getSimpleName();
    public WindowManager.LayoutParams windowParams;


    /**
     * True from show until hideView runs on a window that was added.
     */
    public boolean isRunning = false;

    public boolean initialized = false;

    public View contentView;
    public LottieAnimationView lottieView;

    @Override
    public WindowManager.LayoutParams initWindowParams() {
        windowParams = new WindowManager.LayoutParams();
        windowParams.packageName = "com.valrono.assistant";

        // Not touchable, so taps pass through to the app underneath.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        windowParams.type = OrientationNames.getWindowType();

        windowParams.format = PixelFormat.RGBA_8888;
        return windowParams;
    }

    @Override
    public boolean supportDrag() {
        return false;
    }

    public StartGameGuide(@NonNull Context context) {
        super(context);
        if (!initialized) {
            initialized = true;
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_start_game_guide, null);
            lottieView = contentView.findViewById(R.id.start_game_guide_lottie_view);

            RelativeLayout.LayoutParams layoutParams = getLottieLayoutParams();
            if (layoutParams != null) {
                lottieView.setLayoutParams(layoutParams);
            }
            addView(contentView);
        }
    }

    /**
     * 333x60 dp with no layout rules.
     */
    public RelativeLayout.LayoutParams getLottieLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                AppUtils2.dpToPx(getContext(), 333f), AppUtils2.dpToPx(getContext(), 60f)
        );
        return layoutParams;
    }

    /**
     * LEFT gravity makes x a distance from the left edge; y is left unchanged.
     */
    public void setWindowLeft(int left) {
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.TOP | Gravity.LEFT;
        windowParams.x = left;
        updateViewLayout();

    }

    @Override
    public void show() {
        // Only hasAddToWindow is checked, so after the first show each later show updates the
        // existing window.
        if (!hasAddToWindow) {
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
        isRunning = true;
        // INFINITE makes the animation repeat with no end; it keeps playing until the view is
        // hidden.
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.setImageAssetsFolder("motion_pubg_startgame_images");
        lottieView.setAnimation("motion_pubg_startgame.json");
        lottieView.playAnimation();
    }

    @Override
    public void hideView() {
        // Returns early for a window that was never added, leaving isRunning unchanged.
        if (!hasAddToWindow) {
            return;
        }
        try {
            setVisibility(View.GONE);
            updateViewLayout();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        isRunning = false;
    }

}
