/*
 * A text overlay that sits at the bottom-left of the screen and passes all input through to
 * whatever is underneath. The constructor inflates the layout and shows the initial message.
 * setMsg replaces the text and gives it a new random colour. The touch and back handlers both
 * return false, so the overlay never handles input.
 */
package com.valrono.assistant.ui.floatingview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import assistant.util.OrientationNames;

import com.valrono.assistant.R;

import java.util.Random;

import pubg.assistant.game.libs.floatview.BaseFloatView;

public class DebugFloatingView extends BaseFloatView {
    public String message = "Hi, There";
    public TextView textView;
    public Random random = new Random();

    public DebugFloatingView(@NonNull Context context) {
        super(context);
        View view = inflate(context, R.layout.layout_debug_floating_view,this);
        textView = view.findViewById(R.id.txt_msg);
        textView.setText(message);
    }


    @Override
    public WindowManager.LayoutParams initWindowParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.packageName = "com.valrono.assistant";
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With not-focusable and not-touchable set, key and touch input go to the windows below,
        // and layout-in-screen positions the view against the full screen.
        params.flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.type = OrientationNames.getWindowType();
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.LEFT | Gravity.BOTTOM;
        return params;
    }

    public void setMsg(String msg){
        // An empty message or one equal to the current message returns early, so repeated
        // identical calls neither recolour nor redraw.
        if(TextUtils.isEmpty(msg) || message.equals(msg)) return;
        this.message = msg;
        // Each new message gets an opaque colour, with alpha fixed at 255 and each channel drawn
        // from 0 to 255, so consecutive messages look different.
        int color = Color.argb(255,random.nextInt(256),random.nextInt(256),random.nextInt(256));
        textView.setTextColor(color);
        textView.setText(message);
        postInvalidate();
    }

    @Override
    public boolean onBack() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }


}
