/*
 * Keeps at most one crosshair overlay window alive for the current skin path and edge settings.
 * The constructor measures the screen, builds a hidden CrossHairView from the static edge, offset,
 * scale and skin values, and posts adding it to the window manager. The static setters compare new
 * values with the last ones stored; on a change they post removal of the current view and clear
 * the singleton, so the next getInstance builds a fresh view. Showing, hiding, adding and removing
 * all go through one main-looper handler, so they run in the order they were posted.
 */
package pubg.assistant.crosshair.manager;

import util.AppUtils2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;


import android.text.TextUtils;

import java.lang.reflect.Field;

import pubg.assistant.crosshair.utils.ResourceUtils;
import pubg.assistant.crosshair.view.CrossHairView;

public class CrossHairManager {
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built object; it is
     * cleared by a skin or edge change, and by showView when no view was built.
     */
    public static volatile CrossHairManager instance;
    public Context mContext;
    public WindowManager mWindowManager;
    public CrossHairView crossHairView;
    public int screenWidth;
    public int screenHeight;
    /**
     * Starts at -1 and is replaced by setBlackEdgeAndLeftOffset; these are static so they outlive
     * any one instance and feed each new view.
     */
    public static int lastLeftBlackEdge = -1;
    public static int lastRightBlackEdge = -1;
    public static int lastLeftOffset = -1;
    /**
     * Starts empty and holds the last skin path read, which the next read is compared against.
     */
    public static String lastFwCrosshairSkin = "";
    /**
     * Stays 0 until setBlackEdgeAndLeftOffset runs; the view multiplies both x and y by it.
     */
    public static float currentScale;
    public Handler mainHandler;
    public static String TAG = "CrossHairManager";
    /**
     * Once true, reportCrossHairShow logs nothing more for this instance.
     */
    public boolean isCrossHairShowReport = false;

