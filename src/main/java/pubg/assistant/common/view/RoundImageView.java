/*
 * Draws its image as a circle inscribed in the padded area, with an optional background fill and a
 * two-colour ring border. Each image setter turns the drawable into a square bitmap; that step,
 * along with padding and size changes, rebuilds the shader and the circle geometry. onDraw only
 * paints circles from the cached bounds, radii and paints. Until initView marks the view ready,
 * rebuilds are merely flagged and then replayed, and touches outside the circle are declined.
 */
package pubg.assistant.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;

import pubg.assistant.common.R;

public class RoundImageView extends AppCompatImageView {

	public static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;
	// Bitmap配置
	public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

	public final RectF imageBounds = new RectF();
	public final RectF viewBounds = new RectF();
	public final Matrix shaderMatrix = new Matrix();
	// paint for draw image
	public final Paint imagePaint = new Paint();
	// paint for draw border
	public final Paint borderPaint = new Paint();
	// paint for draw background
	public final Paint circleBackgroundPaint = new Paint();

	public int outerBorderColor = Color.BLACK;
	public int innerBorderColor = Color.BLACK;
	/**
	 * 边框宽度
	 */
	public int borderWidth = 0;
	public float borderRadius;
	public int circleBackgroundColor = Color.TRANSPARENT;
	public Bitmap bitmap;
	public BitmapShader shader;
	public int bitmapWidth;
	public int bitmapHeight;
	public float imageRadius;
	// 切除Bitmap的宽度
	public int bitmapCutWidth;
	public ColorFilter colorFilter;
	// 边框是否边缘重叠
	public boolean borderOverlay;
	// 是否初始化完成
	public boolean ready;
	// update requested before initialization
	public boolean pendingUpdate;
	/**
	 * 是否跳过自定义的绘制过程
	 */
	public boolean bypassCustomDraw;

	public RoundImageView(Context context) {
		super(context);
		initView();
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defaultStyleAttr) {
		super(context, attrs, defaultStyleAttr);
		// Attributes are read before initView, so if the superclass constructor already set an
		// image, the replayed update uses the real bitmapCutWidth.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defaultStyleAttr, 0);
		borderWidth = a.getDimensionPixelSize(R.styleable.RoundImageView_border_width, 0);
		outerBorderColor = a.getColor(R.styleable.RoundImageView_out_border_color, Color.BLACK);
		innerBorderColor = a.getColor(R.styleable.RoundImageView_in_border_color, Color.BLACK);
		borderOverlay = a.getBoolean(R.styleable.RoundImageView_border_overlay, false);
		circleBackgroundColor = a.getColor(R.styleable.RoundImageView_circle_background_color, Color.TRANSPARENT);
		bitmapCutWidth = a.getDimensionPixelSize(R.styleable.RoundImageView_bitmap_cut_width, 0);
		a.recycle();
		initView();
	}

