/*
 * Draws the radar ring image at RadarHelper.getRingCenterOffset and can flash it. startWarning
 * posts a Task on the main handler that swaps between special and warning bitmaps every 150 ms. It
 * then falls back to the normal bitmap, and updateRing repeats addView's placement for a new
 * rotation.
 */
package com.tordabex.pubg.radar.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordabex.pubg.radar.utils.BitmapUtil;
import com.tordabex.pubg.radar.utils.Point;
import com.tordabex.pubg.radar.utils.RadarHelper;

public class RingView extends BaseView {

    public static final int RING_STATE_NORMAL = 0;
    public static final int RING_STATE_SPECIAL = 1;
    public static final int RING_STATE_WARNING = 2;
    public BitmapUtil mBitmapUtil;
    /**
     * Gets the same singleton as the inherited field of the same name.
     */
    public RadarHelper mRadarHelper;
    public ImageView mImageView;
    public Task task;
    public int mCurrentState = RING_STATE_NORMAL;


    @Override
    public void removeView() {
        if (mImageView != null) {
            mConstraintLayout.removeView(mImageView);
        }
    }

    class Task implements Runnable {

        public int times = 0;

        @Override
        public void run() {
            //改变状态
            mCurrentState = mCurrentState == RING_STATE_SPECIAL ? RING_STATE_WARNING : RING_STATE_SPECIAL;
            times++;
            //延时切换状态,如果达到了次数,则置为0
            if (times < 7) {
                // Reposts through the task field, so after startWarning replaces it any further
                // posts go to the new instance.
                mHandler.postDelayed(task, 150);
            } else {
                mCurrentState = RING_STATE_NORMAL;
            }
            Bitmap bitmap = null;
            switch (mCurrentState) {
                case RING_STATE_NORMAL :
                    bitmap = mBitmapUtil.getBitmap(BitmapUtil.BitmapType.NORMAL_RING);
                    break;
                case RING_STATE_SPECIAL:
                    bitmap = mBitmapUtil.getBitmap(BitmapUtil.BitmapType.SPECIAL_RING);
                    break;
                case RING_STATE_WARNING:
                    bitmap = mBitmapUtil.getBitmap(BitmapUtil.BitmapType.WARNING_RING);
                    break;
            }
            mImageView.setImageBitmap(bitmap);
        }
    }
    public RingView(Context context, ConstraintLayout layout) {
        super(context, layout);

        mBitmapUtil = BitmapUtil.getInstance(context);

        mRadarHelper = RadarHelper.getInstance(context);

        mImageView = new ImageView(mContext);
    }

    @Override
    public void addView(int rotation) {
        //这里确定是否严格性转向。
        mRotation = rotation;

        Bitmap bitmap;
        //确定好Bitmap
        bitmap = mBitmapUtil.getBitmap(BitmapUtil.BitmapType.NORMAL_RING);

        mImageView.setImageBitmap(bitmap);

        //确定位置与大小
        Point point = mRadarHelper.getRingCenterOffset();
        //确定位置
        int leftMargin = point.x - mRadarHelper.ringWidth / 2;
        int topMargin = point.y - mRadarHelper.ringHeight / 2;

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(mRadarHelper.ringWidth, mRadarHelper.ringHeight);

        if (mRotation == 1) {
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightMargin = leftMargin;
        } else {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftMargin = mRadarHelper.centerLength * 2 - leftMargin - mRadarHelper.ringWidth;
        }

        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topMargin = topMargin;
        mConstraintLayout.addView(mImageView, params);
    }


    /**
     * 设置当前的状态
     */
    public void changeRingState(int state) {
        // Only records the state; the bitmap changes when a Task next runs.
        mCurrentState = state;
    }

    /**
     * 开始闪烁
     */
    public void startWarning() {
        if (task != null) {
            // Cancels a pending flash so only one chain of posts runs at a time.
            mHandler.removeCallbacks(task);
        }
        task = new Task();
        mHandler.post(task);
    }

    /**
     * 更新雷达毂
     */
    public void updateRing(int rotation) {
        Point point = mRadarHelper.getRingCenterOffset();
        //确定位置
        int leftMargin = point.x - mRadarHelper.ringWidth / 2;
        int topMargin = point.y - mRadarHelper.ringHeight / 2;

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(mRadarHelper.ringWidth, mRadarHelper.ringHeight);

        // Uses the argument directly and leaves mRotation unchanged.
        if (rotation == 1) {
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightMargin = leftMargin;
        } else {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftMargin = mRadarHelper.centerLength * 2 - leftMargin - mRadarHelper.ringWidth;
        }

        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topMargin = topMargin;

        mImageView.setLayoutParams(params);
    }
}
