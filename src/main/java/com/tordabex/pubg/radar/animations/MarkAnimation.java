/*
 * Animates an integer angle from one value to another with an accelerating interpolator and
 * reports each step and the final value through `Callback`. The duration scales with the distance,
 * at 500 ms per full 360 degrees. `cancel` stops the current animator and clears the field. On
 * Android a cancel also delivers `onAnimationEnd`, so the callback's end method runs with the
 * value reached so far.
 */
package com.tordabex.pubg.radar.animations;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;

public class MarkAnimation {

    public ValueAnimator animator;

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }


    public void start(int fromAngle, int toAngle, final Callback callback) {

        //计算时间
        double step = Math.abs(toAngle - fromAngle) / 360.0;
        // For example, 0 to 90 gives a step of 0.25 and a duration of 125 ms, and equal angles
        // give 0 ms.
        long duration = (long) (step * 500.0);

        animator = ValueAnimator.ofObject(new MyTypeEvaluator(), fromAngle, toAngle);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (callback != null) {
                    // The evaluator below always yields an Integer, so this cast holds.
                    callback.onAngle((Integer) valueAnimator.getAnimatedValue());
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (callback != null) {
                    callback.onAnimationEnd((Integer) ((ValueAnimator) animator).getAnimatedValue());
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {


            }
        });
        animator.start();
    }

    private class MyTypeEvaluator implements TypeEvaluator<Integer> {
        @Override
        public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
            int intFromAngle = startValue;
            int intToAngle = endValue;

            // The cast truncates toward zero. For example, 10 to 20 at fraction 0.55 gives 15.5,
            // which becomes 15.
            return (int) (intFromAngle + (intToAngle - intFromAngle) * fraction);
        }
    }

    public interface Callback {
        void onAnimationEnd(int currentAngle);

        void onAngle(int currentAngle);
    }
}
