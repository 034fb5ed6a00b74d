/*
 * A button whose text is outlined: onDraw first strokes the text with a separate paint, then the
 * normal button drawing fills the same text on top, covering the inner half of the stroke. Stroke
 * colour and width come from XML attributes, defaulting to black and 3, and are read before
 * initPaint builds the stroke paint.
 */
package pubg.assistant.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatButton;

import pubg.assistant.common.R;

/**
 * 描边按钮
 */

public class StrokeTextButton extends AppCompatButton {
	@ColorInt
	public int strokeColor = Color.BLACK;
	public float strokeWidth = 3f;

	public TextPaint strokePaint;

	public StrokeTextButton(Context context) {
		super(context);
		initPaint();
	}

	/**
	 * Copies the button paint's size, typeface, flags and alpha only once; later changes to text
	 * size or typeface reach the stroke only if this runs again.
	 */
	public final void initPaint() {
		strokePaint = new TextPaint();
		TextPaint paint = getPaint();
		strokePaint.setTextSize(paint.getTextSize());
		strokePaint.setTypeface(paint.getTypeface());
		strokePaint.setFlags(paint.getFlags());
		strokePaint.setAlpha(paint.getAlpha());
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(strokeColor);
		strokePaint.setStrokeWidth(strokeWidth);
	}

	@Override
	public void onDraw(Canvas canvas) {
		String text = getText().toString();
		// Centred on the full width, without padding: width 300 and text width 120 give x = 90.
		// The button's baseline keeps the outline aligned with the fill.
		canvas.drawText(text, (getWidth() - strokePaint.measureText(text)) / 2, getBaseline(), strokePaint);
		super.onDraw(canvas);
	}

	public StrokeTextButton(Context context, AttributeSet attrs) {
		super(context, attrs, androidx.appcompat.R.attr.buttonStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextButton);
		strokeColor = a.getColor(R.styleable.StrokeTextButton_text_stroke_color, Color.BLACK);
		strokeWidth = a.getFloat(R.styleable.StrokeTextButton_text_stroke_width, 3f);
		a.recycle();
		initPaint();
	}

	public StrokeTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextButton);
		strokeColor = a.getColor(R.styleable.StrokeTextButton_text_stroke_color, Color.BLACK);
		strokeWidth = a.getFloat(R.styleable.StrokeTextButton_text_stroke_width, 3f);
		a.recycle();
		initPaint();
	}
}
