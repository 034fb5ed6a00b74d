package pubg.assistant.libpermission.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;
import android.widget.Scroller;

/**
 * A ScrollView that takes no touches, so it moves only through code. scroller is polled every
 * frame in computeScroll.
 */
public class PermissionScrollView extends ScrollView {

    public Scroller scroller;

    /**
     * 最大高度，0表示不限制
     */
    public int maxHeight = 0;

    public PermissionScrollView(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        // postInvalidate schedules another frame, which calls computeScroll again until the
        // scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void fling(int velocityY) {
        // Flings at a quarter of the speed, truncated; for example, 4000 px/s becomes 1000.
        super.fling(velocityY/4);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec;

        // AT_MOST caps the height at maxHeight but allows shorter content. The parent's height spec
        // is ignored entirely, so the view may exceed it.
        if (maxHeight != 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        } else {
            heightSpec = heightMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    /**
     * 设置控件的最大高度并重新布局
     */
    public void setMaxHeight(int height) {
        maxHeight = height;
        requestLayout();
    }

    /**
     * 不处理任何触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false means neither this view nor its children ever receive touches; the
        // parent sees them as unhandled.
        return false;
    }

    public PermissionScrollView(Context context, AttributeSet attr) {
        super(context, attr);
        scroller = new Scroller(context);
    }
}
