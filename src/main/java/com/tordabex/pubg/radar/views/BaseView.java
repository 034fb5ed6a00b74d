/*
 * Base for one overlay item placed in a ConstraintLayout. It holds the shared RadarHelper, the
 * current Recognition and the person's angle, and its addView and removeView are overridden by
 * subclasses to attach and detach their own ImageView. mRotation set in addView picks which edge
 * subclasses anchor to. The Handler posts work to the main looper.
 */
package com.tordabex.pubg.radar.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordabex.pubg.radar.Recognition;
import com.tordabex.pubg.radar.utils.RadarHelper;

/**
 * 雷达图片的基类view
 */
public class BaseView {

    public int mRotation = 1;
    public Context mContext;
    public ConstraintLayout mConstraintLayout;
    public RadarHelper mRadarHelper;
    public Recognition mRecognition;
    public int mPersonAngle;

    public Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseView(Context context, ConstraintLayout layout) {
        mContext = context;
        mConstraintLayout = layout;
        mRadarHelper = RadarHelper.getInstance(mContext);
    }

    public void addView(int rotation) {
        mRotation = rotation;
    }

    public void removeView() {

    }

    public float getTransformed(int length) {
        // Same pixel-to-dp rule as RadarHelper.getDipLength but keeps the fraction.
        return (float) (length / 3d * mContext.getResources().getDisplayMetrics().density);
    }

    public float getFarNear() {
        float length = 0;
        if (mRecognition != null) {
            length = mRecognition.getFarNear();
            // Clamps to 0.65..0.85, the range the alpha formulas map; with no recognition set it
            // returns 0.
            length = length < 0.65 ? 0.65f : length;
            length = length > 0.85 ? 0.85f : length;
        }
        return length;
    }

    public void setRecognition(Recognition recognition) {
        this.mRecognition = recognition;
    }

    public void setPersonAngle(int personAngle) {
        this.mPersonAngle = personAngle;
    }
}
