package app.permission.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import pubg.assistant.libpermission.view.PermissionHelperOverlayView;

/**
 * Marks the overlay row selected once the hand has reached it; OverlayAnimationEndListener clears
 * it again when the whole guide animation ends.
 */
public class OverlayTranslateListener extends AnimatorListenerAdapter {
    public final PermissionHelperOverlayView view;

    public OverlayTranslateListener(PermissionHelperOverlayView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.overlayItemLayout.setSelected(true);
    }
}
