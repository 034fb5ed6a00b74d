/*
 * Shows a floating ball in its own overlay window and restores its position, alpha, scale and
 * red-dot state from stored preferences when it is built. Position is stored as the fractions
 * "x/width_y/height" under flow_location_floating_ball_. applyWindowX writes it, and so does the
 * end or cancel of every touch. dispatchTouchEvent moves the window vertically once a move passes
 * the touch slop, and treats a release without dragging as a click passed to mListener.
 * applyWindowX sets left or right docking by comparing x with half the screen width; this picks
 * the background, the scale pivot and, with a visible notch, the edge correction in adjustWindowX.
 */
package pubg.assistant.game.libs.floatview.flow_ball;

import util.AppUtils2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import assistant.util.DeviceCapabilities;
import assistant.util.OrientationNames;

import java.util.HashMap;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.floatview.util.FloatWindowUtils;
import pubg.assistant.game.libs.floatview.BaseFloatView;
import pubg.assistant.game.libs.floatview.R;

/**
 * 可拖拽的悬浮球
 */
public class FlowFloatingBallView extends BaseFloatView {

    public ImageView floatButton;
    public ImageView redDotView;
    /**
     * Loaded from flow_floating_ball_red_dot, default true. onBallClicked hides the dot and stores
     * false, so later instances start without it.
     */
    public boolean showRedDot;
    /**
     * Built once in the constructor and returned by initWindowParams. Docking and dragging change
     * its x and y in place before updateViewLayout pushes them to the window.
     */
    public WindowManager.LayoutParams windowParams;
    /**
     * Platform distance in pixels that a finger must travel before a move counts as a drag.
     */
    public float touchSlop;
    /**
     * Raw screen Y at ACTION_DOWN; the slop test measures from here.
     */
    public float touchDownY;
    /**
     * Raw Y of the previous event, so deltaY is the step since the last event, not since the
     * press.
     */
    public float lastRawY;
    public float deltaY;
    public float moveDistance;
    /**
     * Reset on each DOWN and CANCEL. Once set, the remaining moves of the gesture move the window,
     * and the release is not treated as a click.
     */
    public boolean isDragging;
    /**
     * Set only by applyWindowX; read for the background, the pivot and the edge correction.
     */
    public boolean isOnLeft;
    /**
     * x used for left docking: the stored flow_floating_ball_left value, or 0 as decided in the
     * constructor.
     */
    public int defaultLeftX;

    public OnFloatViewClickListener mListener;

    private static final String TAG = FlowFloatingBallView.class.getSimpleName();
    /**
     * Time of the first show; 0 means the ball has never been shown.
     */
    public long showTimeMillis = 0;

    /**
     * During a touch the pressed drawables are used, otherwise the side selectors. The side comes
     * from isOnLeft as last set by applyWindowX.
     */
    private void setFloatingBallMovingBackground(boolean isMoving) {
        if (isMoving) {
            if (isOnLeft) {
                floatButton.setBackgroundResource(R.drawable.left_flow_ball_p);
            } else {
                floatButton.setBackgroundResource(R.drawable.right_flow_ball_p);
            }
        } else {
            if (isOnLeft) {
                floatButton.setBackgroundResource(R.drawable.selector_left_flow_ball);
            } else {
                floatButton.setBackgroundResource(R.drawable.selector_right_flow_ball);
            }
        }
    }

