/*
 * Runs when a pass of the overlay guide animation ends. It puts the hand view back to zero
 * translation, unselects the overlay item, unchecks the switch, and scrolls back up by the second
 * overlay image's height. It then clears the animating flag, so OverlayCheckListener can check the
 * switch again, and restarts the view's animator set.
 */
package app.permission.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import pubg.assistant.libpermission.view.PermissionHelperOverlayView;

public class OverlayAnimationEndListener extends AnimatorListenerAdapter {

    public final PermissionHelperOverlayView view;

    public OverlayAnimationEndListener(PermissionHelperOverlayView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        PermissionHelperOverlayView.getHandView(view).setTranslationX(0);
        PermissionHelperOverlayView.getHandView(view).setTranslationY(0);
        view.overlayItemLayout.setSelected(false);
        PermissionHelperOverlayView.getSwitchView(view).setChecked(false);
        int overlay1Height = PermissionHelperOverlayView.getSecondOverlayImage(view).getHeight();
        PermissionHelperOverlayView.getScrollView(view).scrollBy(0, -overlay1Height);
        PermissionHelperOverlayView.getAnimating(view).set(false);
        PermissionHelperOverlayView.getAnimatorSet(view).start();
        super.onAnimationEnd(animation);
    }

}