	public final void updateBitmap() {
		// In bypass mode no bitmap is kept, so updateShader only invalidates and onDraw falls back
		// to the superclass.
		if (bypassCustomDraw) {
			this.bitmap = null;
		} else {
			Bitmap bitmap = null;
			Drawable drawable = getDrawable();
			if (drawable != null) {
				if (drawable instanceof BitmapDrawable) {
					bitmap = ((BitmapDrawable) drawable).getBitmap();
					if (bitmap != null) {
						int srcW = bitmap.getWidth();
						int srcH = bitmap.getHeight();
						// Center-square crop, then a further cut from every side, scaled back up.
						// A 400x300 bitmap with cut 10 gives desWH 300, cutLeft 50 and a 280x280
						// crop at (60, 10), which is scaled to 300x300. The cut must stay below
						// half of desWH, or createBitmap throws.
						int desWH = Math.min(srcW, srcH);
						int cutLeft = (srcW - desWH) / 2;
						int cutTop = (srcH - desWH) / 2;
						Bitmap cropped = Bitmap.createBitmap(bitmap,
								cutLeft + bitmapCutWidth, cutTop + bitmapCutWidth,
								desWH - bitmapCutWidth * 2, desWH - bitmapCutWidth * 2);
						bitmap = Bitmap.createScaledBitmap(cropped, desWH, desWH, true);
					}
				} else {
					try {
						Bitmap drawn;
						if (drawable instanceof ColorDrawable) {
							drawn = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
						} else {
							// A drawable without an intrinsic size reports -1, which makes
							// createBitmap throw; the catch then leaves bitmap null and nothing
							// custom is drawn.
							drawn = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
									drawable.getIntrinsicHeight(), BITMAP_CONFIG);
						}

						Canvas canvas = new Canvas(drawn);
						drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
						drawable.draw(canvas);
						bitmap = drawn;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			this.bitmap = bitmap;
		}

		updateShader();
	}

	public final void updateShader() {
		// Image and padding setters can run inside the superclass constructor, before the paint
		// fields are initialised; returning here leaves those fields untouched until initView
		// replays the update.
		if (!ready) {
			pendingUpdate = true;
			return;
		}

		// There is no size before layout; onSizeChanged calls this again once a size is known.
		if (getWidth() == 0 && getHeight() == 0) {
			return;
		}

		if (bitmap == null) {
			invalidate();
			return;
		}

		shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

		imagePaint.setAntiAlias(true);
		imagePaint.setShader(shader);

		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(outerBorderColor);
		borderPaint.setStrokeWidth(borderWidth);

		circleBackgroundPaint.setStyle(Paint.Style.FILL);
		circleBackgroundPaint.setAntiAlias(true);
		circleBackgroundPaint.setColor(circleBackgroundColor);

		bitmapHeight = bitmap.getHeight();
		bitmapWidth = bitmap.getWidth();

		int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		// Example: a 200x100 view without padding gives a 100x100 square at left 50, top 0.
		int sideLength = Math.min(availableWidth, availableHeight);
		float dstW = sideLength, dstH = sideLength;
		float left = getPaddingLeft() + (availableWidth - dstW) / 2f;
		float top = getPaddingTop() + (availableHeight - dstH) / 2f;

		viewBounds.set(new RectF(left, top, left + dstW, top + dstH));
		// A stroke is centred on its path, so subtracting borderWidth keeps it inside the square:
		// width 4 in a 100 square gives radius 48, with the stroke spanning 46 to 50.
		borderRadius = Math.min((viewBounds.height() - borderWidth) / 2f, (viewBounds.width() - borderWidth) / 2f);

		imageBounds.set(viewBounds);
		if (!borderOverlay && borderWidth > 0) {
			// Insetting by one pixel less than the border width leaves the image edge under the
			// outer ring: with border width 4, the image radius is 47.
			imageBounds.inset(borderWidth - 1f, borderWidth - 1f);
		}

		imageRadius = Math.min(imageBounds.height() / 2f, imageBounds.width() / 2f);

		imagePaint.setColorFilter(colorFilter);

		shaderMatrix.set(null);

		float scale, dx = 0f, dy = 0f;

		// Center-crop: cross-multiplying compares the aspect ratios without dividing. The side
		// that fills the bounds sets the scale, and the other side is centred; a 200x100 bitmap in
		// a 94 square scales by 0.94 and shifts by -47.
		if (bitmapWidth * imageBounds.height() > imageBounds.width() * bitmapHeight) {
			scale = imageBounds.height() / (float) bitmapHeight;
			dx = (imageBounds.width() - bitmapWidth * scale) * 0.5f;
		} else {
			scale = imageBounds.width() / (float) bitmapWidth;
			dy = (imageBounds.height() - bitmapHeight * scale) * 0.5f;
		}

		shaderMatrix.setScale(scale, scale);
		shaderMatrix.postTranslate((int) (dx + 0.5f) + imageBounds.left, (int) (dy + 0.5f) + imageBounds.top);

		shader.setLocalMatrix(shaderMatrix);

		invalidate();
	}

	public final void initView() {
		super.setScaleType(SCALE_TYPE);
		ready = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setOutlineProvider(new RoundOutlineProvider());
		}
		if (pendingUpdate) {
			updateBitmap();
			pendingUpdate = false;
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		updateBitmap();
	}

	@Override
	public void setImageResource(@DrawableRes int resId) {
		super.setImageResource(resId);
		updateBitmap();
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		updateBitmap();
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		updateBitmap();
	}

	@Override
	public ScaleType getScaleType() {
		return SCALE_TYPE;
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		// The filter goes on imagePaint rather than the superclass, so it affects only the
		// custom-drawn circle. Passing the same instance again does nothing.
		if (cf == colorFilter) return;

		colorFilter = cf;
		imagePaint.setColorFilter(colorFilter);
		invalidate();
	}

	@Override
	public ColorFilter getColorFilter() {
		return colorFilter;
	}

	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		super.setPadding(left, top, right, bottom);
		updateShader();
	}

	@Override
	public void setPaddingRelative(int start, int top, int end, int bottom) {
		super.setPaddingRelative(start, top, end, bottom);
		updateShader();
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (bypassCustomDraw) {
			super.onDraw(canvas);
			return;
		}

		if (bitmap == null) {
			return;
		}

		if (circleBackgroundColor != Color.TRANSPARENT) {
			canvas.drawCircle(imageBounds.centerX(), imageBounds.centerY(), imageRadius, circleBackgroundPaint);
		}

		canvas.drawCircle(imageBounds.centerX(), imageBounds.centerY(), imageRadius, imagePaint);

		// 在这里绘制外部和内部边框
		if (borderWidth > 0) {
			// Draws two rings of equal width: with radius 48 and width 4, the outer colour spans
			// 46 to 50 and the inner colour 42 to 46. The shared paint's colour is set again for
			// each ring.
			borderPaint.setColor(outerBorderColor);
			canvas.drawCircle(viewBounds.centerX(), viewBounds.centerY(), borderRadius, borderPaint);
			borderPaint.setColor(innerBorderColor);
			canvas.drawCircle(viewBounds.centerX(), viewBounds.centerY(), borderRadius - borderWidth, borderPaint);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateShader();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When a circle is drawn, only touches within the outer border circle are handled. Touches
		// outside it return false, so they pass to views behind this one.
		if (bypassCustomDraw || bitmap == null) {
			return super.onTouchEvent(event);
		}
		// The test uses borderRadius, the middle of the outer ring: with centre (100, 50) and
		// radius 48, a touch at (100, 0) is 50 away and is declined.
		float x = event.getX();
		float y = event.getY();
		// 是否点击在内部圆内
		boolean inside = Math.pow((x - viewBounds.centerX()), 2) + Math.pow((y - viewBounds.centerY()), 2) <= Math.pow(borderRadius, 2);
		// 是否需要消费
		if (inside) {
			return super.onTouchEvent(event);
		} else {
			return false;
		}
	}

	/**
	 * 版本为API >= 21 使用{@link ViewOutlineProvider}处理圆形轮廓
	 */
	@RequiresApi(21)
	private class RoundOutlineProvider extends ViewOutlineProvider {
		@Override
		public void getOutline(View view, Outline outline) {
			Rect rect = new Rect();
			// Rounded outwards to whole pixels, and a corner radius of half the width turns the
			// rect into a circle. Before the first shader rebuild viewBounds is empty, so the
			// outline is empty too.
			viewBounds.roundOut(rect);
			outline.setRoundRect(rect, rect.width() / 2f);
		}
	}
}
