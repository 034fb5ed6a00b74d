/*
 * A nested scroll view that lets an upward drag, once scrolled to the bottom, lift its single
 * child by half the finger travel and spring back on release. dispatchTouchEvent watches every
 * event for an upward drag of more than 12 px that is more vertical than horizontal. Only after
 * that does it forward events to handleMove. resetState ends the gesture, and restoreLayout moves
 * the child back to the bounds saved in originalBounds. onFinishInflate disables overscroll
 * effects and caches the first child.
 */
package com.valrono.assistant.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.core.widget.NestedScrollView;

public class MyScrollView extends NestedScrollView {

    public View child;
    public Rect originalBounds = new Rect();
    public boolean isPulling = false, verticalDrag = false;

    public float lastTouchY, previousX, downY, currentX, currentY, deltaX, deltaY;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void handleMove(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:

                int deltaMoveY = (int) (lastTouchY - ev.getY());
                deltaMoveY = isPulling ? deltaMoveY : 0; //when pulling for first time, we should not move layout
                lastTouchY = ev.getY();


                // At the bottom, the first move saves the child's bounds, then each move shifts it
                // by half the finger travel. For example, a 40 px upward move lifts it by 20 px.
                if (this.isAtBottom())
                {
                    // set the reference points
                    if (originalBounds.isEmpty())
                        originalBounds.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());

                    // move the layout
                    child.layout(child.getLeft(), child.getTop() - deltaMoveY / 2,
                            child.getRight(), child.getBottom() - deltaMoveY / 2);

                }


                isPulling = true;

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // restore/animate to saved bounds
                resetState();


                break;
        }
    }

    public boolean hasSavedBounds() {
        return !originalBounds.isEmpty();
    }

    public boolean isAtBottom() {
        // The view is at the bottom when the scroll offset equals the child's height minus the
        // viewport height. For example, a 1500 px child in a 1000 px view is at the bottom at
        // scroll 500.
        int delta = (child.getMeasuredHeight() - getHeight());
        return getScrollY() == delta;
    }


    public final void resetState() {
        // The layout is restored only when bounds were saved, meaning the child was actually moved.
        if (hasSavedBounds()) {
            restoreLayout();
        }
        isPulling = false;
        previousX = 0;
        downY = 0;
        deltaX = 0;
        deltaY = 0;
        verticalDrag = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        switch (ev.getActionMasked()) {


            case MotionEvent.ACTION_DOWN: {
                downY = ev.getY();
                break;
            }


            case MotionEvent.ACTION_POINTER_DOWN: {
                // A second finger ends the gesture and puts the child back, so multi-touch never
                // continues a pull.
                resetState();
                break;
            }

            case MotionEvent.ACTION_MOVE: {

                currentX = ev.getX();
                currentY = ev.getY();
                deltaX = currentX - previousX;
                deltaY = currentY - downY;

                // deltaY is measured from the down point but deltaX from the previous event. Once
                // verticalDrag is set, it stays set until resetState.
                if (Math.abs(deltaX) < Math.abs(deltaY) && (Math.abs(deltaY) > 12 && deltaY < 0)) {
                    verticalDrag = true;
                }
                break;
            }
        }


        Log.e("TAG-jdoe", "dispatchTouchEvent: " + verticalDrag + ":distanceY:" + deltaY);

        // previousX is updated after every event, which keeps deltaX a per-event difference.
        previousX = currentX;


        if (verticalDrag && child != null) {

            handleMove(ev);
        }


        // Every event still reaches the normal scrolling code, so scrolling and the pull effect
        // run side by side.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishInflate() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        if (getChildAt(0) != null) {
            child = getChildAt(0);
        }
        super.onFinishInflate();
    }

    public void restoreLayout() {
        TranslateAnimation anim = new TranslateAnimation(0, 0, child.getTop(), originalBounds.top);
        anim.setDuration(200);
        child.startAnimation(anim);

        // reset the bounds
        child.layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
        // Clearing the saved bounds lets the next pull record fresh ones and makes hasSavedBounds
        // false until then.
        originalBounds.setEmpty();
    }

}
