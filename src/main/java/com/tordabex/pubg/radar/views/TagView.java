/*
 * Draws one sound marker on a ConstraintLayout: an icon picked from the recognition's title, a
 * degree label to its right, and a larger BigTagView. Each marker's position and alpha come from
 * the radar helper, using the sound's angle relative to the player's facing, which is held in
 * mPersonAngle. updatePosition either jumps straight to a new angle or runs a MarkAnimation whose
 * callbacks redo the layout for each step and set mPersonAngle at the end. setMissDelay swaps in a
 * miss icon and removes the views after two seconds. addView must run first, because the other
 * methods use mImageView.
 */
package com.tordabex.pubg.radar.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordabex.pubg.radar.Recognition;
import com.tordabex.pubg.radar.animations.MarkAnimation;
import com.tordabex.pubg.radar.utils.BitmapUtil;
import com.tordabex.pubg.radar.utils.Point;

public class TagView extends BaseView {


    /**
     * Small marker icon; it is null after removeView, and the animation callback checks for that.
     */
    public ImageView mImageView;
    public TextView mAngleTextView;
    public BigTagView bigTagView;
    public MarkAnimation markAnimation;

    /**
     * Set once the miss icon is shown; mMissed is set later, after the views are removed.
     */
    public boolean mMissing = false;
    public boolean mMissed = false;
    /**
     * True from startAnimation until onAnimationEnd, so updatePosition knows to cancel a running
     * animation.
     */
    public boolean isAnimation = false;
    public int mAlpha = 255;
    /**
     * Threshold in degrees: an angle change larger than this (and not a wrap-around near 0/360)
     * jumps instead of animating.
     */
    public int mAnimationAngle = 60;

    public TagView(Context context, ConstraintLayout constraintLayout) {
        super(context, constraintLayout);
        mAngleTextView = new TextView(context);
        //设置字体
        Typeface mtypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-MediumItalic.ttf");
        mAngleTextView.setTypeface(mtypeface);
        mAngleTextView.setGravity(Gravity.CENTER);
        // Initial label colour uses 80% of mAlpha, (int)(255 * 0.8) = 204; addView later overrides
        // it with the computed alpha.
        mAngleTextView.setTextColor(Color.argb((int) (mAlpha * 0.8), 255, 255, 255));
        mAngleTextView.setTextSize(12);
        markAnimation = new MarkAnimation();
        bigTagView = new BigTagView(context, constraintLayout);
    }

    /**
     * Builds layout params of voiceWidth by voiceHeight centred on the helper's offset point. In
     * ROTATION_90 the view is pinned to the parent's end with a right margin. Otherwise it is
     * pinned to the start, and the margin is mirrored across a box 2 * centerLength wide. For
     * example, centerLength 300, rightOffset 100 and voiceWidth 40 give a left margin of 600 - 100
     * - 40 = 460.
     */
    private ConstraintLayout.LayoutParams getImageViewParams(int angle) {
        Point point = mRadarHelper.getVoiceOffset(angle);
        double rightOffset = point.x - mRadarHelper.voiceWidth / 2;
        double topOffset = point.y - mRadarHelper.voiceHeight / 2;
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(mRadarHelper.voiceWidth, mRadarHelper.voiceHeight);
        if (mRotation == Surface.ROTATION_90) {
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightMargin = (int) rightOffset;
        } else {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftMargin = (int) (mRadarHelper.centerLength * 2 - rightOffset - mRadarHelper.voiceWidth);
        }
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topMargin = (int) topOffset;
        return params;
    }

