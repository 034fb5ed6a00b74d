/*
 * Keeps a radar overlay in step with each frame of detections, holding one `TagView` per
 * `Recognition` around a `RingView`. `updateViews` reuses last frame's views whose angle matches
 * exactly, moves them to the new person angle and adds views for unmatched detections. Views that
 * vanished are removed at once for "foot" and "car" and kept briefly in `mMisViewList` for other
 * titles. A lingering view is dropped once `isMissed` reports it or when it overlaps a live view.
 * `setImageRect` sizes the shared `RadarHelper` and rebuilds the ring, and `updateViews` redraws
 * the ring whenever the app's orientation changes.
 */
package com.tordabex.pubg.radar;

import util.AppUtils2;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordabex.pubg.radar.utils.RadarHelper;
import com.tordabex.pubg.radar.views.RingView;
import com.tordabex.pubg.radar.views.TagView;

import java.util.ArrayList;

import pubg.assistant.common.app.BaseApplication;

public class RadarFloatingView extends ConstraintLayout {

    public RingView ringFilter;
    public RadarHelper mRadarHelper;
    public Context mContext;
    /**
     * 上一次刷新Views
     */
    public ArrayList<TagView> mOldViewList = new ArrayList<TagView>();

    /**
     * 所有丢失人
     */
    public ArrayList<TagView> mMisViewList = new ArrayList<TagView>();
    /**
     * 上一次我的角度
     */
    public int mPersonAngle = -1;
    /**
     * Starts at 1, so the first `updateViews` redraws the ring only if the app orientation differs
     * from 1.
     */
    public int mCurrentRotation = 1;


    public RadarFloatingView(Context context) {
        super(context);
        mContext = context;
        mRadarHelper = RadarHelper.getInstance(context);
        ringFilter = new RingView(context, this);
    }


    public void setImageRect(Rect rect) {
        mRadarHelper.setViewHeight(AppUtils2.getScreenHeight(mContext));
        // When `Build.BRAND` is "huawei" in any letter case, the center length is half the screen
        // width instead of half the rect width.
        if (!Build.BRAND.equalsIgnoreCase("huawei")){
            mRadarHelper.setCenterLength(rect.width() / 2);
        } else {
            mRadarHelper.setCenterLength(AppUtils2.getScreenWidth(mContext)/2);
        }


        //更新ring
        ringFilter.removeView();
        // The ring is removed before it is added again with the current rotation.
        ringFilter.addView(mCurrentRotation);
    }

    public void startWarning() {
        ringFilter.startWarning();
    }

    public void updateViews(int personAngle, ArrayList<Recognition> newViewList) {

        // Orientation is read from the shared app helper on every frame, and a change redraws the
        // ring before any tag is touched.
        int currentRotation = BaseApplication.instance.getAppHelper().orientation;
        if (mCurrentRotation != currentRotation) {
            mCurrentRotation = currentRotation;
            ringFilter.updateRing(mCurrentRotation);
        }

        // Ring state 0 means nothing was detected this frame, and 1 means at least one detection.
        if (newViewList.isEmpty()){
            ringFilter.changeRingState(0);
        } else {
            ringFilter.changeRingState(1);
        }

        ArrayList<TagView> newTagViewList = new ArrayList<TagView>();
        //判断是否相同，相同不更新
        for (int i = 0; i < newViewList.size(); i++) {
            for (int j = 0; j < mOldViewList.size(); j++) {
                if (newViewList.get(i).getAngle() == mOldViewList.get(j).getRecognition().getAngle()) {
                    newTagViewList.add(mOldViewList.get(j));
                    mOldViewList.remove(j);
                    newViewList.remove(i);
                    i--;
                    break;
                }
            }
        }

        //更新移动中views
        for (int i = 0; i < newTagViewList.size(); i++) {
            TagView tagView = newTagViewList.get(i);
            tagView.updatePosition(personAngle);
        }

        //新增views
        for (int i = 0; i < newViewList.size(); i++) {
            //初始化小人
            TagView tagView = new TagView(mContext,this);
            tagView.setRecognition(newViewList.get(i));
            //初始化视角
            tagView.setPersonAngle(personAngle);
            //开始移动小人
            tagView.addView(mCurrentRotation);
            newTagViewList.add(tagView);
        }

        //消失views
        while (mOldViewList.size() > 0) {
            Recognition recognition = mOldViewList.get(0).getRecognition();
            if (recognition.getTitle().equals("foot") || recognition.getTitle().equals("car")) {
                //移除
                mOldViewList.get(0).removeView();
                mOldViewList.remove(0);
            } else {
                //没有小人了
                TagView tagView = mOldViewList.get(0);
                //新消失小人加入消失list
                tagView.setMissDelay();
                mMisViewList.add(tagView);
                mOldViewList.remove(0);
            }
        }

        //清除消失views
        for (int i = 0; i < mMisViewList.size(); i++) {
            if (mMisViewList.get(i).isMissed()) {
                mMisViewList.remove(i);
                i--;
            }
        }

        //更新删除中小人视角
        if (mPersonAngle != personAngle) {
            for (int i = 0; i < mMisViewList.size(); i++) {
                TagView missView = mMisViewList.get(i);
                missView.updatePosition(personAngle);
            }
        }


        // Reused and new views become the baseline that the next frame matches against.
        mOldViewList = newTagViewList;


        //判断重叠的是否需要消失
        for (int i = 0; i < mOldViewList.size(); i++) {
            TagView oldView = mOldViewList.get(i);
            // `mPersonAngle` still holds the previous call's angle here because it is updated
            // last. For example, a recognition angle of 120 with a previous angle of 30 gives 180.
            int oldAngle = oldView.getRecognition().getAngle() - mPersonAngle + (90);
            //消失
            for (int j = 0; j < mMisViewList.size(); j++) {
                TagView missView = mMisViewList.get(j);
                int angle = missView.getRecognition().getAngle() - mPersonAngle + (90);
                // A lingering view is taken off screen and out of the list when it overlaps any
                // live view.
                if (RadarHelper.getInstance(mContext).isOverlap(angle, oldAngle)) {
                    //移除
                    mMisViewList.get(j).removeView();
                    mMisViewList.remove(j);
                    j--;
                }
            }
        }

        // This is stored last, so the overlap check above used the previous frame's angle.
        mPersonAngle = personAngle;
    }

}