    public CrossHairManager(Context context) {
        this.mContext = context;
        this.mWindowManager = (WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE);
        this.screenWidth = AppUtils2.getScreenWidth(this.mContext);

        // 华硕机型通过隐藏的 DisplayInfo 读取逻辑高度
        int logicalHeight = -1;

        // Only on asus is DisplayInfo.logicalHeight read through reflection; any failure along the
        // way falls back to -1.
        if (Build.BRAND.equals("asus")) {
            try {
                Display display = ((WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                Field displayInfoField = Display.class.getDeclaredField("mDisplayInfo");

                if (displayInfoField != null) {
                    displayInfoField.setAccessible(true);
                    Object displayInfo = displayInfoField.get(display);
                    logicalHeight = Class.forName("android.view.DisplayInfo").getDeclaredField("logicalHeight").getInt(displayInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
                logicalHeight = -1;
            }
        }

        // -1 is the sentinel for "no logical height read", so AppUtils2 supplies the height
        // instead.
        this.screenHeight = logicalHeight == -1 ? AppUtils2.getScreenHeight(this.mContext) : logicalHeight;

        // The view is built inside the constructor, so a hidden overlay is already queued for
        // adding when getInstance first returns.
        addView();
    }

    public static float getCurrentScale() {
        return currentScale;
    }

    /**
     * Reading the skin path also invalidates the manager. When it differs from the last path seen,
     * the current overlay is removed and the singleton dropped, so the next getInstance builds a
     * view with the new skin.
     */
    public static String getFwCrosshairSkin() {
        String fwCrosshairSkin = AppUtils2.getString("crosshair_skin_path");

        if (!lastFwCrosshairSkin.equals(fwCrosshairSkin)) {
            lastFwCrosshairSkin = fwCrosshairSkin;

            // Removal is only posted, so the old view leaves the screen later on the main thread,
            // after instance is already null.
            if (instance != null) {
                instance.removeView();
            }

            instance = null;
        }

        return fwCrosshairSkin;
    }

    /**
     * Only the context from the call that builds the instance is used; later contexts are ignored
     * until the singleton is dropped.
     */
    public static CrossHairManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CrossHairManager.class) {
                if (instance == null) {
                    instance = new CrossHairManager(context);
                }
            }
        }

        return instance;
    }

    public static int getLastLeftBlackEdge() {
        return lastLeftBlackEdge;
    }

    public static int getLastLeftOffset() {
        return lastLeftOffset;
    }

    public static int getLastRightBlackEdge() {
        return lastRightBlackEdge;
    }

    private void addView() {
        // Reading the skin here also records it as last seen; with an empty path no view is built
        // and crossHairView stays null.
        if (TextUtils.isEmpty(getFwCrosshairSkin())) {
            return;
        }

        // The drawable name comes from the skin path, and 0 means no drawable has that name, so no
        // view is built.
        int resId = ResourceUtils.getResourceByReflect(getResourceName());

        if (resId == 0) {
            return;
        }

        // The static values are copied as they stand now; later changes reach the screen only
        // through a rebuild.
        crossHairView = new CrossHairView(this.mContext,
                this.screenWidth,
                this.screenHeight,
                lastLeftBlackEdge,
                lastRightBlackEdge,
                lastLeftOffset,
                currentScale,
                getFwCrosshairSkin(),
                resId
        );

        crossHairView.init();
        // The view starts hidden; only showView makes it visible.
        crossHairView.setVisibility(View.GONE);

        this.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mWindowManager != null) {
                        mWindowManager.addView(crossHairView, crossHairView.getLayoutParams());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates the main-looper handler lazily and reuses it, so every post from this instance
     * shares one queue.
     */
    private Handler getMainHandler() {
        Handler handle = this.mainHandler;

        if (handle == null) {
            handle = new Handler(Looper.getMainLooper());
            this.mainHandler = handle;
        }

        return handle;
    }

    /**
     * The fourth underscore-separated field selects the drawable, e.g. a path "p0_p1_p2_p3_p4_p5"
     * gives "fw_crosshair_skin_p3".
     */
    private String getResourceName() {
        String resName = "fw_crosshair_skin_";
        String[] skinArr = getSkin(getFwCrosshairSkin());

        return new StringBuilder(resName).append(skinArr[3]).toString();
    }

    private String[] getSkin(String skin) {
        if(TextUtils.isEmpty(skin)) {
            return null;
        }

        return skin.split("_");
    }

    /**
     * This is posted to the main thread, so it runs after any add or remove queued before it.
     */
    public void hideView() {
        this.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (crossHairView != null && crossHairView.getVisibility() != View.GONE) {
                    crossHairView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void removeView() {
        this.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mWindowManager != null && crossHairView != null) {
                        mWindowManager.removeView(crossHairView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the visibility directly, so a show or hide still waiting in the queue is not reflected
     * yet.
     */
    public boolean isShowCrossHair() {
        return crossHairView != null && crossHairView.getVisibility() == View.VISIBLE;
    }

    public void setIsCrossHairShowReport(boolean isShow) {
        this.isCrossHairShowReport = isShow;
    }

    /**
     * A change to either edge or to the offset removes the overlay and drops the singleton, so the
     * next instance is laid out with the new values. Scale is stored every time, but a scale change
     * alone never triggers a rebuild.
     */
    public static void setBlackEdgeAndLeftOffset(int leftBlackEdge, int rightBlackEdge, int leftOffset, float scale) {
        if (lastLeftBlackEdge != leftBlackEdge ||
                lastRightBlackEdge != rightBlackEdge ||
                lastLeftOffset != leftOffset) {

            lastLeftBlackEdge = leftBlackEdge;
            lastRightBlackEdge = rightBlackEdge;
            lastLeftOffset = leftOffset;

            if (instance != null) {
                instance.removeView();
            }

            instance = null;
        }

        currentScale = scale;
    }

    /**
     * Runs the same comparison and reset as getFwCrosshairSkin, without returning the path.
     */
    public static void setFwCrosshairSkin() {
        String fwCrosshairSkin = AppUtils2.getString("crosshair_skin_path");

        if (!lastFwCrosshairSkin.equals(fwCrosshairSkin)) {
            lastFwCrosshairSkin = fwCrosshairSkin;

            if (instance != null) {
                instance.removeView();
            }

            instance = null;
        }
    }

    public void showView() {
        this.getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                // With no view (empty skin or missing drawable), the singleton is dropped so the
                // next getInstance retries with current values.
                if (crossHairView != null) {
                    if (crossHairView.getVisibility() != View.VISIBLE) {
                        crossHairView.setVisibility(View.VISIBLE);
                        // Reported only on the change from another visibility to VISIBLE.
                        reportCrossHairShow();
                    }
                } else {
                    instance = null;
                }
            }
        });
    }

    /**
     * The flag is an instance field, so a rebuilt instance starts unreported again unless
     * setIsCrossHairShowReport sets it.
     */
    private void reportCrossHairShow() {
        if (!isCrossHairShowReport) {
            AppUtils2.logEvent("main_pubg_crosshair_show", "");

            if (!isCrossHairShowReport) {
                isCrossHairShowReport = true;
            }
        }
    }
}
