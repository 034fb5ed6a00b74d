/*
 * Guide page that animates a hand icon over a mock settings screen: up by the height of the second
 * image, across onto the switch, then right as if toggling it. initView binds the views and posts
 * OverlayHeightRunnable to the scroll view. startGuideAnimation chains three ObjectAnimators in an
 * AnimatorSet with listener classes attached. cancelGuide stops the set and clears the animating
 * flag. dpToPx converts sizes using the display density, or a screen-size factor when requested on
 * a 160 dpi device.
 */
package pubg.assistant.libpermission.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import app.permission.view.OverlayAnimationEndListener;
import app.permission.view.OverlayCheckListener;
import app.permission.view.OverlayHeightRunnable;
import app.permission.view.OverlayScrollListener;
import app.permission.view.OverlayTranslateListener;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import pubg.assistant.libpermission.R;

public class PermissionHelperOverlayView extends PermissionBaseView {

    public static int densityDevice;

    static {
        // 尝试获得真实dpi
        try {
            // DENSITY_DEVICE is not a public field, so it is read by reflection; any failure falls
            // back to 160, the mdpi baseline.
            Field f = DisplayMetrics.class.getDeclaredField("DENSITY_DEVICE");
            densityDevice = f.getInt(null);
        } catch (Throwable t) {
            densityDevice = 160;
        }
    }

    public AnimatorSet animatorSet;

    // 小手
    public ImageView handView;
    public ImageView firstOverlayImage;
    public ImageView secondOverlayImage;
    public Switch switchView;
    public RelativeLayout overlayItemLayout;

    public PermissionScrollView scrollView;

    /**
     * Cleared by cancelGuide; other classes reach it through getAnimating.
     */
    public AtomicBoolean animating = new AtomicBoolean(false);

    public static ImageView getFirstOverlayImage(PermissionHelperOverlayView view) {
        return view.firstOverlayImage;
    }

    public static ImageView getSecondOverlayImage(PermissionHelperOverlayView view) {
        return view.secondOverlayImage;
    }

    public static PermissionScrollView getScrollView(PermissionHelperOverlayView view) {
        return view.scrollView;
    }

    /**
     * 小手上移、移到开关处，再向右滑动的引导动画
     */
    public static void startGuideAnimation(PermissionHelperOverlayView view) {
        // Skipped when isHostFinishing reports true, which includes a host that is not an
        // Activity.
        if (!view.isHostFinishing()) {
            // Sizes are 0 until layout has run, so this must be called after the views are
            // measured.
            int height = view.secondOverlayImage.getHeight();
            int width = view.handView.getWidth();
            // Example: a 300 px tall image moves the hand to translationY -300.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view.handView, "translationY", new float[]{-height});
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(500L);
            animator.addUpdateListener(new OverlayScrollListener(view, animator));
            animator.addListener(new OverlayTranslateListener(view));
            int halfWidth = view.getWidth() / 2;
            int switchWidth = view.switchView.getWidth();
            // Example: view 1080 px wide, density 3 and switch 120 px: 540 - (48 + 120) = 372 px.
            float offsetX = halfWidth - (dpToPx(view.context, 16.0F, false) + switchWidth);
            // At density 3 this ends at 15 px, bringing the hand back down from -height to just
            // below its rest position.
            PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("translationY", dpToPx(view.context, 5.0F, false));
            PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("translationX", offsetX);
            ObjectAnimator moveAnimator = ObjectAnimator.ofPropertyValuesHolder(view.handView, holderY, holderX);
            moveAnimator.setDuration(500L);
            // Integer half of the hand width: with a 90 px hand the slide ends at 372 + 45 = 417
            // px.
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view.handView, "translationX", new float[]{offsetX + width / 2});
            slideAnimator.setDuration(800L);
            slideAnimator.setInterpolator(new DecelerateInterpolator());
            slideAnimator.addUpdateListener(new OverlayCheckListener(view, slideAnimator));
            slideAnimator.addListener(new OverlayTranslateListener(view));
            view.animatorSet = new AnimatorSet();
            // Played back to back: 500 + 500 + 800 = 1800 ms in total.
            view.animatorSet.playSequentially(animator, moveAnimator, slideAnimator);
            view.animatorSet.start();
            // Added after start, so it misses the start callback but still gets the end event.
            view.animatorSet.addListener(new OverlayAnimationEndListener(view));
        }
    }

    public static AtomicBoolean getAnimating(PermissionHelperOverlayView view) {
        return view.animating;
    }

    public static Switch getSwitchView(PermissionHelperOverlayView view) {
        return view.switchView;
    }

    public static ImageView getHandView(PermissionHelperOverlayView view) {
        return view.handView;
    }

    public static AnimatorSet getAnimatorSet(PermissionHelperOverlayView view) {
        return view.animatorSet;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.permission_flow_helper_overlay_layout;
    }

    public PermissionHelperOverlayView(Context context) {
        super(context);
    }

    public PermissionHelperOverlayView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void initView() {
        setBackgroundColor(Color.WHITE);
        handView = findViewById(R.id.permission_guide_overlay_hand);
        firstOverlayImage = findViewById(R.id.permission_guide_overlay_0);
        secondOverlayImage = findViewById(R.id.permission_guide_overlay_1);
        ImageView imageView = findViewById(R.id.permission_guide_overlay_2);
        switchView = findViewById(R.id.permission_guide_overlay_switch);
        // The switch and its row both start unselected.
        switchView.setSelected(false);
        overlayItemLayout = findViewById(R.id.permission_guide_overlay_2_layout);
        overlayItemLayout.setSelected(false);

        scrollView = findViewById(R.id.permission_guide_overlay_scrollview);

        // Posted so the runnable runs after construction, once the scroll view can report its
        // size.
        scrollView.post(new OverlayHeightRunnable(PermissionHelperOverlayView.this));
    }

    @Override
    public void cancelGuide() {
        // Null until startGuideAnimation has run at least once.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (handView != null) {
            // clearAnimation clears only legacy view animations; the property animators are
            // stopped by the cancel above.
            handView.clearAnimation();
        }
        animating.set(false);
    }

    /**
     * dp to pixel
     */
    public static int dpToPx(Context context, float dpValue, boolean adjustToScreenSize) {
        // Without adjustment the result is dpValue * density rounded: 16 dp at density 2.75 gives
        // 44.5 and truncates to 44.
        final float scale = context.getResources().getDisplayMetrics().density;
        // This branch ignores density: on a 160 dpi device 16 dp becomes 32 on an xlarge screen,
        // 24 on a large one and 16 otherwise.
        if (adjustToScreenSize && densityDevice == 160) {
            int res = context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK;
            float s = 1.0F;
            // Size classes rise from small through normal and large to xlarge, so the >=
            // comparisons work; an undefined size keeps factor 1.
            if (res >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                s = 2.0F;
            } else if (res >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                s = 1.5F;
            }
            dpValue = dpValue * s;
        } else {
            dpValue = dpValue * scale;
        }
        // Adding 0.5 before truncating rounds non-negative values to the nearest integer; negative
        // inputs truncate toward zero instead.
        return (int) (dpValue + 0.5f);
    }
}
