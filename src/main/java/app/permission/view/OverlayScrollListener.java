/*
 * On each frame, scrolls the view's scroll view toward the top by the animator's current value
 * plus the scroll view's scaleY, truncated to an int. For example, a value of 2.5 with scaleY 1
 * scrolls by -3 pixels. The animator must produce Float values, or the cast throws.
 */
package app.permission.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import pubg.assistant.libpermission.view.PermissionHelperOverlayView;

public class OverlayScrollListener implements ValueAnimator.AnimatorUpdateListener {

    public final PermissionHelperOverlayView view;
    public final ObjectAnimator animator;

    public OverlayScrollListener(PermissionHelperOverlayView view, ObjectAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = ((Float) animator.getAnimatedValue()).floatValue();
        float scaleY = value + PermissionHelperOverlayView.getScrollView(view).getScaleY();
        PermissionHelperOverlayView.getScrollView(view).scrollBy(0, (int) (-scaleY));
    }

}
