/*
 * A button that keeps a separate TextPaint copied from its own paint. Each constructor runs the
 * superclass setup first and then takes the copy, so the copy holds the text size, typeface, flags
 * and alpha in effect at construction.
 */
package pubg.assistant.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import pubg.assistant.common.R;

public class NormalTextButton extends AppCompatButton {
    public TextPaint textPaint;


    public NormalTextButton(Context context) {
        super(context);
        initPaint();
    }

    /**
     * Only four properties are copied. Colour, style and any later change to the button's paint
     * are not carried over.
     */
    public final void initPaint() {
        textPaint = new TextPaint();
        TextPaint paint = getPaint();
        textPaint.setTextSize(paint.getTextSize());
        textPaint.setTypeface(paint.getTypeface());
        textPaint.setFlags(paint.getFlags());
        textPaint.setAlpha(paint.getAlpha());
    }


    public NormalTextButton(Context context, AttributeSet attrs) {
        super(context, attrs, androidx.appcompat.R.attr.buttonStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextButton);
        a.recycle();
        initPaint();
    }

    public NormalTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextButton);
        a.recycle();
        initPaint();
    }
}
