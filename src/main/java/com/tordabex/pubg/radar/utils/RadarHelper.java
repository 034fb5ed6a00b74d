/*
 * Keeps shared size and position math for the radar overlay as a lazily built singleton. The
 * constructor reads the ring and icon bitmap sizes once, while setViewHeight and setCenterLength
 * must be called before the offset methods give meaningful positions, since until then both values
 * are 0. Sound icons sit on two ellipses, the ring one sized from the ring bitmap and a larger one
 * sized from viewHeight, with an angle picking the spot and 90 as the middle. getRealAngle turns a
 * detected angle into that frame, and getVoiceAlpha fades icons by the farNear value.
 */
package com.tordabex.pubg.radar.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 用来判断距离的工具
 */
public class RadarHelper {

    public Context mContext;

    public int viewHeight;

    /**
     * Distances from the ring center to the game center, measured for a view 1080 high and
     * rescaled in setViewHeight.
     */
    public final float WIDTH_TO_CENTER = 131.0F;
    public final float HEIGHT_TO_CENTER = 282.0F;
    /**
     * Horizontal radius of the large ellipse as a share of viewHeight, 0.8.
     */
    public final double circleRadiusRatio = 500f / 625f;
    public final double yOffsetRatio = 0.1176f;


    /**
     * Full opacity, the base that getVoiceAlpha scales.
     */
    public int mAlpha = 255;
    public int ringWidth;
    public int ringHeight;

    public int voiceWidth;
    public int voiceHeight;

    public int bigVoiceWidth;
    public int bigVoiceHeight;

    //用小象限角来描述
    public static final int MIN_ANGLE_VALUE = 45;
    /**
     * Angles strictly between these two count as inside the radar window, both here and in
     * BigTagView.moveTo.
     */
    public static final int MAX_ANGLE_VALUE = 135;

    public static volatile RadarHelper instance;

    /**
     * Double-checked locking on the volatile field builds one instance; the Context from the first
     * call is kept and later ones are ignored.
     */
    public static RadarHelper getInstance(Context mContext) {
        if (instance == null) {
            synchronized (RadarHelper.class) {
                if (instance == null) {
                    instance = new RadarHelper(mContext);
                }
            }
        }
        return instance;
    }
    public RadarHelper(Context mContext) {
        this.mContext = mContext;
        Bitmap ring = BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.NORMAL_RING);
        ringWidth = getDipLength(ring.getWidth());
        ringHeight = getDipLength(ring.getHeight());

