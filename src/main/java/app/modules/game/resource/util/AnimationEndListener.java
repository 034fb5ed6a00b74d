package app.modules.game.resource.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.map.supply.SupplyCallback;

/**
 * Runs the callback when the animation ends.
 */
public class AnimationEndListener extends AnimatorListenerAdapter {
    public final SupplyCallback callback;

    public AnimationEndListener(SupplyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.onDone();
    }
}
