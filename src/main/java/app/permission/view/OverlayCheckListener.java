/*
 * On each animation frame, reads how long the given animator has played. Once at least 266 ms have
 * played and the view's animating flag is still false, it sets the flag and checks the switch. The
 * switch is therefore checked only once per pass, until OverlayAnimationEndListener clears the
 * flag.
 */
package app.permission.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import java.util.concurrent.atomic.AtomicBoolean;

import pubg.assistant.libpermission.view.PermissionHelperOverlayView;

public class OverlayCheckListener implements ValueAnimator.AnimatorUpdateListener {

    public final PermissionHelperOverlayView view;
    public final ObjectAnimator animator;

    public OverlayCheckListener(PermissionHelperOverlayView view, ObjectAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        long currentPlayTime = animator.getCurrentPlayTime();
        AtomicBoolean running = PermissionHelperOverlayView.getAnimating(view);
        if (currentPlayTime >= 266 && !running.get()) {
            PermissionHelperOverlayView.getAnimating(view).set(true);
            PermissionHelperOverlayView.getSwitchView(view).setChecked(true);
        }
    }

}
