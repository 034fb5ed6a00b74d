/*
 * An app bar behaviour that turns a downward over-pull into a zoom of the view tagged "overImg".
 * The pull also stretches the bar and pushes the view tagged "overLayout" down. onLayoutChild
 * captures the base heights and views. onNestedPreScroll routes touch scrolls into applyScroll
 * while the bar is at or beyond its normal height. onStopNestedScroll returns everything to scale
 * 1. That return is animated unless a fast fling cleared scrollStarted, in which case it snaps
 * back at once.
 */
package com.valrono.assistant.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import app.animation.BehaviorAnimatorListener;

import com.google.android.material.appbar.AppBarLayout;

public class MyBehavior extends AppBarLayout.Behavior {

    public boolean scrollStarted;
    public int appBarHeight;
    public int overImageHeight;

    public ImageView overImage;

    public float overLayoutY =0;

    public View overLayout;

    public float pullDistance;
    public ValueAnimator scaleAnimator;
    public float scale;

    public int targetBottom;

    public MyBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }



    /**
     * dy is negative when pulling down, so subtracting it grows the pull, which is clamped to
     * 0..10000 and mapped to scale = 1 + pull/1000. For example, a 500 px pull gives 1.5. With
     * overImageHeight 400, the integer half is 200, so the layout and the bar's bottom move down
     * by 0.5 × 200 = 100 px.
     */
    public final void applyScroll(final AppBarLayout child, final int dy) {
        pullDistance += -dy;
        pullDistance = Math.max(0f, Math.min(pullDistance, 10000f));
        scale = Math.max(1, 1 + pullDistance / 1000);
        ViewCompat.setScaleX(overImage, scale);
        ViewCompat.setScaleY(overImage, scale);
        if (overLayout != null) {
            ViewCompat.setY(overLayout,   overLayoutY+(int) ((scale - 1) * (overImageHeight / 2)));
        }
        targetBottom = appBarHeight + (int) ((scale - 1) * (overImageHeight / 2));
         child.setBottom(targetBottom);
    }

    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent, final AppBarLayout child,
            final int layoutDirection) {
         super.onLayoutChild(parent, child, layoutDirection);
         // Child clipping is turned off so the scaled image can draw beyond the app bar's bounds.
         child.setClipChildren(false);
        appBarHeight = child.getHeight();
        overImage = child.findViewWithTag("overImg");
        overLayout = child.findViewWithTag("overLayout");
        if (overImage != null) {
            overImageHeight = overImage.getHeight();
            // The layout's resting Y is read only while overLayoutY is still 0, so relayouts
            // during a stretch don't overwrite it. A view whose resting Y really is 0 is re-read
            // on every pass.
            if(overLayoutY==0 && overLayout!=null){
                overLayoutY = overLayout.getY();
            }
        }
        return  true;
    }

    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final AppBarLayout child,
            final View target, final int dx, final int dy, final int[] consumed, final int type) {
        // A downward touch scroll at full height feeds the pull without marking it consumed. An
        // upward scroll while stretched is fully consumed so the content stays put until the bar
        // shrinks back. Otherwise the default behaviour runs, but not while the scale animation is
        // running.
        if (overImage != null && child.getBottom() >= appBarHeight && dy < 0 &&
                type == ViewCompat.TYPE_TOUCH) {
            applyScroll(child, dy);
        } else if (overImage != null && child.getBottom() > appBarHeight && dy > 0 &&
                type == ViewCompat.TYPE_TOUCH) {
            consumed[1] = dy;
            applyScroll(child, dy);
        } else if (scaleAnimator == null || !scaleAnimator.isRunning()) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout parent, final AppBarLayout child,
            final View directTargetChild, final View target, final int nestedScrollAxes,
            final int type) {
        scrollStarted = true;
        return true;
    }

    @Override
    public void onStopNestedScroll(final CoordinatorLayout coordinatorLayout, final AppBarLayout abl,
            final View view, final int type) {
        // pullDistance is cleared before any restore so the next gesture starts from zero. An
        // animated restore is used unless a fling has just set scrollStarted to false.
        if (pullDistance > 0) {
            pullDistance = 0;
            if (scrollStarted) {
                // The animation runs from the current scale to 1 over 220 ms, and its listener is
                // given this behaviour and the app bar to apply each frame.
                scaleAnimator = ValueAnimator.ofFloat(scale, 1)
                        .setDuration(220);
                scaleAnimator.addUpdateListener(new BehaviorAnimatorListener(this, abl));
                scaleAnimator.start();
            } else {
                ViewCompat.setScaleX(overImage, 1);
                ViewCompat.setScaleY(overImage, 1);
                if(overLayout!=null){
                    ViewCompat.setY(overLayout,overLayoutY);
                }
                abl.setBottom(appBarHeight);
            }
        }
        super.onStopNestedScroll(coordinatorLayout, abl, view, type);
    }

    @Override
    public boolean onNestedPreFling(final CoordinatorLayout coordinatorLayout, final AppBarLayout child,
            final View target, final float velocityX, final float velocityY) {
        // A fling with vertical velocity above 100 makes the following stop snap back without
        // animation. Returning false leaves the fling itself to other handlers.
        if (velocityY > 100) {
            scrollStarted = false;
        }
        return false;
    }
}
