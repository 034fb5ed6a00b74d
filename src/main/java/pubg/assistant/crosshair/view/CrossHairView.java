/*
 * Holds one tinted crosshair image and the overlay window parameters that place it on screen. The
 * skin path is split on underscores: the fifth field gives the tint color and the sixth the size
 * in dp. init must run before getLayoutParams returns anything, because it fills mLayoutParams.
 * The image is square, centered across the play area between the black edges, shifted left by the
 * offset, centered vertically, and then both coordinates are multiplied by scale.
 */
package pubg.assistant.crosshair.view;

import util.AppUtils2;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;


import assistant.util.OrientationNames;

import pubg.assistant.crosshair.R;
import pubg.assistant.crosshair.utils.ResourceUtils;

public class CrossHairView extends FrameLayout {
    public ImageView imgView;
    public WindowManager.LayoutParams mLayoutParams;
    public int screenWidth;
    public int screenHeight;
    public int leftBlackEdge;
    public int rightBlackEdge;
    public int leftOffset;
    public float scale;
    public String fwCrosshairSkin;
    public int resId;
    public String TAG = CrossHairView.class.getSimpleName();
    // 大的皮肤是 115
    public final int BIG_SKIN_SIZE = 115;
    // 小的皮肤是 34
    public final int SMALL_SKIN_SIZE = 34;

    public CrossHairView(@NonNull Context context, int screenWidth, int screenHeight, int leftBlackEdge, int rightBlackEdge, int leftOffset, float scale, String fwCrosshairSkin, int resId) {
        super(context);
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.leftBlackEdge = leftBlackEdge;
        this.rightBlackEdge = rightBlackEdge;
        this.leftOffset = leftOffset;
        this.scale = scale;
        this.fwCrosshairSkin = fwCrosshairSkin;
        this.resId = resId;
    }

    private float getGameCenterX(int screenWidth, int leftBlackEdge, int rightBlackEdge, int leftOffSet, float bit_width) {
        // The width split is integer division done before the float part, e.g. width 2400, edges
        // 100 and 60, offset 20, image 50: (2240)/2 = 1120, +100 = 1220, -25 = 1195, -20 = 1175
        // for the left x.
        return (screenWidth - leftBlackEdge - rightBlackEdge) / 2 + leftBlackEdge - bit_width / 2 - leftOffSet;
    }

    /**
     * Example: 90 gives 30, then 3450, then 34; 150 gives 50, then 5750, then 57.
     */
    private float getScalePercent (int originSize) {
        // 整数运算：originSize / 3 再按 115 的百分比换算
        return originSize / 3 * 115 / 100;
    }

    /**
     * Uses the fifth field as an ARGB int; a missing field or a failed parse keeps BIG_SKIN_SIZE's
     * value of 115.
     */
    private int getSkinColor(String fwCrosshairSkin) {
        int color = BIG_SKIN_SIZE;

        try {
            String[] skinArr = fwCrosshairSkin.split("_");
            color = Integer.parseInt(skinArr[4]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return color;
    }

    /**
     * Sizes from 1 to 30 map to SMALL_SKIN_SIZE, other values go through getScalePercent, and a
     * parse failure or missing field keeps 115.
     */
    private int getSkinSize (String fwCrosshairSkin) {
        int size = BIG_SKIN_SIZE;

        try {
            String[] skinArr = fwCrosshairSkin.split("_");

            size = Integer.parseInt(skinArr[5]);

            if (size > 0 && size <= 30) {
                // 大于 0 且不超过 30 时使用小尺寸 34
                size = SMALL_SKIN_SIZE;
            } else {
                size = (int) getScalePercent(size);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    public void init() {
        // Inflated with no parent and then added to this frame, which becomes the window's root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_floating_crosshair, null);
        imgView = view.findViewById(R.id.imgCrossHair);

        imgView.setImageDrawable(ResourceUtils.tintDrawable(
                ContextCompat.getDrawable(getContext(), resId),
                ResourceUtils.getColorStateListByColor(getSkinColor(fwCrosshairSkin))
        ));

        addView(view);

        mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.packageName = getContext().getPackageName();
        // Not touchable and not focusable, so touches and key input go to whatever window lies
        // beneath.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // The window type comes from OrientationNames.
        mLayoutParams.type = OrientationNames.getWindowType();
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // 以屏幕左上角为原点
        mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Runs last because it needs resId, the skin size and the stored screen values.
        updateParamsXY(getContext(), resId);
    }

    private void updateParamsXY(Context context, int resId) {
        // Rect 未被填充，top 为 0
        Rect rect = new Rect();
        int statusBarHeight = rect.top;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);

        // Width and height come from the same skin size, so the window is square; dp is converted
        // to px.
        float bit_height = AppUtils2.dpToPx(context, getSkinSize(fwCrosshairSkin));
        float bit_width = AppUtils2.dpToPx(context, getSkinSize(fwCrosshairSkin));

        options.inJustDecodeBounds = false;

        int cx = (int) (getGameCenterX(screenWidth, leftBlackEdge, rightBlackEdge, leftOffset, bit_width) * this.scale);
        // Example: height 1080, image 100 px, top 0, scale 1 gives (1080 - 0 - 100) / 2 = 490.
        int cy =(int)((screenHeight - statusBarHeight - bit_height) / 2 * this.scale);

        new StringBuilder("screenWidth:").append(screenWidth)
                .append("screenHeight: ").append(screenHeight)
                .append(",leftBlackEdge:").append(leftBlackEdge)
                .append(",rightBlackEdge:").append(rightBlackEdge)
                .append(",leftOffset:").append(leftOffset)
                .append(",bit_width:").append(bit_width)
                .append(",scale").append(this.scale)
                .append("cx:").append(cx)
                .append(",floatCx:").append(getGameCenterX(screenWidth, leftBlackEdge, rightBlackEdge, leftOffset, bit_width)).toString();

        mLayoutParams.x = cx;
        mLayoutParams.y = cy;
        mLayoutParams.width = (int) bit_width;
        mLayoutParams.height = (int) bit_height;
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        return mLayoutParams;
    }
}
