package pubg.assistant.screenlocation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import app.ui.overlay.HighlightMask;

/**
 * One calibration marker: an overlay view that HighlightMask paints as a square of the marker
 * colour, HighlightMask.borderWidth px wide.
 */
public class InspectionWindow extends View {
    public final HighlightMask mask;
    public int orientation = -1;

    public InspectionWindow(Context context) {
        super(context);
        mask = new HighlightMask(context);
    }

    /**
     * Takes on the given rotation and the current marker size. Returns true when either changed,
     * so the caller lays the window out again.
     */
    public boolean setTarget(int orientation) {
        int size = HighlightMask.borderWidth;
        boolean changed = this.orientation != orientation || mask.bounds.right != size || mask.bounds.bottom != size;
        this.orientation = orientation;
        mask.bounds.right = size;
        mask.bounds.bottom = size;
        if (changed) {
            invalidate();
        }
        return changed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mask.draw(getContext(), canvas);
    }
}
