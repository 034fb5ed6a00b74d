/*
 * Shows this view as an overlay window through the shared FloatWindowManager and keeps it there
 * until it is dismissed. The subclass supplies window layout params through initWindowParams, and
 * getWindowParams builds them once and caches them. show attaches the view and registers a
 * receiver for close-system-dialogs broadcasts, and dismiss removes the view and unregisters the
 * receiver. Back and menu keys go to hooks that subclasses can override. By default every touch is
 * intercepted and drags the window, and a release that moved no more than 10 pixels on either axis
 * counts as a click.
 */
package pubg.assistant.game.libs.floatview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import app.assistant.game.floatview.window.FloatMarker;
import app.assistant.game.floatview.window.FloatWindowManager;
import app.assistant.game.floatview.window.HomeKeyEventReceiver;

public abstract class BaseFloatView extends BaseLayout implements FloatMarker {

    /**
     * Shared instance from FloatWindowManager.getInstance, which performs every add, remove and
     * update for this view.
     */
    public FloatWindowManager mWindowManager;

    /**
     * Stays null until getWindowParams first runs, and onTouchEvent reads the field directly, so
     * dragging does nothing before that.
     */
    public WindowManager.LayoutParams mWindowLayoutParams = null;
    public Context mContext;

    public boolean mBackable = false;

    /**
     * Called by getWindowParams only while the cached params are null, so a null result is retried
     * on the next call and makes show add nothing.
     */
    public abstract WindowManager.LayoutParams initWindowParams();

    /**
     * Whether the home key receiver is currently registered.
     */
    public boolean mIsRegisterReceiver;

    public IntentFilter mHomeKeyEventFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    public BroadcastReceiver mHomeKeyEventListenerReceiver = new HomeKeyEventReceiver(this);

    public View mRootView = null;

