/*
 * Paints supply icons and flight-route arrows onto a canvas. drawSupplies scales each supply's
 * bitmap into a w by h box centred on its point, taking bitmaps from bitmapCache keyed by img name
 * and re-decoding from imagePaths when needed. Until setImagePaths fills both maps, every supply
 * gets the default resource image. With the route flag set, drawArrowTrail repeats a rotated arrow
 * from center and from two points on either side, each arrow placed by drawRotatedBitmap.
 */
package app.marker.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import util.AppUtils2;
import pubg.assistant.pubg.resource.R;
import pubg.assistant.pubg.resource.data.entity.SupplyInfoEntity;

/**
 * 绘制空投的遮罩层
 */
public class SupplyMarkerRenderer {
    private static final String TAG = SupplyMarkerRenderer.class.getSimpleName();
    public List<SupplyInfoEntity> supplies;
    public Map<String, String> imagePaths = new ConcurrentHashMap<>();
    /**
     * Not synchronized; the lock in setImagePaths is taken on imagePaths, not on this map.
     */
    public Map<String, Bitmap> bitmapCache = new HashMap<>();
    public Paint paint = new Paint();
    // 地图尺寸
    public int mapSize;
    // 航线使用
    public Point arrowStart;
    public Point arrowEnd;
    /**
     * Heading in degrees. A negative value disables the route, and values of 90 or more are folded
     * when placing the side points.
     */
    public float angle;
    /**
     * Must be set before a route draw, because drawSupplies dereferences it whenever the route
     * runs.
     */
    public Point center;
    public Bitmap arrowBitmap;

    public SupplyMarkerRenderer() {
    }

