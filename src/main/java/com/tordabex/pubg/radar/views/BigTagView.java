/*
 * Shows one large icon for a single recognition on RadarHelper's large ellipse. setRecognition
 * must come before addView, because addView reads the recognition's angle and title. The bitmap is
 * chosen by title, the alpha by distance, and the icon is tilted by its angle. moveTo repositions
 * the icon and hides it outside the 45–135 window.
 */
package com.tordabex.pubg.radar.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordabex.pubg.radar.utils.BitmapUtil;
import com.tordabex.pubg.radar.utils.Point;
import com.tordabex.pubg.radar.utils.RadarHelper;

public class BigTagView extends BaseView {

    public ImageView imageView = new ImageView(mContext);

    public BigTagView(Context context, ConstraintLayout layout) {
        super(context, layout);
    }

    /**
     * 通过距离来更改透明度
     */
    private ConstraintLayout.LayoutParams getImageViewParams(int angle) {
        float farNear = getFarNear();
        //最小为0.6 最大为1
        int nowAlpha = (int) (255 * ((farNear - 0.65) * 0.4 / (0.85 - 0.65) + 0.6));
        imageView.setImageAlpha(nowAlpha);
        //根据车的特性来确定车的宽高 以及最大范围
        int voiceWidth = mRadarHelper.bigVoiceWidth;
        int voiceHeight = mRadarHelper.bigVoiceHeight;
        int centerLength = mRadarHelper.centerLength;
        Point offset = mRadarHelper.getBigVoiceOffset(angle);

        // Tilts the icon toward the side it sits on: angle 45 gives 18 degrees and 135 gives -18.
        imageView.setRotation(0.4f * (90 - angle));
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(voiceWidth, voiceHeight);
        if (mRotation == 1) {
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightMargin = offset.x;
        //根据画面是否需要严格转向更改数值
        } else {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            // Expresses the same distance from the right edge as a left margin, taking 2 *
            // centerLength as the parent width.
            params.leftMargin = centerLength * 2 -  offset.x - voiceWidth;
        }
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topMargin = offset.y;
        return params;
    }

    @Override
    public void addView(int rotation) {
        mRotation = rotation;

        //获取Bitmap,并设置到imageView上
        imageView.setImageBitmap(getBitmap());
        //获取当前的角度和layoutParam
        int currentAngle = mRadarHelper.getRealAngle(mRecognition.getAngle(), mPersonAngle);
        //添加到view上
        mConstraintLayout.addView(imageView, getImageViewParams(currentAngle));
    }

    @Override
    public void removeView() {
        if (imageView != null) {
            mConstraintLayout.removeView(imageView);
        }
    }

    public Bitmap getBitmap() {
        Bitmap bitmap = null;
        // Only the titles bullet, foot, muffler and car pick a bitmap; any other title returns
        // null, and the title must be non-null because equals is called on it.
        if (mRecognition.getTitle().equals("bullet")) {
            bitmap = BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.BIG_GUN);
        } else if (mRecognition.getTitle().equals("foot")) {
            bitmap = BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.BIG_FOOT);
        } else if (mRecognition.getTitle().equals("muffler")) {
            bitmap = BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.BIG_MUFFLER);
        } else if (mRecognition.getTitle().equals("car")) {
            bitmap = BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.BIG_CAR);
        }
        return bitmap;
    }

    public void moveTo(int currentAngle) {
        if (currentAngle > RadarHelper.MIN_ANGLE_VALUE && currentAngle < RadarHelper.MAX_ANGLE_VALUE) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // Visibility is set before the relayout, so a hidden icon still gets its position updated.
        imageView.setLayoutParams(getImageViewParams(currentAngle));
    }

    public void setImageBitmap(Bitmap bitmap) {
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public void setVisibility(int visibility) {
        imageView.setVisibility(visibility);
    }
}