    public FlowFloatingBallView(@NonNull Context context) {
        super(context);
        View rootView = FrameLayout.inflate(context, R.layout.view_flow_floating_ball, this);
        // Read before any touch can arrive, because dispatchTouchEvent compares move distance
        // against it.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        floatButton = rootView.findViewById(R.id.view_flow_floating_btn);
        redDotView = rootView.findViewById(R.id.view_flow_floating_red_dot);

        windowParams = new WindowManager.LayoutParams();
        windowParams.packageName = "com.valrono.assistant";

        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable, so key input stays with the app underneath. Not touch modal, so touches
        // outside the ball pass through to it.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        // The extra window flag is added only when DeviceCapabilities reports a matching device. A
        // failure there is logged and the window is still built.
        if (DeviceCapabilities.isHuawei()) {
            try {
                FloatWindowUtils.addHuaweiNoLimitFlag(windowParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        windowParams.type = OrientationNames.getWindowType();

        windowParams.format = PixelFormat.RGBA_8888;
        // Top-start gravity makes x and y offsets from the top-left corner, which the stored
        // fractions assume.
        windowParams.gravity = Gravity.TOP | Gravity.START;

        // Expected as two fractions joined by "_", as written by applyWindowX and
        // dispatchTouchEvent.
        String locationPercentage = AppUtils2.getString("flow_location_floating_ball_");
        defaultLeftX = AppUtils2.getInt("flow_floating_ball_left", 0);
        // The stored left offset is kept only when not in portrait and the rotation reads 1
        // (Surface.ROTATION_90). In every other case it falls back to 0.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || OrientationNames.getOrientation(getContext()) != 1) {
            defaultLeftX = 0;
        }
        // Example: "0.5_0.25" on a 1920x1080 screen gives x = 960, y = 270. A value without "_"
        // falls back to the default. A part that is not a number makes Float.parseFloat throw out
        // of the constructor.
        if (!TextUtils.isEmpty(locationPercentage) && locationPercentage.contains("_")) {
            String[] xyArray = locationPercentage.split("_");
            windowParams.x = (int) (AppUtils2.getScreenWidth(getContext()) * Float.parseFloat(xyArray[0]));
            windowParams.y = (int) (AppUtils2.getScreenHeight(getContext()) * Float.parseFloat(xyArray[1]));
        } else {
            // Without a stored position the ball starts at defaultLeftX, two thirds down the
            // screen, e.g. y = 720 when the height is 1080.
            windowParams.x = defaultLeftX;
            windowParams.y = AppUtils2.getScreenHeight(getContext()) * 2 / 3;
        }
        // Runs before the view is attached, so it saves the position and picks the side without
        // calling updateViewLayout.
        applyWindowX(windowParams.x);

        showRedDot = AppUtils2.getBoolean("flow_floating_ball_red_dot", true);
        if (showRedDot) {
            redDotView.setVisibility(View.VISIBLE);
        }

        // Both setters write the values back to preferences before applying them.
        float flowBallAlpha = AppUtils2.getFloat("flow_floating_ball_alpha", 1f);
        float scaleValue = AppUtils2.getFloat("flow_floating_ball_scale", 1f);
        setFlowBallAlpha(flowBallAlpha);
        setFlowBallScale(scaleValue);
    }

    /**
     * Returns the same object the constructor built, so later x and y edits apply to the live
     * window.
     */
    @Override
    public WindowManager.LayoutParams initWindowParams() {
        return windowParams;
    }

    /**
     * Base-class dragging is off; vertical dragging is handled in dispatchTouchEvent instead.
     */
    @Override
    public boolean supportDrag() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a rotation with a visible notch, x is snapped to the edge for the new rotation.
        // The stored position is not rewritten here.
        if (DeviceCapabilities.hasNotch() && !DeviceCapabilities.isNotchHidden()) {
            adjustWindowX();
            updateViewLayout();
        }
    }

    @Override
    public void dismiss() {
        // Does nothing unless the ball was added. Otherwise it hides the view, removes it from the
        // window manager, then lets the base class finish.
        if (hasAddToWindow) {
            setVisibility(View.GONE);
            removeView();
            super.dismiss();
        }
    }

    /**
     * Hides the red dot for good and logs a click event. pkg and gid are added only when
     * non-empty, hence a map sized for two entries.
     */
    public void onBallClicked() {
        if (showRedDot) {
            redDotView.setVisibility(View.GONE);
            AppUtils2.putBoolean("flow_floating_ball_red_dot", false);
        }
        String appHelper = BaseApplication.instance.getAppHelper().packageName;
        HashMap<String, Object> flowBallClickEventProperties = new HashMap<>(2);
        if (!TextUtils.isEmpty(appHelper)) {
            flowBallClickEventProperties.put("pkg", appHelper);
        }
        String gid = BaseApplication.instance.getGameState().getGameId();
        if (!TextUtils.isEmpty(gid)) {
            flowBallClickEventProperties.put("gid", gid);
        }
        AppUtils2.logEvent("main_flow_ball_click",flowBallClickEventProperties);
    }

    /**
     * Logs a show event each time showView turns the ball visible.
     */
    public void reportShow() {
        AppUtils2.logEvent("flow_postposition_float_ball_show", "");
    }

    @Override
    public void hideView() {
        setVisibility(View.GONE);
    }

    @Override
    public void showView() {
        // An already visible ball returns before logging, so reportShow runs only when the ball
        // turns visible.
        if (isShown()) {
            return;
        }
        setVisibility(View.VISIBLE);
        reportShow();
        if (hasAddToWindow) {
            // Returns if making the view visible was enough to show the already added window.
            // Otherwise the window is removed and added again.
            if (isShown()) {
                return;
            }
            removeView();
            show();
        } else {
            show();
        }
    }

    /**
     * Right docking passes the full screen width, which is at least half the width, so
     * applyWindowX sets isOnLeft to false.
     */
    public void setLeftOrRight(boolean left) {
        if (left) {
            applyWindowX(defaultLeftX);
        } else {
            applyWindowX(AppUtils2.getScreenWidth(getContext()));
        }
    }

    // 设置横向位置, 保存位置并据此切换左右样式
    public final void applyWindowX(int windowX) {
        windowParams.x = windowX;
        // 保存默认位置为第一次显示悬浮球位置
        if (TextUtils.isEmpty(AppUtils2.getString("flow_float_default_position"))) {
            AppUtils2.putString("flow_float_default_position", windowParams.x / ((float)AppUtils2.getScreenWidth(getContext())) + "_" + windowParams.y / ((float)AppUtils2.getScreenHeight(getContext())));
        }
        // Example: x = 0, y = 720 on 1920x1080 stores "0.0_0.6666667". This is the unadjusted x,
        // because adjustWindowX runs after it.
        AppUtils2.putString("flow_location_floating_ball_", windowParams.x / ((float)AppUtils2.getScreenWidth(getContext())) + "_" + windowParams.y / ((float)AppUtils2.getScreenHeight(getContext())));
        // Example with width 1920: x = 959 docks left, x = 960 docks right.
        if (windowX < (AppUtils2.getScreenWidth(getContext()) / 2)) {
            isOnLeft = true;
        } else {
            isOnLeft = false;
        }
        if (isOnLeft) {
            // Scaling shrinks the ball toward the edge it is docked to: pivot 0 on the left, 40 dp
            // on the right.
            setPivotX(0);
        } else {
            setPivotX(AppUtils2.dpToPx(getContext(), 40f));
        }
        // Overrides the x just saved, so the stored fraction and the window x can differ on
        // notched screens.
        if (DeviceCapabilities.hasNotch() && !DeviceCapabilities.isNotchHidden()) {
            adjustWindowX();
        }
        if (isOnLeft) {
            floatButton.setBackgroundResource(R.drawable.selector_left_flow_ball);
        } else {
            floatButton.setBackgroundResource(R.drawable.selector_right_flow_ball);
        }
        // Before attachment there is no window to update; the params are used when the view is
        // added.
        if (isAttachedToWindow()) {
            updateViewLayout();
        }
    }

    // 按屏幕旋转方向修正贴边位置
    public final void adjustWindowX() {
        // Left: rotation 1 gives a 25 dp inset (50 px at density 2), any other rotation gives 0.
        // Right: rotation 3 gives width minus 68 dp, any other rotation gives the full width.
        if (isOnLeft) {
            if (OrientationNames.getOrientation(getContext()) == 1) {
                windowParams.x = AppUtils2.dpToPx(getContext(), 25f);
            } else {
                windowParams.x = 0;
            }
        } else {
            if (OrientationNames.getOrientation(getContext()) == 1) {
                windowParams.x = AppUtils2.getScreenWidth(getContext());
            } else if (OrientationNames.getOrientation(getContext()) == 3) {
                windowParams.x = AppUtils2.getScreenWidth(getContext()) - AppUtils2.dpToPx(getContext(), 68f);
            } else {
                windowParams.x = AppUtils2.getScreenWidth(getContext());
            }
        }
    }

    public void setViewClickable(boolean clickable) {
        floatButton.setClickable(clickable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Each event also reaches super.dispatchTouchEvent at the end, so floatButton still gets
        // its own touch handling.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                touchDownY = ev.getRawY();
                lastRawY = touchDownY;
                setFloatingBallMovingBackground(true);

                break;
            case MotionEvent.ACTION_MOVE:
                // lastRawY advances on every move, even before dragging starts. Example with slop
                // 8: down at 500, move to 505 (not dragging), move to 510 (distance 10, dragging
                // starts). Only the last 5 px step moves the window.
                deltaY = ev.getRawY() - lastRawY;
                lastRawY = ev.getRawY();

                if (!isDragging) {
                    moveDistance = Math.abs(ev.getRawY() - touchDownY);
                    if (moveDistance > touchSlop) {
                        if (!isDragging) {
                            isDragging = true;
                        }
                    }
                }

                if (isDragging) {
                    windowParams.y += deltaY;
                    updateViewLayout();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release counts as a click only when no drag began, and only if a listener is
                // set.
                if (!isDragging && mListener != null) {
                    mListener.onClick();
                }
                setFloatingBallMovingBackground(false);
                // Saves the position as screen fractions, so it is restored the next time the ball
                // is built.
                AppUtils2.putString("flow_location_floating_ball_", windowParams.x / ((float)AppUtils2.getScreenWidth(getContext())) + "_" + windowParams.y / ((float)AppUtils2.getScreenHeight(getContext())));
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never clicks, but still saves the current position.
                isDragging = false;
                setFloatingBallMovingBackground(false);
                AppUtils2.putString("flow_location_floating_ball_", windowParams.x / ((float)AppUtils2.getScreenWidth(getContext())) + "_" + windowParams.y / ((float)AppUtils2.getScreenHeight(getContext())));
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setmListener(OnFloatViewClickListener mListener) {
        this.mListener = mListener;
    }


    public void setFlowBallAlpha(float alpha) {
        AppUtils2.putFloat("flow_floating_ball_alpha", alpha);
        setAlpha(alpha);
    }

    /**
     * Size is divided by 1.5: a stored scale of 1.0 draws at about 0.667, and 1.5 draws at full
     * size.
     */
    public void setFlowBallScale(float scale) {
        AppUtils2.putFloat("flow_floating_ball_scale", scale);
        setScaleX(scale / 1.5f);
        setScaleY(scale / 1.5f);
    }

    @Override
    public void show() {
        // Marks the window as added after the base show. showTimeMillis is recorded only on the
        // first call.
        super.show();
        hasAddToWindow = true;

        if (showTimeMillis == 0) {
            showTimeMillis = System.currentTimeMillis();
        }

    }

    /**
     * Returns 0 until the ball has been shown once.
     */
    public long getShowTime() {
        return showTimeMillis;
    }
}