        Bitmap car = BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.CAR);
        voiceWidth = getDipLength(car.getWidth());
        voiceHeight = getDipLength(car.getHeight());

        Bitmap bigCar = BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.BIG_CAR);
        bigVoiceWidth = getDipLength(bigCar.getWidth());
        bigVoiceHeight = getDipLength(bigCar.getHeight());
    }

    /**
     * 将图片原始像素转换成dp值
     */
    public int getDipLength(int length) {
        // Treats bitmaps as drawn at 3x and scales to the screen density, so a 300-pixel bitmap at
        // density 3.0 stays 300 and at density 2.0 becomes 200.
        double realLength = length / 3d * mContext.getResources().getDisplayMetrics().density;
        return (int) realLength;
    }

    /**
     * The mirrored layouts in the views take 2 * centerLength as the parent width, so this acts as
     * the horizontal center coordinate.
     */
    public int centerLength;

    public void setCenterLength(int length) {
        centerLength = length;
    }
    public int mRingCenterToGameCenterX;
    public int mRingCenterToGameCenterY;
    public void setViewHeight(int height) {
        viewHeight = height;
        // With height 720: 131 * 720 / 1080 = 87 and 282 * 720 / 1080 = 188.
        mRingCenterToGameCenterX = (int) (viewHeight * WIDTH_TO_CENTER / 1080);
        mRingCenterToGameCenterY = (int)(viewHeight * HEIGHT_TO_CENTER / 1080);
    }

    public Point getRingCenterOffset() {
        Point point = new Point();
        point.x = mRingCenterToGameCenterX + centerLength;
        point.y = mRingCenterToGameCenterY + viewHeight / 2;
        return point;
    }

    /**
     * Offset from the game center on the large ellipse: horizontal radius 0.8 * viewHeight,
     * vertical radius 0.736 * viewHeight.
     */
    public Point getBigVoiceOffsetForGameCenter(int angle) {
        Point point = new Point();
        point.x = (int)(viewHeight * circleRadiusRatio * Math.cos(Math.toRadians(angle)));
        point.y = (int)(viewHeight * 0.7360000109672546 * Math.sin(Math.toRadians(angle)));
        return point;
    }

    public Point getBigVoiceOffset(int angle) {
        Point point = new Point();
        // Cosine is negated and half the big icon width is subtracted, so at angle 90 x is
        // centerLength - bigVoiceWidth / 2 and y is 0.9176h - 0.736h = 0.1816h.
        point.x = (int) (viewHeight * -circleRadiusRatio * Math.cos(Math.toRadians(angle)) + centerLength - bigVoiceWidth / 2.0F);
        point.y = (int) (viewHeight * 0.9176000133156776 + viewHeight * -0.7360000109672546 * Math.sin(Math.toRadians(angle)));
        return point;
    }

    public int getRealAngle(int recAngle, int personAngle) {

       //用敌人的角度减去自己的人的角度
        recAngle -= personAngle;
        recAngle += 90;
        // Adding 360 keeps the result in 0..359 only while recAngle - personAngle + 90 is at least
        // -360.
        return (recAngle + 360) % 360;
    }

    public Point getVoiceOffsetForGameCenter(int angle) {
        Point point = new Point();
        // ringWidth / 2 is integer division done before the multiply, so odd widths lose half a
        // pixel.
        point.x = (int)(ringWidth / 2 * Math.cos(Math.toRadians(angle)));
        point.y = (int)(ringHeight / 2 * Math.sin(Math.toRadians(angle)));
        return point;
    }

    public Point getVoiceOffset(int angle) {
        Point point = new Point();
        // Same ring ellipse with both terms negated, shifted by the ring center offsets.
        point.x = (int) (-ringWidth / 2 * Math.cos(Math.toRadians(angle))) + mRingCenterToGameCenterX + centerLength;
        point.y = (int) (-ringHeight / 2 * Math.sin(Math.toRadians(angle))) + mRingCenterToGameCenterY + viewHeight / 2;
        return point;
    }

    /**
     * 自己写判断是否重合
     */
    public boolean isOverlap(int angle, int color) {
        // Both angles, including the one passed as color, are placed on the ring ellipse and
        // counted as overlapping when their distance is at most voiceWidth.
        double x1 = ringWidth / 2 * Math.cos(Math.toRadians(angle));
        double y1 = ringHeight / 2 * Math.sin(Math.toRadians(angle));
        double x2 = ringWidth / 2 * Math.cos(Math.toRadians(color));
        double y2 = ringHeight / 2 * Math.sin(Math.toRadians(color));
        double d = Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
        if (d > voiceWidth) {
            return false;
        }
        return true;
    }


    public int getVoiceAlpha(int angle, float farNear) {
        //默认设置透明内容
        int nowAlpha;
        //如果在雷达视角内
        if (angle > MIN_ANGLE_VALUE && angle < MAX_ANGLE_VALUE) {
            // farNear is expected in 0.65..0.85 (BaseView.getFarNear clamps it): 0.65 gives 127 *
            // 0.3 = 38, and 0.85 gives 255 * 0.3 = 76, so icons inside the window stay dim.
            nowAlpha = (int) ((int) (((farNear - 0.65) * 0.5 / (0.85 - 0.65) + 0.5) * mAlpha) * 0.3);
        } else {
            //最大是1
            nowAlpha = (int) (mAlpha * ((farNear - 0.65) * 0.6 / (0.85 - 0.65) + 0.4));
        }
        // Outside the window the same input runs from 0.4 * 255 = 102 to 255.
        return nowAlpha;
    }


}
