/*
 * Shows a small overlay that plays a one-shot Lottie animation as the map guide and records in
 * preferences that it has been shown. The constructor loads that flag into hasShownAnimation, and
 * sethasShowSmallMapAnimation writes both the field and the preference. updateWindowPosition sets
 * the size, gravity, offsets and touch flags on the params built by initWindowParams, so those
 * params must exist first. Each show attaches an AnimatorEndListener, and the dismiss listener is
 * exposed through a static getter.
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

import assistant.util.OrientationNames;
import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.floatview.guide.task.AnimatorEndListener;
import pubg.assistant.game.libs.floatview.BaseFloatView;
import pubg.assistant.game.libs.floatview.R;

public class ResourceMapGuide extends BaseFloatView {


    private static final String TAG = ResourceMapGuide.class.getSimpleName();
    public WindowManager.LayoutParams windowParams;

    public boolean initialized = false;
    /**
     * Volatile so a write from one thread is seen by reads on another.
     */
    public volatile boolean hasShownAnimation;

    public View contentView;
    public LottieAnimationView lottieView;

    @Override
    public WindowManager.LayoutParams initWindowParams() {
        // Sets no size or gravity, and the window stays touchable until updateWindowPosition adds
        // FLAG_NOT_TOUCHABLE.
        windowParams = new WindowManager.LayoutParams();
        windowParams.packageName = "com.valrono.assistant";
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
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

    public ResourceMapGuide(@NonNull Context context) {
        super(context);
        if (!initialized) {
            initialized = true;
            // Seeded from the same key that show sets to true, so it tells whether a previous show
            // has run.
            hasShownAnimation = AppUtils2.getBoolean(BaseApplication.instance, "key_first_resource_map", false);
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_resource_map_guide, null);
            lottieView = contentView.findViewById(R.id.resource_map_guide_lottie_view);
            RelativeLayout.LayoutParams layoutParams = getLottieLayoutParams();
            if (layoutParams != null) {
                lottieView.setLayoutParams(layoutParams);
            }
            addView(contentView);
        }
    }

    /**
     * 360x133 dp with no rules, so the animation sits at the top-left of the RelativeLayout.
     */
    public RelativeLayout.LayoutParams getLottieLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                AppUtils2.dpToPx(getContext(), 360f), AppUtils2.dpToPx(getContext(), 133f)
        );
        return layoutParams;
    }

    public void updateWindowPosition(int screenHeight, int width) {
        // A screenHeight of 0 puts the window 45 dp from the top; otherwise it goes 50 dp above
        // that height. Example at density 2: 1080 gives y = 1080 - 100 = 980.
        int windowY;
        if (screenHeight == 0) {
            windowY = AppUtils2.dpToPx(getContext(), 45f);
        } else {
            windowY = screenHeight - AppUtils2.dpToPx(getContext(), 50f);
        }

        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With RIGHT gravity, x counts from the right edge, so width is an offset from that side.
        windowParams.gravity = Gravity.TOP | Gravity.RIGHT;
        // Adds FLAG_NOT_TOUCHABLE so taps reach the app under the guide.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        windowParams.y = windowY;
        windowParams.x = width;
        updateViewLayout();
    }

    @Override
    public void show() {
        // dismiss removes the window, so a guide shown again after it is added anew.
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
        // The shown flag is stored on every show, before playback starts.
        AppUtils2.putBoolean(BaseApplication.instance,"key_first_resource_map", true);
        lottieView.setImageAssetsFolder("motion_pubg_openmap_images");
        lottieView.setAnimation("motion_pubg_openmap.json");
        lottieView.addAnimatorListener(new AnimatorEndListener(this));
        lottieView.playAnimation();
    }

    @Override
    public void dismiss() {
        // The base class removes the window first; this method then hides the view and swallows
        // any error from the follow-up layout update.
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

    public boolean gethasShowSmallMapAnimation() {
        return hasShownAnimation;
    }

    /**
     * Keeps the field and the stored preference in step.
     */
    public void sethasShowSmallMapAnimation(boolean hasShowSmallMapAnimation) {
        this.hasShownAnimation = hasShowSmallMapAnimation;
        AppUtils2.putBoolean(BaseApplication.instance, "key_first_resource_map", hasShowSmallMapAnimation);
    }

    public interface DismissListener {
        void onDismiss();
    }

    public DismissListener dismissListener;

    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Static access to the listener set by setOnDismissListener; it returns null when none has
     * been set.
     */
    public static DismissListener getDismissListener(ResourceMapGuide guide) {
        return guide.dismissListener;
    }

}