    public void drawSupplies(Context context, Canvas canvas, boolean isFlagRoute) {
        if (supplies == null) return;
        if (supplies.size() == 0) {
            // Clears only when the list is empty; the route can still be drawn over the cleared
            // canvas.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }

        for (SupplyInfoEntity supply : supplies) {
            // Integer halving trims odd sizes: w 5 at x 10 gives left 8 and right 12, a box 4
            // pixels wide.
            int left = supply.getX() - supply.w / 2;
            int top = supply.getY() - supply.h / 2;
            int right = supply.getX() + supply.w / 2;
            int bottom = supply.getY() + supply.h / 2;
            Rect rect = new Rect(left, top, right, bottom);
            if (bitmapCache != null && bitmapCache.size() != 0 && bitmapCache.containsKey(supply.img)) {
                Bitmap bitmap = null;
                if (bitmapCache.containsKey(supply.img)) {
                    bitmap = bitmapCache.get(supply.img);
                    // A cached null from a failed decode, or a recycled bitmap, is decoded again
                    // from its path and replaces the entry.
                    if (bitmap == null || bitmap.isRecycled()) {
                        bitmap = BitmapFactory.decodeFile(imagePaths.get(supply.img));
                        bitmapCache.put(supply.img, bitmap);
                    }

                    try {
                        canvas.drawBitmap(bitmap, null, rect, paint);
                    } catch (Throwable e1) {
                        // A draw failure gets one fresh decode and a second try; a second failure
                        // is only printed, and the supply is skipped.
                        bitmap = BitmapFactory.decodeFile(imagePaths.get(supply.img));
                        bitmapCache.put(supply.img, bitmap);
                        try {
                            canvas.drawBitmap(bitmap, null, rect, paint);
                        } catch (Throwable e2) {
                            e2.printStackTrace();
                        }
                    }
                } else {
                    bitmap = BitmapFactory.decodeFile(imagePaths.get(supply.img));
                    bitmapCache.put(supply.img, bitmap);
                    canvas.drawBitmap(bitmap, null, rect, paint);
                }
            } else {
                // Supplies with no cached entry get the default image, decoded anew for each such
                // supply on every draw.
                Bitmap bitmapDefault = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_resource_map);
                if (bitmapDefault != null) {
                    try {
                        canvas.drawBitmap(bitmapDefault, null, rect, paint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // 绘制飞机航线
        float angle = this.angle;
        // A positive mapSize also keeps the radius division away from zero.
        if (isFlagRoute && angle >= 0 && mapSize > 0) {
            // 画原始航线轨迹
            drawArrowTrail(context, canvas, center, angle);
            // 飞行路线中间的两个数据点
            double radius = (double) canvas.getWidth() / mapSize * 0.75;
            float _angle = angle;
            if (angle >= 90) {
                // Folding keeps sine and cosine non-negative; the branches below restore direction
                // through signs.
                _angle = 180 - angle;
            }

            if (arrowStart == null) {
                arrowStart = new Point();
                arrowEnd = new Point();
            }

            if (angle >= 90) {
                // Angle 120 folds to 60, so with radius 100 start is center plus (-86, 50) and end
                // is center plus (86, -50).
                arrowStart.x = (int) (center.x - radius * Math.sin(_angle * Math.PI / 180));
                arrowStart.y = (int) (center.y + radius * Math.cos(_angle * Math.PI / 180));
                arrowEnd.x = (int) (center.x + radius * Math.sin(_angle * Math.PI / 180));
                arrowEnd.y = (int) (center.y - radius * Math.cos(_angle * Math.PI / 180));
            } else {
                // With angle 30 and radius 100, start is center plus (-50, -86) and end is center
                // plus (50, 86).
                arrowStart.x = (int) (center.x - radius * Math.sin(_angle * Math.PI / 180));
                arrowStart.y = (int) (center.y - radius * Math.cos(_angle * Math.PI / 180));
                arrowEnd.x = (int) (center.x + radius * Math.sin(_angle * Math.PI / 180));
                arrowEnd.y = (int) (center.y + radius * Math.cos(_angle * Math.PI / 180));
            }
            // Each trail walks the whole canvas along the same heading, so arrows from the three
            // trails overlap on one line.
            drawArrowTrail(context, canvas, arrowStart, angle);
            drawArrowTrail(context, canvas, arrowEnd, angle);
        }
    }

    public void setImagePaths(Map<String, String> paths) {
        this.imagePaths = paths;
        // Rebuilding from empty drops entries for names no longer in the new map.
        bitmapCache.clear();
        //根据路径一次性构造bitmap
        synchronized (imagePaths) {
            Set<Map.Entry<String, String>> entrys = imagePaths.entrySet();
            for (Map.Entry entry : entrys) {
                if (!bitmapCache.containsKey(entry.getKey().toString())) {
                    // A failed decode is stored as null, and drawSupplies decodes it again on the
                    // next draw.
                    Bitmap bitmap = BitmapFactory.decodeFile(entry.getValue().toString());
                    bitmapCache.put(entry.getKey().toString(), bitmap);
                }
            }
        }
    }

    public final void drawArrowTrail(Context context, Canvas canvas, Point center, float _angle) {
        // 箭头原始位置
        int num_left = center.x, num_top = center.y;
        if (arrowBitmap == null) {
            arrowBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.flight_arrow);
        }

        float len = (float) arrowBitmap.getWidth();
        int padding = AppUtils2.dpToPx(context, 8.0F);
        // 绘制原始轨迹
        drawRotatedBitmap(canvas, paint, arrowBitmap, _angle, num_left, num_top);
        // 后续轨迹每隔(padding + len)距离显示轨迹
        double _x = Math.abs(((double)len + (double)padding) * Math.cos(_angle * Math.PI / 180));
        double _y = Math.abs(((double)len + (double)padding) * Math.sin(_angle * Math.PI / 180));
        // The bounds keep half an arrow plus 12 dp from the canvas edges, measured along the
        // heading.
        double maxX = canvas.getWidth() - Math.abs(len / 2 * Math.cos(_angle * Math.PI / 180) +
                AppUtils2.dpToPx(context, 12.0F) * Math.cos(_angle * Math.PI / 180));
        double maxY = canvas.getHeight() - len / 2 * Math.sin(_angle * Math.PI / 180) -
                AppUtils2.dpToPx(context, 12.0F) * Math.sin(_angle * Math.PI / 180);
        double minX = Math.abs(((double)len / (double)2 * Math.cos(_angle * Math.PI / 180)) +
                (double)AppUtils2.dpToPx(context, 12.0F) * Math.cos(_angle * Math.PI / 180));
        double minY = len / (double)2 * Math.sin(_angle * Math.PI / 180) +
                (double)AppUtils2.dpToPx(context, 12.0F) * Math.sin(_angle * Math.PI / 180);
        // 顺向
        int i = 0;
        while (true) {
            // 自增后直接赋值
            int temp_x = (_angle > 90 ? (int) (++i * _x + num_left) : (int) (num_left - ++i * _x));
            int temp_y = (int) (i * _y + num_top);
            if (temp_x > minX && temp_x < maxX && temp_y < maxY) {
                // 绘制轨迹
                drawRotatedBitmap(canvas, paint, arrowBitmap, _angle, temp_x, temp_y);
            } else {
                break;
            }
        }

        // 逆向
        int j = 0;
        while (true) {
            // 自增后直接赋值
            int temp_x = (_angle > 90 ? (int) (num_left - ++j * _x) : (int) (num_left + ++j * _x));
            int temp_y = (int) (num_top - j * _y);
            if (temp_x > minX && temp_x < maxX && temp_y > minY) {
                // 绘制轨迹
                drawRotatedBitmap(canvas, paint, arrowBitmap, _angle, temp_x, temp_y);
            } else {
                break;
            }
        }
    }

    public final void drawRotatedBitmap(Canvas canvas, Paint paint, Bitmap bitmap, float angle, float px, float py) {
        Matrix matrix = new Matrix();
        int offsetX = -(bitmap.getWidth() / 2) ;
        int offsetY = -(bitmap.getHeight() / 2);
        // Centring the bitmap on the origin makes it rotate about its middle; the final translate
        // puts that middle at (px, py).
        matrix.postTranslate(offsetX, offsetY);
        // A heading of 0 turns the arrow half a circle.
        matrix.postRotate(180 - angle);
        matrix.postTranslate(px, py);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
