/*
 * Full-screen floating window that hosts a RadarFloatingView and passes filter data and warning
 * requests to it. The view is added to the window manager only on the first showView, and after
 * that showing and hiding only switch the content's visibility. The window flags keep it
 * unfocusable and untouchable, so input goes to whatever lies beneath.
 */
package com.tordabex.pubg.radar.views;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tordabex.pubg.radar.RadarFloatingView;
import com.tordabex.pubg.radar.Recognition;

import assistant.util.OrientationNames;

import java.util.ArrayList;

import pubg.assistant.game.libs.floatview.BaseFloatView;

public class RadarView extends BaseFloatView {

    public boolean hasAddView = false;

    public RadarFloatingView mView;


    public RadarView(@NonNull Context context) {
        super(context);
        mView = new RadarFloatingView(context);
        setContentView(mView);
    }

    @Override
    public void dismiss() {
        //设置消失子类可以做自己的逻辑
        super.dismiss();
    }

    @Override
    public void showView() {
        // Guards against adding the same view to the window twice.
        if (!hasAddView) {
            hasAddView = true;
            addView();
        }
        mView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideView() {
        mView.setVisibility(View.GONE);
    }

    public boolean isShowRadar() {
        return mView.getVisibility() == View.VISIBLE;
    }

    public void setImageRect(Rect rect) {
        // A new rect hides the radar, and it stays hidden until showView is called again.
        if (isShowRadar()) {
            hideView();
        }
        mView.setImageRect(rect);
        String s = "setImageRect:" + rect;
    }
    @Override
    public WindowManager.LayoutParams initWindowParams() {

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.TOP | Gravity.LEFT;        //调整悬浮窗口至左上角
        //以屏幕左上角为原点，设置x、y初始值
        params.x = 0;
        params.y = 0;

        // Window type comes from OrientationNames.getWindowType.
        params.type = OrientationNames.getWindowType();

        params.format = PixelFormat.RGBA_8888;
        // 设置flags
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        return params;
    }


    public void updateFilters(int filters, ArrayList<Recognition> data) {
        mView.updateViews(filters, data);
    }

    public void startWarningAnimation() {
        mView.startWarning();
    }
}