    public BaseFloatView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        mWindowManager = FloatWindowManager.getInstance(context);
        // The top byte of this colour is zero, so its alpha is zero and the background draws
        // transparent.
        setBackgroundColor(0x565656);

    }

    /**
     * Attaches the view without registering the receiver or setting mIsRegisterReceiver, unlike
     * show.
     */
    public void addView() {
        mWindowManager.addView(this, getWindowParams());
    }



    /**
     * Safe to call repeatedly. Removal happens only while attached, and unregistering happens only
     * while the flag is set, because unregisterReceiver throws for a receiver that is not
     * registered.
     */
    public void dismiss() {
        if (getWindowParams() != null) {
            if (getParent() != null) mWindowManager.removeView(this);//已经存在界面中
        }

        if (mIsRegisterReceiver) {
            getContext().unregisterReceiver(mHomeKeyEventListenerReceiver);
            mIsRegisterReceiver = false;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // The key action is not checked, so onBack or onMenu runs for both the down and the up
        // event of one press; the default onBack is fine with that because dismiss can be
        // repeated.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return onBack() ? true : super.dispatchKeyEvent(event);
            case KeyEvent.KEYCODE_MENU:
                return onMenu() ? true : super.dispatchKeyEvent(event);
            default:
                return super.dispatchKeyEvent(event);
        }
    }


    public boolean hasAddToWindow = false;

    public int getWindowManagerType() {
        // From Android O, TYPE_APPLICATION_OVERLAY is the window type apps must use for overlays;
        // older releases use TYPE_PHONE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_PHONE;
    }

    public void hideView() {

    }

    public WindowManager.LayoutParams getWindowParams() {
        if (mWindowLayoutParams == null) {
            mWindowLayoutParams = initWindowParams();
        }
        return mWindowLayoutParams;
    }

    public boolean isFloatViewShown() {
        // isShown is true only while the view is attached and it and all its ancestors are
        // visible.
        return isShown();
    }

    /**
     * @return If you want to intercept BACK event, return true;otherwise return false. Default dismisses the view and returns true.
     */
    public boolean onBack() {
        dismiss();
        return true;
    }

    /**
     * @return If you want to intercept MENU event, return true;otherwise return false. Default is false.
     */
    public boolean onMenu() {
        return false;
    }

    /**
     * If you want to intercept HOME event, return true;otherwise return false. Default is false.
     */
    public boolean onHome() {
        return false;
    }

    public void removeView() {
        // Removes the view with no parent check and leaves the receiver registered, unlike
        // dismiss.
        mWindowManager.removeView(this);
    }

    public void setBackable(boolean backable) {
        mBackable = backable;
    }

    public void setContentView(@LayoutRes int layoutId) {
        // Inflates with no parent, then adds the result as a child of this layout.
        mRootView = inflate(mContext, layoutId, null);
        addView(mRootView);
    }

    public void setContentView(View view) {
        mRootView = view;
        addView(mRootView);
    }

    /**
     * Window position from the down event: the raw touch point minus half the view's measured
     * size, so the finger sits at the view's centre.
     */
    public float         mTouchStartX;
    public float         mTouchStartY;
    /**
     * Window position from the last up event, computed in the same way.
     */
    public float         mX;
    public float         mY;
    public OnFloatViewClickListener mListener;

    public interface OnFloatViewClickListener {
        void onClick();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!supportDrag()) {
            return super.onInterceptTouchEvent(ev);
        }
        // While dragging is supported, every touch is intercepted, so child views receive none;
        // taps reach callers only through mListener.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!supportDrag()) {
            return super.onTouchEvent(event);
        }
        if (mWindowLayoutParams == null) {
            return false;
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Example: a down event at raw (500, 800) on a 200x100 view gives a start of
                    // (400, 750).
                    mTouchStartX = (int) event.getRawX() - getMeasuredWidth() / 2;
                    mTouchStartY = (int) event.getRawY() - getMeasuredHeight() / 2;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The window follows the finger, kept centred under it.
                    mWindowLayoutParams.x = (int) event.getRawX() - getMeasuredWidth() / 2;
                    mWindowLayoutParams.y = (int) event.getRawY() - getMeasuredHeight() / 2;
                    // Continuing the example, a move to raw (505, 800) gives x = 405, only 5 from
                    // the start, so the window is not updated yet.
                    if (Math.abs((mWindowLayoutParams.y - mTouchStartY)) > 10 || Math.abs((mWindowLayoutParams.x - mTouchStartX)) > 10) {
                        mWindowManager.updateView(this, mWindowLayoutParams);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    mY = (int) event.getRawY() - getMeasuredHeight() / 2;
                    mX = (int) event.getRawX() - getMeasuredWidth() / 2;
                    // The move is measured from the down position, not from the last move; 10
                    // pixels or less on both axes is treated as a tap.
                    if (Math.abs((mY - mTouchStartY)) > 10 || Math.abs((mX - mTouchStartX)) > 10) {
                        mWindowManager.updateView(this, mWindowLayoutParams);
                    } else {
                        if (mListener != null) {
                            mListener.onClick();
                        }
                    }
                    return true;

            }
        }
        // Any other action, such as ACTION_CANCEL, is not consumed.
        return false;
    }

    public void setFloatViewClickListener(OnFloatViewClickListener listener) {
        this.mListener = listener;
    }


    public boolean supportDrag(){
       return  true;
    }


    public void show() {
        // Removing first lets show be called again while the view is attached; it is then added
        // again with the cached params.
        if (getParent() != null) {
            mWindowManager.removeView(this);//已经存在界面中
        }
        if (getWindowParams() != null) {
            mWindowManager.addView(this, getWindowParams());
            try {
                // If registration throws, the flag stays false, so dismiss will not try to
                // unregister.
                getContext().registerReceiver(mHomeKeyEventListenerReceiver, mHomeKeyEventFilter);
                mIsRegisterReceiver = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void showLoading() {

    }

    public void showView() {

    }


    public void updateFloatView(WindowManager.LayoutParams params) {
        // Does nothing while the view is not shown.
        if (params != null && isShown()) {
            mWindowManager.updateView(this, params);
        }
    }

    public void updateFloatViewPosition(int x, int y) {
        // Changes the cached params in place, so the new position also applies to later show and
        // updateViewLayout calls.
        WindowManager.LayoutParams params = getWindowParams();
        params.x = x;
        params.y = y;
        mWindowManager.updateView(this, params);
    }

    public void updateViewLayout() {
        mWindowManager.updateView(this, getWindowParams());
    }

}