    @Override
    public void addView(int rotation) {
        mRotation = rotation;
        mImageView = new ImageView(mContext);
        // Any title other than these four returns here, before anything is added to the layout,
        // though mImageView has already been assigned.
        if (mRecognition.getTitle().equals("bullet")) {
            mImageView.setImageBitmap(BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.GUN));
        } else if (mRecognition.getTitle().equals("foot")) {
            mImageView.setImageBitmap(BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.FOOT));
        } else if (mRecognition.getTitle().equals("muffler")) {
            mImageView.setImageBitmap(BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.MUFFLER));
        } else if (mRecognition.getTitle().equals("car")) {
            mImageView.setImageBitmap(BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.CAR));
        } else {
            return;
        }
        // A generated id is needed so the label's constraints below can refer to the icon.
        mImageView.setId(View.generateViewId());
        // Label shows (450 - angle) % 360, e.g. angle 0 gives 90°, and angle 90 gives 360 % 360 =
        // 0°.
        mAngleTextView.setText(((450 - mRecognition.getAngle()) % 360) + "°");
        float distanceRatio = getFarNear();
        // The position and alpha both use this angle relative to the player's facing, not the raw
        // recognition angle.
        int realAngle = mRadarHelper.getRealAngle(mRecognition.getAngle(), mPersonAngle);
        int alphaRealatime = mRadarHelper.getVoiceAlpha(realAngle, distanceRatio);
        mImageView.setImageAlpha(alphaRealatime);
        mAngleTextView.setTextColor(Color.argb(alphaRealatime, 255, 255, 255));
        ConstraintLayout.LayoutParams params = getImageViewParams(realAngle);
        mConstraintLayout.addView(mImageView, params);
        // The label is centred vertically on the icon, and its left edge sits at the icon's right
        // edge.
        ConstraintLayout.LayoutParams angleParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        angleParams.topToTop = mImageView.getId();
        angleParams.bottomToBottom = mImageView.getId();
        angleParams.leftToRight = mImageView.getId();
        mConstraintLayout.addView(mAngleTextView, angleParams);

        // The big marker gets the same recognition and facing before being added, so both views
        // start from the same data.
        bigTagView.setRecognition(mRecognition);
        bigTagView.setPersonAngle(mPersonAngle);
        bigTagView.addView(rotation);
        // The big marker is visible only for a real angle strictly between 45 and 135 degrees.
        if (realAngle > 45 && realAngle < 135) {
            bigTagView.setVisibility(View.VISIBLE);
        } else {
            bigTagView.setVisibility(View.GONE);
        }
    }

    public Recognition getRecognition() {
        return mRecognition;
    }

    /**
     * Same title-to-bitmap mapping as addView; returns null for any other title.
     */
    public Bitmap getBitmap() {
        if (mRecognition.getTitle().equals("bullet")) {
            return BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.GUN);
        } else if (mRecognition.getTitle().equals("foot")) {
            return BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.FOOT);
        } else if (mRecognition.getTitle().equals("muffler")) {
            return BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.MUFFLER);
        } else if (mRecognition.getTitle().equals("car")) {
            return BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.CAR);
        } else {
            return null;
        }
    }

    public boolean isMissed() {
        return mMissed;
    }

    public boolean isMissing() {
        return mMissing;
    }

    /**
     * Guarded by mImageView, so a second call does nothing; clearing it also stops later animation
     * frames from touching the views.
     */
    @Override
    public void removeView() {
        if (mImageView != null) {
            mConstraintLayout.removeView(mImageView);
            mConstraintLayout.removeView(mAngleTextView);
            bigTagView.removeView();
            mImageView = null;
        }
    }

    /**
     * "bullet" gets the gun miss icons, and every other title, including foot and car, gets the
     * muffler ones. It uses mImageView directly, so addView must have created it.
     */
    public void setMissDelay() {
        if (mRecognition.getTitle().equals("bullet")) {
            mImageView.setImageBitmap(BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.GUN_MISS));
            bigTagView.setImageBitmap(BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.BIG_GUN_MISS));
        } else {
            mImageView.setImageBitmap(BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.MUFFLER_MISS));
            bigTagView.setImageBitmap(BitmapUtil.getInstance(mContext).getBitmap(BitmapUtil.BitmapType.BIG_MUFFLER_MISS));
        }
        mMissing = true;
        // After 2000 ms the marker is flagged as missed and its views, including the big marker,
        // are removed.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMissed = true;
                removeView();
                bigTagView.removeView();
            }
        }, 2000);
    }

    /**
     * No animation is started when start equals end.
     */
    public void startAnimation(final int start, final int end) {
        //避免反复点动画
        isAnimation = true;
        if (start != end) {
            markAnimation.start(start, end, new MarkAnimation.Callback() {
                @Override
                public void onAngle(int realAngle) {
                    if (mImageView != null) {
                        // The big marker receives the angle before it is normalised, so it may be
                        // negative.
                        bigTagView.moveTo(realAngle);
                        float distanceRatio = getFarNear();
                        // Angles can be negative after the wrap fix in updatePosition, e.g. -10
                        // becomes 350 before the alpha and layout are computed.
                        if (realAngle < 0) {
                            realAngle += 360;
                        }
                        int alpha = mRadarHelper.getVoiceAlpha(realAngle, distanceRatio);
                        mImageView.setImageAlpha(alpha);
                        mAngleTextView.setTextColor(Color.argb(alpha, 255, 255, 255));
                        ConstraintLayout.LayoutParams params = getImageViewParams(realAngle);
                        mImageView.setLayoutParams(params);
                    }
                }

                @Override
                public void onAnimationEnd(int animationAngle) {
                    isAnimation = false;
                    // Turns the final animated angle back into a facing, e.g. recognition angle 30
                    // and animationAngle 100 give (30 + 90 - 100 + 360) % 360 = 20.
                    mPersonAngle = (mRecognition.getAngle() + 90 - animationAngle + 360) % 360;
                }
            });
        }
    }

    /**
     * 平移到新位置
     * 如果角度变化大于 mAnimationAngle，直接跳到新位置；否则显示跑动动画。
     *
     * @param realAngle 新的人物朝向角度
     */
    public void updatePosition(int realAngle) {
        // Stops any running animation before a new one is computed from the current mPersonAngle.
        if (isAnimation) {
            markAnimation.cancel();
        }
        int oldAngle = mRadarHelper.getRealAngle(mRecognition.getAngle(), mPersonAngle);
        int newAngle = mRadarHelper.getRealAngle(mRecognition.getAngle(), realAngle);
        int diffAngle = Math.abs(oldAngle - newAngle);
        // Jumps only if the change exceeds 60 but is below 300; a move from 350 to 10 has a
        // difference of 340, which is really 20 across zero, so it animates.
        if (diffAngle > mAnimationAngle && diffAngle < 360 - mAnimationAngle) {
            ConstraintLayout.LayoutParams params = getImageViewParams(newAngle);
            mImageView.setLayoutParams(params);
            bigTagView.moveTo(newAngle);
            float distanceRatio = getFarNear();
            int alpha = mRadarHelper.getVoiceAlpha(newAngle, distanceRatio);
            mImageView.setImageAlpha(alpha);
            mAngleTextView.setTextColor(Color.argb(alpha, 255, 255, 255));
            // The jump path updates the facing at once; the animation path updates it only in
            // onAnimationEnd.
            mPersonAngle = realAngle;
        } else {
            //修复角度
            if (oldAngle > 300 && (newAngle > 0 && newAngle < 60)) {
                oldAngle = oldAngle - 360;
            } else if ((oldAngle > 0 && oldAngle < 60) && newAngle > 300) {
                newAngle = newAngle - 360;
            }
            startAnimation(oldAngle, newAngle);
        }
    }
}
