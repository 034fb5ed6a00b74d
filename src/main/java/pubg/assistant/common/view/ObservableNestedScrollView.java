/*
 * Tracks whether the scroll view is being dragged or is flinging, and detects when scrolling
 * stops. A touch-down seen while intercepting sets touching, and UP or CANCEL in dispatch clears
 * it; onScrollChanged uses that flag to record a touch-scroll or a fling. Lifting the finger and
 * each untouched scroll change both post a delayed idle message to a main-looper handler wrapping
 * ScrollPollHandler. Posting again cancels the earlier message, so it is delivered only once
 * scrolling has been quiet for the whole delay.
 */
package pubg.assistant.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.scroll.handler.ScrollPollHandler;

public class ObservableNestedScrollView extends NestedScrollView {
	private final static String TAG = ObservableNestedScrollView.class.getCanonicalName();

	public interface OnScrollListener {

	}

	private static final int MSG_WHAT_SCROLL_IDLE = 1;
	/**
	 * Example: if untouched scroll changes arrive every 16 ms, each one pushes the message back,
	 * so it is delivered 80 ms after the last change.
	 */
	private static final int SCROLL_IDLE_DELAY = 80;  // 80ms

	private static final int SCROLL_STATE_IDLE = 0;
	private static final int SCROLL_STATE_TOUCH_SCROLL = 1;
	private static final int SCROLL_STATE_FLING = 2;

	public boolean touching = false;
	public int scrollState = SCROLL_STATE_IDLE;

	/**
	 * Bound to the main looper, so the idle message is handled on the UI thread whichever thread
	 * posts it.
	 */
	public final Handler scrollHandler = new Handler(Looper.getMainLooper(), new ScrollPollHandler(this));


	public ObservableNestedScrollView(@NonNull Context context) {
		this(context, null);
	}

	public ObservableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ObservableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

	}

	/**
	 * These static helpers take the view as an argument and give outside code access to touching,
	 * the idle re-post and scrollState.
	 */
	public static boolean isTouching(ObservableNestedScrollView view) {
		return view.touching;
	}

	public static void requestScrollIdle(ObservableNestedScrollView view) {
		view.postScrollIdle();
	}

	public static void updateScrollState(ObservableNestedScrollView view, int state) {
		if (view.scrollState != state) {
			view.scrollState = state;
		}
	}


	public void setOnScrollListener(OnScrollListener listener) {

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			touching = true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (touching) {
			setScrollState(SCROLL_STATE_TOUCH_SCROLL);

		} else {
			setScrollState(SCROLL_STATE_FLING);
			// During a fling, no MotionEvent will be fired. Therefore if there are no further
			// position changes, we poll for a state change to SCROLL_STATE_IDLE.
			postScrollIdle();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// UP and CANCEL always pass through here, even when a child consumes the gesture.
		switch (ev.getAction()) {
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				touching = false;
				postScrollIdle();
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	public final void postScrollIdle() {
		scrollHandler.removeMessages(MSG_WHAT_SCROLL_IDLE);
		scrollHandler.sendEmptyMessageDelayed(MSG_WHAT_SCROLL_IDLE, SCROLL_IDLE_DELAY);
	}


	private void setScrollState(int state) {
		if (scrollState != state) {
			scrollState = state;

		}
	}
}
