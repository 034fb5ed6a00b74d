/*
 * Draws a single filled highlight rectangle onto a canvas. The constructor prepares several paints
 * and a small bounds rectangle at the origin. Each draw call first wipes the whole canvas to
 * transparent and then fills bounds with highlightPaint, so only one rectangle is ever visible.
 */
package app.ui.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public class HighlightMask {

    private static final String TAG = HighlightMask.class.getSimpleName();

    private Paint paint;

    public static final int highlightColor = Color.parseColor("#ffff00ff");

    public Paint highlightPaint;
    public Paint clearPaint;
    public Paint greenPaint;

    public Rect bounds;

    public static int borderWidth = 2;

    public HighlightMask(Context context) {
        paint = new Paint();
        greenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        greenPaint.setColor(Color.GREEN);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setColor(highlightColor);

        // Bounds start as a borderWidth-sized square at the origin, which is 2 by 2 pixels with
        // the default width.
        bounds = new Rect();
        bounds.left = 0;
        bounds.top = 0;

        bounds.right = borderWidth;
        bounds.bottom = borderWidth;

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setColor(Color.TRANSPARENT);
        // CLEAR mode makes anything drawn with this paint erase pixels instead of painting them,
        // whatever its colour.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setBounds(Rect rect) {

    }

    public void draw(Context context, Canvas canvas) {
        // Clearing first removes the rectangle from the previous draw, so the canvas shows only
        // the current one.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        int w = canvas.getWidth();

        int h = canvas.getHeight();
        canvas.drawRect(bounds, highlightPaint);
    }


}
