/*
 * Draws its text as a single centred line filled with a vertical two-colour gradient, and rebuilds
 * the shader from the current measured height on every draw.
 */
package pubg.assistant.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends AppCompatTextView {

    public int measuredHeight = 0;
    public Paint paint;
    public Rect textBounds = new Rect();
    public LinearGradient gradient;


    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
    }


    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();

        paint = getPaint();

        String text = getText().toString();
        paint.getTextBounds(text, 0, text.length(), textBounds);

        // The gradient runs from the top edge, in the first colour, to the bottom edge, in the
        // second.
        gradient = new LinearGradient(0, 0, 0, measuredHeight, new int[]{-7220,
                -14179}, null, Shader.TileMode.REPEAT);
        paint.setShader(gradient);

        // Centres the text bounds. For width 200 and text width 80, x = 100 - 40 = 60. Both
        // halvings are integer divisions, so odd sizes lose half a pixel.
        float x = (getMeasuredWidth() / 2) - (textBounds.width()/2);
        int y = getMeasuredHeight() / 2 + (textBounds.height() / 2);

        // Because super.onDraw is not called, this is the only text drawn, without gravity,
        // padding or wrapping.
        canvas.drawText(text, x, y, paint);
    }
}
