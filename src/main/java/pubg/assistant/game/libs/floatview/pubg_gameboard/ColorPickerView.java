/*
 * Colour slider: a rounded gradient bar, horizontal or vertical, with a round indicator that the
 * user drags along it; the colour under the indicator is read back from the gradient bitmap and
 * reported to a listener. onMeasure enforces a minimum size. onLayout derives the bar rectangle
 * and indicator radius from the padded content area and rebuilds the gradient and both bitmaps.
 * onDraw repaints those bitmaps only when their dirty flag is set, then scales them into place.
 * The point uses Integer.MAX_VALUE as unset until the first layout centres it, and point, colours
 * and bitmaps are kept across state saving through SavedState.
 */
package pubg.assistant.game.libs.floatview.pubg_gameboard;

import util.AppUtils2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.gameboard.controls.ColorPickerCallbackListener;
import app.gameboard.controls.CrossHairColorPickListener;

import pubg.assistant.game.libs.floatview.R;

public class ColorPickerView extends View {
    public int contentBottom;
    public int contentRight;
    public Bitmap gradientBitmap;
    public final Rect gradientRect = new Rect();
    public final Paint gradientPaint;
    public Bitmap indicatorBitmap;
    public final Rect indicatorRect = new Rect();
    public final Paint indicatorPaint;
    /**
     * Set whenever the gradient or indicator bitmap must be repainted; onDraw clears them after
     * painting.
     */
    public boolean gradientDirty = true;
    public boolean indicatorDirty = true;
    /**
     * Gradient stops; null means onLayout falls back to the ten preset colours.
     */
    public int[] colors = null;
    public LinearGradient gradient;
    public int indicatorColor; //指示器颜色
    public int indicatorRadius; //指示器半径
    public OnColorPickerChangeListener colorChangeListener;
    public OnLayoutFinishListener layoutFinishListener;
    public int pointX; //点的坐标
    public int pointY;
    public int pickedColor;
    public int paddingLeft, paddingTop;
    public boolean indicatorEnable;
    public Orientation orientation;
    /**
     * Divisor applied to the along-bar length when the content is not longer along the bar than
     * across it.
     */
    public static int sizeDivisor = 6;
    /**
     * Static, so every instance shares them and each onMeasure rewrites them.
     */
    public static int longSize, shortSize;
    public Context context;

