/*
 * Calibrates screen placement by drawing three small marker windows in the highlight color,
 * finding them in a captured bitmap and turning their positions into offsets and a scale.
 * detectAnchor is called again and again with new captures. Each call shows the markers, waits out
 * a settling period and scans three regions. On success it hides the markers and fills lastResult.
 * restoreOrDetect tries the value cached for the current orientation and screen size first.
 * detectAndSave keeps a primary and a secondary value, so a changed result must repeat before it
 * replaces the primary.
 */
package app.anchor.detect;

import util.AppUtils2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.Gravity;
import android.graphics.PixelFormat;

import assistant.util.OrientationNames;

import app.ui.overlay.HighlightMask;

import pubg.assistant.screenlocation.view.InspectionWindow;

public class AnchorWindowManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    public static volatile AnchorWindowManager instance;
    /**
     * context and windowManager must be assigned before addWindows runs, since both are
     * dereferenced without a null check.
     */
    public Context context;
    public InspectionWindow leftWindow;
    public WindowManager.LayoutParams leftParams;
    public volatile boolean ready = false;
    public AnchorResult lastResult;
    /**
     * Created in the constructor with the no-argument Handler constructor, so it is bound to the
     * looper of the thread that first calls getInstance.
     */
    public Handler handler = new AnchorHandler(this);
    public WindowManager windowManager;
    public InspectionWindow centerWindow;
    public WindowManager.LayoutParams centerParams;
    public InspectionWindow rightWindow;
    public WindowManager.LayoutParams rightParams;
    /**
     * Kept in landscape order (AnchorHandler swaps them so width is the longer side); both also
     * form part of the cache keys.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * False only when the current anchor is the identity: scale 1 and no offsets.
     */
    public boolean adjusted = true;
    public boolean detecting = false;
    public boolean searching = false;
    /**
     * Start of the current wait period in milliseconds; -1 means no detection round is running.
     */
    public long lastDetectTime = -1;
    /**
     * The first detectAnchor call only clears this flag and skips scanning.
     */
    public volatile boolean firstFrame = true;
    public volatile boolean windowsShown = false;

    public static AnchorWindowManager getInstance() {
        if (instance == null) {
            synchronized (AnchorWindowManager.class) {
                if (instance == null) {
                    instance = new AnchorWindowManager();
                }
            }
        }
        return instance;
    }

    /**
     * Adds the markers as non-touchable, non-focusable overlays anchored top-left, each a square
     * of HighlightMask.borderWidth pixels. An addView failure is contained: that window and its
     * params become null while the rest are still tried, and windowsShown turns true only when
     * successCount reaches 3.
     */
    public final void addWindows() {
        if (this.windowsShown) {
            return;
        }
        int successCount = 0;
        this.leftWindow = new InspectionWindow(this.context);
        this.leftParams = new WindowManager.LayoutParams();
        this.leftParams.packageName = this.context.getPackageName();
        WindowManager.LayoutParams layoutParams = this.leftParams;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.type = OrientationNames.getWindowType();
        this.leftParams.gravity = Gravity.TOP | Gravity.START;
        this.leftParams.x = 0;
        this.leftParams.y = 0;
        WindowManager.LayoutParams layoutParams2 = this.leftParams;
        int i = HighlightMask.borderWidth;
        layoutParams2.height = i;
        layoutParams2.width = i;
        this.leftParams.format = PixelFormat.RGBA_8888;
        try {
            this.windowManager.addView(this.leftWindow, this.leftParams);
            successCount = 0 + 1;
        } catch (Exception e) {
            e.printStackTrace();
            this.leftWindow = null;
            this.leftParams = null;
            this.windowsShown = false;
        }
        this.centerWindow = new InspectionWindow(this.context);
        this.centerParams = new WindowManager.LayoutParams();
        this.centerParams.packageName = this.context.getPackageName();
        WindowManager.LayoutParams layoutParams3 = this.centerParams;
        layoutParams3.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams3.type = OrientationNames.getWindowType();
        this.centerParams.gravity = Gravity.TOP | Gravity.START;
        // The center marker's top-left corner is the screen midpoint, e.g. (1170, 540) on
        // 2340x1080.
        this.centerParams.x = this.screenWidth / 2;
        this.centerParams.y = this.screenHeight / 2;
        WindowManager.LayoutParams layoutParams4 = this.centerParams;
        int i2 = HighlightMask.borderWidth;
        layoutParams4.height = i2;
        layoutParams4.width = i2;
        this.centerParams.format = PixelFormat.RGBA_8888;
        try {
            this.windowManager.addView(this.centerWindow, this.centerParams);
            successCount++;
        } catch (Exception e2) {
            e2.printStackTrace();
            this.centerWindow = null;
            this.centerParams = null;
            this.windowsShown = false;
        }
        this.rightWindow = new InspectionWindow(this.context);
        this.rightParams = new WindowManager.LayoutParams();
        this.rightParams.packageName = this.context.getPackageName();
        WindowManager.LayoutParams layoutParams5 = this.rightParams;
        layoutParams5.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams5.type = OrientationNames.getWindowType();
        this.rightParams.gravity = Gravity.TOP | Gravity.START;
        this.rightParams.x = this.screenWidth - HighlightMask.borderWidth;
        WindowManager.LayoutParams layoutParams6 = this.rightParams;
        // The extra 120 pixels to the left must match the 120 used in detectAnchor's right-marker
        // and span calculations.
        layoutParams6.x = layoutParams6.x - 120;
        this.rightParams.y = this.screenHeight - HighlightMask.borderWidth;
        WindowManager.LayoutParams layoutParams7 = this.rightParams;
        layoutParams7.width = HighlightMask.borderWidth;
        layoutParams7.height = HighlightMask.borderWidth;
        this.rightParams.format = PixelFormat.RGBA_8888;
        try {
            this.windowManager.addView(this.rightWindow, this.rightParams);
            successCount++;
        } catch (Exception e3) {
            e3.printStackTrace();
            this.rightWindow = null;
            this.rightParams = null;
            this.windowsShown = false;
        }
        if (successCount == 3) {
            this.windowsShown = true;
        }
    }

    /**
     * Each removal is tried separately; a window whose removeView throws keeps its reference.
     * windowsShown is cleared in every case.
     */
    public final void removeWindows() {
        try {
            if (this.leftWindow != null) {
                this.windowManager.removeView(this.leftWindow);
                this.leftWindow = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.centerWindow != null) {
                this.windowManager.removeView(this.centerWindow);
                this.centerWindow = null;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            if (this.rightWindow != null) {
                this.windowManager.removeView(this.rightWindow);
                this.rightWindow = null;
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        this.windowsShown = false;
    }

    /**
     * For a non-null result, a value equal (ignoring case) to the primary, or any value when no
     * primary exists, is written as primary. Otherwise a value that repeats the secondary swaps
     * places with the primary, and a new value just replaces the secondary. Example: primary
     * "0_1.0", then "30_1.0" twice gives primary "30_1.0" and secondary "0_1.0".
     */
    public AnchorResult detectAndSave(Bitmap bitmap) {
        AnchorResult ar = detectAnchor(bitmap);
        if (ar != null) {
            String cacheAnchor = AppUtils2.getString(anchorKey(this.context));
            if (TextUtils.isEmpty(cacheAnchor) || cacheAnchor.equalsIgnoreCase(encodeAnchor(ar))) {
                AppUtils2.putString(anchorKey(this.context), encodeAnchor(ar));
            } else {
                // A differing result is kept as secondary; it is promoted once seen again
                String secondaryAnchor = AppUtils2.getString(secondaryAnchorKey(this.context));
                if (TextUtils.isEmpty(secondaryAnchor)) {
                    AppUtils2.putString(secondaryAnchorKey(this.context), encodeAnchor(ar));
                } else if (secondaryAnchor.equalsIgnoreCase(encodeAnchor(ar))) {
                    AppUtils2.putString(anchorKey(this.context), encodeAnchor(ar));
                    AppUtils2.putString(secondaryAnchorKey(this.context), cacheAnchor);
                } else {
                    AppUtils2.putString(secondaryAnchorKey(this.context), encodeAnchor(ar));
                }
            }
        }
        return ar;
    }

    /**
     * Key secondary_anchor_<orientation>_<width>_<height>, so each orientation and screen size has
     * its own slot.
     */
    public final String secondaryAnchorKey(Context context) {
        int ori = OrientationNames.getOrientation(context);
        return String.format("secondary_anchor_%s", ori + "_" + this.screenWidth + "_" + this.screenHeight);
    }

    /**
     * Falls back to a live detectAnchor scan only when no primary value is cached or the cached
     * value throws while being parsed.
     */
    public AnchorResult restoreOrDetect(Bitmap bitmap) {
        this.searching = true;
        try {
            String cacheAnchor = AppUtils2.getString(anchorKey(this.context));
            if (!TextUtils.isEmpty(cacheAnchor)) {
                AnchorResult ar;
                if (TextUtils.isEmpty(cacheAnchor)) {
                    ar = null;
                } else {
                    // Cached value has the form "<leftOffset>_<scale>"
                    ar = new AnchorResult();
                    String[] temp = cacheAnchor.split("_");
                    // Example: "30_1.083" gives leftOffset 30 and scale 1.083. topOffset is not
                    // cached and stays 0. A value without an underscore throws and falls through
                    // to live detection.
                    ar.leftOffset = Integer.parseInt(temp[0]);
                    ar.scale = Float.parseFloat(temp[1]);
                }
                if (ar.scale == 1.0f && ar.leftOffset == 0 && ar.topOffset == 0) {
                    this.adjusted = false;
                } else {
                    this.adjusted = true;
                }
                this.ready = true;
                this.searching = false;
                this.detecting = true;
                this.lastResult = ar;
                this.handler.sendEmptyMessage(100110);
                return ar;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // detectAnchor returns null until all markers are found, so ready stays false and nothing
        // is cached until a call succeeds.
        AnchorResult ar2 = detectAnchor(bitmap);
        if (ar2 != null) {
            if (ar2.scale == 1.0f && ar2.leftOffset == 0 && ar2.topOffset == 0) {
                this.adjusted = false;
            } else {
                this.adjusted = true;
            }
            this.ready = true;
            this.searching = false;
            // A live result goes straight to the primary key, without the confirmation step
            // detectAndSave applies.
            AppUtils2.putString(anchorKey(this.context), encodeAnchor(ar2));
        }
        return ar2;
    }

    /**
     * Returns null for a null or recycled bitmap, on the first call, within 2000 ms of a timer
     * reset, when any marker is missing, and after giving up; otherwise the corners with offsets
     * and scale computed against screenWidth.
     */
    public final AnchorResult detectAnchor(Bitmap bitmap) {
        int i;
        AnchorResult result = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            // Grow the marker size every 3 seconds; give up once it reaches 6
            if (this.lastDetectTime == -1) {
                this.lastDetectTime = System.currentTimeMillis();
            } else if ((System.currentTimeMillis() - this.lastDetectTime) / 1000 > 3 && (i = HighlightMask.borderWidth) < 6) {
                HighlightMask.borderWidth = i + 1;
                this.lastDetectTime = System.currentTimeMillis();
            } else if (HighlightMask.borderWidth >= 6) {
                HighlightMask.borderWidth = 2;
                this.lastDetectTime = -1L;
                this.handler.sendEmptyMessage(100120);
                this.detecting = false;
                this.searching = false;
                return null;
            }
            // Creates the windows on first use, otherwise refreshes their size to the current
            // borderWidth.
            this.handler.sendEmptyMessage(100110);
            Point left = null;
            if (this.firstFrame) {
                this.firstFrame = false;
            } else if (System.currentTimeMillis() - this.lastDetectTime <= 2000 || bitmap.isRecycled()) {
                return null;
            } else {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Left marker: a 2x2 block in the top-left tenth
                int maxX = width / 10;
                int maxY = height / 10;
                // Columns outer, rows inner, from the origin, so the first hit is the marker's
                // top-left pixel; i2 + 1 and j + 1 stay inside because the area is only a tenth of
                // the bitmap.
                for (int i2 = 0; i2 < maxX && left == null; i2++) {
                    for (int j = 0; j < maxY && left == null; j++) {
                        if (bitmap.getPixel(i2, j) == HighlightMask.highlightColor) {
                            int down = bitmap.getPixel(i2, j + 1);
                            int downRight = bitmap.getPixel(i2 + 1, j + 1);
                            int right = bitmap.getPixel(i2 + 1, j);
                            if (down == downRight && downRight == right && right == HighlightMask.highlightColor) {
                                left = new Point(i2, j);
                            }
                        }
                    }
                }
                if (left != null) {
                    // Center marker: exact middle first, then the central area
                    int midX = width / 2;
                    int midY = height / 2;
                    Point center = null;
                    // Fast path: a 2x2 highlight block starting exactly at the middle; the area
                    // scan below runs only when this misses.
                    if (bitmap.getPixel(midX, midY) == HighlightMask.highlightColor && bitmap.getPixel(midX + 1, midY) == HighlightMask.highlightColor && bitmap.getPixel(midX, midY + 1) == HighlightMask.highlightColor && bitmap.getPixel(midX + 1, midY + 1) == HighlightMask.highlightColor) {
                        center = new Point(midX, midY);
                    }
                    // The fallback area is the middle fifth on each axis, e.g. x 936 to 1403 on a
                    // capture 2340 pixels wide.
                    int beginX = (width * 4) / 10;
                    int beginY = (height * 4) / 10;
                    int endX = (width * 6) / 10;
                    int endY = (height * 6) / 10;
                    for (int i3 = beginX; i3 < endX && center == null; i3++) {
                        for (int j2 = beginY; j2 < endY && center == null; j2++) {
                            if (bitmap.getPixel(i3, j2) == HighlightMask.highlightColor) {
                                int down2 = bitmap.getPixel(i3, j2 + 1);
                                int downRight2 = bitmap.getPixel(i3 + 1, j2 + 1);
                                int right2 = bitmap.getPixel(i3 + 1, j2);
                                if (down2 == downRight2 && downRight2 == right2 && right2 == HighlightMask.highlightColor) {
                                    center = new Point(i3, j2);
                                }
                            }
                        }
                    }
                    if (center != null) {
                        // Right marker: scan backwards from the bottom-right corner
                        int minX = (width * 7) / 10;
                        int minY = (height * 7) / 10;
                        Point right3 = null;
                        // Scans back from the bottom-right corner toward the 70% lines and checks
                        // the upper and left neighbours, so the hit is the marker's bottom-right
                        // pixel; the strict "> minX" keeps i4 - 1 and j3 - 1 inside the bitmap.
                        for (int i4 = width - 1; i4 > minX && right3 == null; i4--) {
                            for (int j3 = height - 1; j3 > minY && right3 == null; j3--) {
                                if (bitmap.getPixel(i4, j3) == HighlightMask.highlightColor) {
                                    int up = bitmap.getPixel(i4, j3 - 1);
                                    int upLeft = bitmap.getPixel(i4 - 1, j3 - 1);
                                    int left2 = bitmap.getPixel(i4 - 1, j3);
                                    if (up == upLeft && upLeft == left2 && left2 == HighlightMask.highlightColor) {
                                        right3 = new Point(i4, j3);
                                    }
                                }
                            }
                        }
                        if (right3 != null) {
                            result = new AnchorResult(left, center, right3);
                        }
                    }
                }
            }
            if (result != null) {
                int scrWidth = this.screenWidth;
                int scrHeight = this.screenHeight;
                if (result.leftPoint != null && result.centerPoint != null && result.rightPoint != null) {
                    boolean matchRight = false;
                    // Three tests, each within 10 pixels: left marker in column 0, center marker
                    // at screenWidth / 2, and right marker at screenWidth - 120, where the right
                    // window's bottom-right pixel lands with no shift or scale.
                    boolean leftOnTheWall = result.leftPoint.x == 0;
                    boolean centerOnMid = Math.abs(result.centerPoint.x - (scrWidth / 2)) < 10;
                    if (Math.abs((scrWidth - 120) - result.rightPoint.x) < 10) {
                        matchRight = true;
                    }
                    // A left marker away from column 0 means a shift; if the center and right
                    // markers still sit in place, the shift is ignored, otherwise leftOffset takes
                    // left.x.
                    if (!leftOnTheWall) {
                        if (centerOnMid && matchRight) {
                            result.leftOffset = 0;
                            result.scale = 1.0f;
                        } else {
                            // Both tests remove the shift first: shifted by 30 on a 2340 screen,
                            // center 1200 and right 2250 give 1200 - 1170 - 30 = 0 and 2370 - 2340
                            // - 30 = 0, so scale stays 1.
                            boolean matchCenter = Math.abs((result.centerPoint.x - (scrWidth / 2)) - result.leftPoint.x) < 10;
                            boolean matchRight2 = Math.abs(((result.rightPoint.x + 120) - scrWidth) - result.leftPoint.x) < 10;
                            result.leftOffset = result.leftPoint.x;
                            if (matchCenter && matchRight2) {
                                result.scale = 1.0f;
                            } else {
                                // Otherwise scale is the screen width over the marker span: left.x
                                // 60 and right.x 2100 give 2340 / (2220 - 60) ≈ 1.083.
                                float paddingWidth = (result.rightPoint.x + 120) - result.leftPoint.x;
                                float scaleWidth = scrWidth;
                                result.scale = scaleWidth / paddingWidth;
                            }
                        }
                    } else {
                        // With the left marker in column 0, a match by either the right or the
                        // center marker counts as no correction.
                        if (matchRight) {
                            result.leftOffset = 0;
                            result.scale = 1.0f;
                        } else {
                            if (centerOnMid) {
                                result.leftOffset = 0;
                                result.scale = 1.0f;
                            } else {
                                result.leftOffset = 0;
                                // left.x is 0 here, so the span is right.x + 120: right.x 2100 on
                                // a 2340 screen gives 2340 / 2220 ≈ 1.054.
                                float paddingWidth2 = (result.rightPoint.x + 120) - result.leftPoint.x;
                                result.scale = scrWidth / paddingWidth2;
                            }
                        }
                    }
                    result.topOffset = result.leftPoint.y;
                    // Snaps near-1 scales to exactly 1, because restoreOrDetect tests for the
                    // identity with ==.
                    if (Math.abs(result.scale - 1.0f) < 0.001d) {
                        result.scale = 1.0f;
                    }
                }
                // Success ends the round: the timer is cleared, the markers are hidden and
                // detecting is reset; ready and searching are not changed here.
                this.lastResult = result;
                this.lastDetectTime = -1L;
                this.handler.sendEmptyMessage(100120);
                this.detecting = false;
            }
        }
        return result;
    }

    /**
     * Format "<leftOffset>_<scale>", e.g. "30_1.0"; topOffset is left out, so restored results
     * have topOffset 0.
     */
    public final String encodeAnchor(AnchorResult result) {
        return result.leftOffset + "_" + result.scale;
    }

    /**
     * Key anchor_<orientation>_<width>_<height>, shared by detectAndSave and restoreOrDetect.
     */
    public final String anchorKey(Context context) {
        int ori = OrientationNames.getOrientation(context);
        return String.format("anchor_%s", ori + "_" + this.screenWidth + "_" + this.screenHeight);
    }
}
