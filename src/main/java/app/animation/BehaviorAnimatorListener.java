/*
 * Drives an app-bar animation frame by frame. Each update scales the behavior's overImage by the
 * animated value and shifts overLayout to follow the image's growth. It also pulls the
 * AppBarLayout's bottom edge from targetBottom toward appBarHeight in step with the animation's
 * fraction.
 */
package app.animation;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.valrono.assistant.view.MyBehavior;

public class BehaviorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final MyBehavior behavior;
    public final AppBarLayout layout;

    public BehaviorAnimatorListener(MyBehavior behavior, AppBarLayout layout) {
        this.behavior = behavior;
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        ViewCompat.setScaleX(behavior.overImage, value);
        ViewCompat.setScaleY(behavior.overImage, value);
        if (behavior.overLayout != null) {
            // The shift is half the extra image height: at value 1.2 with overImageHeight 200,
            // overLayout sits 20 px below overLayoutY.
            ViewCompat.setY(behavior.overLayout, behavior.overLayoutY + (int) ((value - 1) * (behavior.overImageHeight / 2)));
        }
        // Fraction 0 gives targetBottom and fraction 1 gives appBarHeight, so going from 600 to
        // 400 passes 500 at the halfway point.
        layout.setBottom((int) (behavior.targetBottom - (behavior.targetBottom - behavior.appBarHeight) * animation.getAnimatedFraction()));
    }
}