    /**
     * Reads no XML attributes: orientation stays null, which every HORIZONTAL check treats as
     * vertical, indicatorEnable stays false and indicatorColor stays 0.
     */
    public ColorPickerView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // 1x1 placeholders let onDraw run before the first layout; onLayout replaces both with
        // correctly sized bitmaps.
        gradientBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        indicatorBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        pointX = pointY = Integer.MAX_VALUE;
        this.context = context;
    }

    /**
     * context is stored here because the three-argument constructor does not store it, and
     * onMeasure needs it for dp conversion.
     */
    public ColorPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public ColorPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        gradientBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        indicatorBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        pointX = pointY = Integer.MAX_VALUE;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ColorPickerView, defStyleAttr, 0);
        this.indicatorColor = a.getColor(R.styleable.ColorPickerView_indicatorColor, Color.WHITE);
        // Attribute value 0 selects HORIZONTAL; any other value selects VERTICAL.
        this.orientation = a.getInteger(R.styleable.ColorPickerView_orientation, 0) == 0 ? Orientation.HORIZONTAL : Orientation.VERTICAL;
        this.indicatorEnable = a.getBoolean(R.styleable.ColorPickerView_indicatorEnable, true);
        a.recycle();
    }

    /**
     * Samples the gradient bitmap on its middle row (horizontal) or middle column (vertical). The
     * point is turned into bitmap coordinates by subtracting the bar's left or top edge, and is
     * clamped to 1 or size-1 outside the bar. Example: a bar left edge of 22 and pointX 122 give x
     * = 100. The result is also kept in pickedColor.
     */
    public final int getPixelColor() {
        int x = 1, y = 1;
        if (this.orientation == Orientation.HORIZONTAL) {
            y = (this.gradientRect.bottom - this.gradientRect.top) / 2;  //在渐变条的中间一行取色
            if (this.pointX < this.gradientRect.left) {
                x = 1;
            } else if (this.pointX > this.gradientRect.right) {
                x = this.gradientBitmap.getWidth() - 1;
            } else {
                x = this.pointX - this.gradientRect.left;
            }
        } else {
            x = (this.gradientRect.right - this.gradientRect.left) / 2;
            if (this.pointY < this.gradientRect.top) {
                y = 1;
            } else if (this.pointY > this.gradientRect.bottom) {
                y = this.gradientBitmap.getHeight() - 1;
            } else {
                y = this.pointY - this.gradientRect.top;
            }
        }
        int pc = gradientBitmap.getPixel(x, y);
        this.pickedColor = Color.argb(Color.alpha(pc), Color.red(pc), Color.green(pc), Color.blue(pc));
        return pickedColor;
    }

    /**
     * Ten evenly spaced gradient stops, since setColors passes no positions: black, white, then
     * hues running from orange to red.
     */
    public int[] getPresetColors() {
        int[] presetColors = new int[10];
        presetColors[0] = Color.rgb(0, 0, 0);
        presetColors[1] = Color.rgb(255, 255, 255);
        presetColors[2] = Color.rgb(255, 144, 0);
        presetColors[3] = Color.rgb(255, 244, 2);
        presetColors[4] = Color.rgb(1, 255, 88);
        presetColors[5] = Color.rgb(0, 255, 244);
        presetColors[6] = Color.rgb(14, 113, 245);
        presetColors[7] = Color.rgb(130, 0, 255);
        presetColors[8] = Color.rgb(255, 1, 200);
        presetColors[9] = Color.rgb(255, 0, 12);

        return presetColors;
    }

    public int getColor() {
        return this.getPixelColor();
    }

    public int getDefaultPointX() {
        return this.gradientRect.right;
    }

    public int getDefaultPointY() {
        return (this.contentBottom - this.paddingTop) / 2;
    }

    public int getIndicatorColor() {
        return this.indicatorColor;
    }

    public int getPoint_x() {
        return this.pointX;
    }

    public int getPoint_y() {
        return this.pointY;
    }

    /**
     * When dirty, the bar is painted once into its bitmap: a black rounded rectangle, then the
     * gradient over the same shape. The corner radius is half the bar's thickness, so the ends are
     * semicircles, and black shows through any translucent stops. The bitmap is then stretched
     * into gradientRect, which onLayout sizes to match.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (this.gradientDirty) {
            Canvas bitmapCanvas = new Canvas(this.gradientBitmap);
            RectF rectF = new RectF(0, 0, gradientBitmap.getWidth(), this.gradientBitmap.getHeight());
            int radius = this.orientation == Orientation.HORIZONTAL ? this.gradientBitmap.getHeight() / 2 : this.gradientBitmap.getWidth() / 2;
            this.gradientPaint.setColor(Color.BLACK);
            bitmapCanvas.drawRoundRect(rectF, radius, radius, this.gradientPaint);
            this.gradientPaint.setShader(this.gradient);
            bitmapCanvas.drawRoundRect(rectF, radius, radius, this.gradientPaint);
            this.gradientPaint.setShader(null);
            this.gradientDirty = false;
        }

        canvas.drawBitmap(this.gradientBitmap, null, this.gradientRect, this.gradientPaint);
        if (this.indicatorEnable) {
            if (this.indicatorDirty) {
                //绘制指示器圆点
                this.indicatorPaint.setColor(this.indicatorColor);
                // A zero radius clears any shadow layer on the paint.
                this.indicatorPaint.setShadowLayer(0, 0F, 0F, 0x000);
                Canvas bitmapCanvas2 = new Canvas(this.indicatorBitmap);
                int center = this.indicatorRadius;
                bitmapCanvas2.drawCircle(center, center, (float) (this.indicatorRadius - 0), indicatorPaint);
                this.indicatorDirty = false;
            }

            // The indicator square is re-centred on the point on every draw, even when its bitmap
            // is reused.
            this.indicatorRect.set(this.pointX - this.indicatorRadius, this.pointY - this.indicatorRadius, this.pointX + this.indicatorRadius, this.pointY + this.indicatorRadius);
            canvas.drawBitmap(this.indicatorBitmap, null, this.indicatorRect, this.gradientPaint);
        }

    }

    /**
     * Example, horizontal, 672x120 px, no padding: the short side 120 stays the thickness base, so
     * indicatorRadius = 120/32*15/2 = 22 and halfShortSize = 120/32*3/2 = 4, giving gradientRect
     * (22, 56, 650, 64). Integer division runs left to right, so the base is first truncated to a
     * multiple of 32; below 32 both values are 0, and createBitmap rejects the zero-sized bitmaps
     * below.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.paddingTop = this.getPaddingTop();
        this.paddingLeft = this.getPaddingLeft();
        this.contentBottom = this.getMeasuredHeight() - this.getPaddingBottom();
        this.contentRight = this.getMeasuredWidth() - this.getPaddingRight();
        int contentWidth;
        // An unset point is moved to the view centre.
        if (this.pointX == Integer.MAX_VALUE || this.pointY == Integer.MAX_VALUE) {
            this.pointX = this.getWidth() / 2;
            this.pointY = this.getHeight() / 2;
        }

        int height = this.contentBottom - this.paddingTop;
        contentWidth = this.contentRight - this.paddingLeft;
        int contentHeight = Math.min(contentWidth, height);
        if (this.orientation == Orientation.HORIZONTAL) {
            // If the content is not longer along the bar than across it, a sixth of the along-bar
            // length becomes the thickness base.
            if (contentWidth <= height) {
                contentHeight = contentWidth / sizeDivisor;
            }
        } else if (contentWidth >= height) {
            contentHeight = height / sizeDivisor;
        }

        this.indicatorRadius = contentHeight / 32 * 15 / 2;
        int halfShortSize = contentHeight / 32 * 3 / 2;
        int bottom_dg;
        int left_dg;
        int top_dg;
        if (this.orientation == Orientation.HORIZONTAL) {
            left_dg = this.paddingLeft + this.indicatorRadius;
            top_dg = this.getHeight() / 2 - halfShortSize;
            // From here on contentWidth is reused as the bar's right edge.
            contentWidth = this.contentRight - this.indicatorRadius;
            bottom_dg = this.getHeight() / 2 + halfShortSize;
        } else {
            left_dg = this.getWidth() / 2 - halfShortSize;
            contentWidth = this.getWidth() / 2 + halfShortSize;
            bottom_dg = this.contentBottom - this.indicatorRadius;
            top_dg = this.paddingTop + this.indicatorRadius;
        }

        this.gradientRect.set(left_dg, top_dg, contentWidth, bottom_dg);
        // The gradient is rebuilt after the rectangle so that its end point matches the new bar
        // length.
        if (this.colors == null) {
            setColors(getPresetColors());
        } else {
            this.setColors(this.colors);
        }


        int gradientBitmapHeight = this.gradientRect.height();
        int gradientBitmapWidth = this.gradientRect.width();
        int indicatorBitmapSize = this.indicatorRadius * 2;
        // The old bitmaps are recycled and replaced with ones matching the new bar and indicator
        // sizes. setColors above already set gradientDirty, and the indicator is marked dirty only
        // when it is enabled.
        if (this.gradientBitmap != null && !this.gradientBitmap.isRecycled()) {
            this.gradientBitmap.recycle();
            this.gradientBitmap = null;
        }

        if (this.indicatorBitmap != null && !this.indicatorBitmap.isRecycled()) {
            this.indicatorBitmap.recycle();
            this.indicatorBitmap = null;
        }

        this.gradientBitmap = Bitmap.createBitmap(gradientBitmapWidth, gradientBitmapHeight, Bitmap.Config.ARGB_8888);
        this.indicatorBitmap = Bitmap.createBitmap(indicatorBitmapSize, indicatorBitmapSize, Bitmap.Config.ARGB_8888);
        if (this.indicatorEnable) {
            this.indicatorDirty = true;
        }

        // The listener must be a ColorPickerCallbackListener; its cross-hair view is refreshed
        // after every layout.
        if (this.layoutFinishListener != null) {
            GameBoardCrossHairView.refreshUi(((ColorPickerCallbackListener) this.layoutFinishListener).crossHairView);
        }

    }

    /**
     * Exact specs are honoured, and other modes fall back to the minimum size plus padding. The
     * long side is then raised to at least 224 dp and the short side to at least 40 dp, according
     * to orientation. Example: a horizontal view at density 3 measures at least 672x120 px.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int finalWidth, finalHeight;
        if (widthMode == MeasureSpec.EXACTLY) {
            finalWidth = widthSize;
        } else {
            finalWidth = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            finalHeight = heightSize;
        } else {
            finalHeight = getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom();
        }

        longSize = AppUtils2.dpToPx(context, 224);
        shortSize = AppUtils2.dpToPx(context, 40);
        finalWidth = Math.max(finalWidth, orientation == Orientation.HORIZONTAL ? longSize : shortSize);
        finalHeight = Math.max(finalHeight, orientation == Orientation.HORIZONTAL ? shortSize : longSize);
        setMeasuredDimension(finalWidth, finalHeight);

    }

    /**
     * Restores point, colours and gradient bitmap and forces a repaint; the next onLayout rebuilds
     * the gradient from the restored colours and sizes the bitmaps again.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            this.pointX = savedState.pointX;
            this.pointY = savedState.pointY;
            this.colors = savedState.colors;
            this.gradientBitmap = savedState.gradientBitmap;
            if (this.indicatorEnable) {
                this.indicatorBitmap = savedState.indicatorBitmap;
                this.indicatorDirty = true;
            }

            this.gradientDirty = true;
        } else {
            super.onRestoreInstanceState(state);
        }

    }

    /**
     * Besides point and colours the bitmaps go into the state; the indicator bitmap only when the
     * indicator is enabled.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.pointX = this.pointX;
        ss.pointY = this.pointY;
        ss.colors = this.colors;
        ss.gradientBitmap = this.gradientBitmap;
        if (this.indicatorEnable) {
            ss.indicatorBitmap = this.indicatorBitmap;
        }

        return ss;
    }

    /**
     * Touches off the bar's usable span, inset by the indicator radius at each end, are consumed
     * and ignored. Inside it the point snaps to the bar's centre line. The listener, which must be
     * a CrossHairColorPickListener, gets start plus a colour on down, end plus a colour on up, and
     * a colour for every other action. Example: contentRight 672, no padding and radius 22 accept
     * x from 23 to 649.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean inRange;
        if (this.orientation == Orientation.HORIZONTAL) {
            inRange = x > this.paddingLeft + this.indicatorRadius && x < this.contentRight - this.indicatorRadius;
        } else {
            inRange = y > this.paddingTop + this.indicatorRadius && y < this.contentBottom - this.indicatorRadius;
        }

        if (!inRange) {
            return true;
        } else {
            if (this.orientation == Orientation.HORIZONTAL) {
                this.pointX = x;
                this.pointY = this.getHeight() / 2;
            } else {
                this.pointX = this.getWidth() / 2;
                this.pointY = y;
            }

            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if (this.colorChangeListener != null) {
                    ((CrossHairColorPickListener) colorChangeListener).onColorPickStart(this);
                    this.getPixelColor();
                    ((CrossHairColorPickListener) colorChangeListener).onColorChanged(this, this.pickedColor);
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                if (this.colorChangeListener != null) {
                    ((CrossHairColorPickListener) colorChangeListener).onColorPickEnd(this);
                    this.getPixelColor();
                    ((CrossHairColorPickListener) colorChangeListener).onColorChanged(this, this.pickedColor);
                }
            } else if (this.colorChangeListener != null) {
                this.getPixelColor();
                ((CrossHairColorPickListener) colorChangeListener).onColorChanged(this, this.pickedColor);
            }

            this.invalidate();
            // Both paths return true, so the view keeps receiving the rest of the gesture.
            return true;
        }
    }

    /**
     * The gradient runs from 0 to the bar length in bitmap coordinates, with evenly spaced stops.
     * Before the first layout the rectangle is empty, so onLayout calls this again. LinearGradient
     * needs at least two colours.
     */
    public void setColors(int... colors) {
        this.gradient = null;
        this.colors = colors;
        if (this.orientation == Orientation.HORIZONTAL) {
            this.gradient = new LinearGradient(0, 0, this.gradientRect.width(), 0, colors, null, Shader.TileMode.CLAMP);
        } else {
            this.gradient = new LinearGradient(0, 0, 0, this.gradientRect.height(), colors, null, Shader.TileMode.CLAMP);
        }

        this.gradientDirty = true;
        this.invalidate();
    }

    /**
     * Marks only the indicator dirty; the gradient bitmap is reused.
     */
    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        this.indicatorDirty = true;
        this.invalidate();
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.colorChangeListener = listener;
    }

    public void setOnLayoutFinishListener(OnLayoutFinishListener listener) {
        this.layoutFinishListener = listener;
    }

    /**
     * requestLayout makes onLayout recompute the bar, the gradient and the bitmaps for the new
     * direction.
     */
    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        this.indicatorDirty = true;
        this.gradientDirty = true;
        this.requestLayout();
    }

    /**
     * The point is stored as given, without clamping to the bar.
     */
    public void setPoint(int x, int y) {
        this.pointX = x;
        this.pointY = y;
        if (this.indicatorEnable) {
            this.indicatorDirty = true;
        }

        this.invalidate();
    }

    /**
     * No redraw is requested; the change shows on the next draw.
     */
    public void setmIndicatorEnable(boolean indicatorEnable) {
        this.indicatorEnable = indicatorEnable;
    }


    /**
     * Callbacks for a drag; onTouchEvent invokes them through a cast to
     * CrossHairColorPickListener.
     */
    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);

        void onColorPickStart(ColorPickerView picker);

        void onColorPickEnd(ColorPickerView picker);
    }

    /**
     * Declares no methods; onLayout uses it only through a cast to ColorPickerCallbackListener.
     */
    public interface OnLayoutFinishListener {
    }

    public enum Orientation {
        HORIZONTAL,
        VERTICAL;

        Orientation() {
        }
    }

    /**
     * Carries the point, the colours and the two bitmaps across state saving.
     */
    private static class SavedState extends BaseSavedState {
        public int[] colors;
        public int pointX;
        public int pointY;
        public Bitmap gradientBitmap;
        public Bitmap indicatorBitmap = null;

        /**
         * Required by Parcelable to rebuild the state from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /** Reads the fields in the order writeToParcel writes them. */
        public SavedState(Parcel in) {
            super(in);
            this.pointX = in.readInt();
            this.pointY = in.readInt();
            this.gradientBitmap = in.readParcelable(Bitmap.class.getClassLoader());
            this.colors = in.createIntArray();
            this.indicatorBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.pointX);
            out.writeInt(this.pointY);
            out.writeParcelable(this.gradientBitmap, flags);
            out.writeIntArray(this.colors);
            // The indicator bitmap is written last, as null when absent, so the reader finds it.
            out.writeParcelable(this.indicatorBitmap, flags);

        }
    }
}
