/*
 * Static drawable helpers for the crosshair: finding a drawable id by name through the generated R
 * class, tinting, and drawing or scaling a drawable into a bitmap.
 */
package pubg.assistant.crosshair.utils;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import java.lang.reflect.Field;

import pubg.assistant.crosshair.R;

public class ResourceUtils {

    /**
     * The bitmap takes the drawable's intrinsic size; opaque drawables use RGB_565, with two bytes
     * per pixel, and all others use ARGB_8888.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        // 取 drawable 的宽高

        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // 取 drawable 的颜色格式

        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;

        // 建立对应 bitmap

        Bitmap bitmap = Bitmap.createBitmap(w, h, config);

        // 建立对应 bitmap 的画布

        Canvas canvas = new Canvas(bitmap);

        // A drawable draws into its bounds, so without this it would paint nothing onto the
        // canvas.
        drawable.setBounds(0, 0, w, h);

        // 把 drawable 内容画到画布中

        drawable.draw(canvas);

        return bitmap;

    }

    /**
     * Splits the color into its channels and rebuilds it unchanged, e.g. 0xFF00FF00 gives alpha
     * 255, red 0, green 255, blue 0 and the same value back, as a single-color list.
     */
    public static ColorStateList getColorStateListByColor(int color) {

        int alpha = Color.alpha(color);

        int red = Color.red(color);

        int green = Color.green(color);

        int blue = Color.blue(color);

        return ColorStateList.valueOf(Color.argb(alpha, red, green, blue));

    }

    public static int getResourceByReflect(String resName) {
        int resId = 0;

        try {
            // R.drawable fields are public static ints, so getInt ignores the object passed; a
            // missing name or any error leaves 0, which callers treat as not found.
            Field field = R.drawable.class.getField(resName);
            resId = field.getInt(field.getName());
        } catch (Exception ignored) {
        }

        return resId;
    }

    public static Drawable tintDrawable(Drawable pDrawable, ColorStateList colorStateList) {

        // Tinting goes through a DrawableCompat wrapper so that setTintList applies across API
        // levels.
        Drawable wrappedDrawable = DrawableCompat.wrap(pDrawable);

        DrawableCompat.setTintList(wrappedDrawable, colorStateList);

        return wrappedDrawable;

    }

    public static Drawable zoomDrawable(Drawable drawable, int w, int h) {

        int width = drawable.getIntrinsicWidth();

        int height = drawable.getIntrinsicHeight();

        Bitmap oldbmp = drawableToBitmap(drawable);

        Matrix matrix = new Matrix();

        // The scale factors are target over intrinsic size, e.g. 100x50 to 200x200 gives sx 2 and
        // sy 4.
        float sx = ((float) w / width);

        float sy = ((float) h / height);

        matrix.postScale(sx, sy);

        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);

        return new BitmapDrawable(null, newbmp);

    }

}
