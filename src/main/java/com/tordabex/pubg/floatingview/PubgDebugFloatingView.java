/*
 * Shows a red bold text overlay that lists the latest debug message for each module name. Any
 * thread calls updateDebugMsg, which stores the text in the shared concurrent map and posts
 * MSG_DEBUG_INFO to a main-looper handler. The handler then rebuilds the whole text with
 * moduleMsgsToString. showView adds the window once before making it visible. The static
 * MSG_DEBUG_INFO_SHOW switch is shared by every instance, and setting it false stops both storing
 * and rendering.
 */
package com.tordabex.pubg.floatingview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import assistant.util.OrientationNames;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pubg.assistant.game.libs.floatview.BaseFloatView;

/**
 * @ClassName: PubgDebugFloatingView
 * 显示Debug信息
 */
public class PubgDebugFloatingView extends BaseFloatView
{
    /**
     * The only message code uiHandler reacts to.
     */
    public static final int    MSG_DEBUG_INFO               = 0;
    public static final String MODULE_RADAR_DATA            = "radar";

    /**
     * String keys for the moduleName argument of updateDebugMsg; because the map uses put, each
     * key keeps only its newest message.
     */
    public static final String MODULE_SMALL_MAP_STATU       = "small_map";
    public static final String MODULE_BIG_MAP_STATUS        = "big_map";
    public static final String MODULE_ANGLE                 = "act_angle";
    public static final String MODULE_AIR_LINE              = "air_line_angle";
    public static final String MODULE_BIGMAP_ZOOM_IN        = "bigmap_zoom_in";
    public static final String MODULE_BIGMAP_RECT           = "bigmap_rect";
    public static final String MODULE_BLANK_EVENT           = "blank_rect";
    public static final String MODULE_SCENE_AVERAGE_RUNTIME = "scene_average_runtime";
    public TextView debugTextView;
    /**
     * Caller threads write this map and the main thread reads it, so it is concurrent. It throws
     * on a null module name, and its iteration order is not insertion order.
     */
    public Map<String, Object> moduleMsgMap = new ConcurrentHashMap<>();

    public static       boolean MSG_DEBUG_INFO_SHOW = true;
    /**
     * Guards addView so that only the first showView call adds the window.
     */
    public              boolean hasAddView          = false;

    public PubgDebugFloatingView(@NonNull Context context)
    {
        super(context);
        debugTextView = new TextView(context);
        debugTextView.setTextColor(Color.RED);
        debugTextView.setTextSize(10.f);
        debugTextView.setTypeface(Typeface.DEFAULT_BOLD);
        setContentView(debugTextView);
    }


    @Override
    public boolean supportDrag()
    {
        return false;
    }

    @Override
    public boolean onBack()
    {
        return false;
    }

    @Override
    public WindowManager.LayoutParams initWindowParams()
    {
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.x = 90;
        windowParams.y = 90;
        // NOT_TOUCHABLE passes touches to the window below and NOT_FOCUSABLE keeps key input away.
        // With left and vertical-centre gravity, x and y of 90 shift the overlay from that anchor.
        windowParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        windowParams.type = OrientationNames.getWindowType();
        windowParams.format = PixelFormat.RGBA_8888;
        windowParams.gravity = Gravity.CENTER_VERTICAL
                | Gravity.LEFT;
        return windowParams;
    }

    @Override
    public void showView()
    {
        if (!hasAddView)
        {
            hasAddView = true;
            addView();
        }
        debugTextView.setVisibility(View.VISIBLE);
    }


    /**
     * Bound to the main looper because the TextView may only change on the UI thread. The flag is
     * checked again here so that messages queued before it was switched off are dropped.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (!MSG_DEBUG_INFO_SHOW)
                return;

            switch (msg.what)
            {
                case MSG_DEBUG_INFO:
                    if (debugTextView != null)
                        debugTextView.setText(moduleMsgsToString());
                    break;
            }
        }
    };

    /**
     * For example, ("radar", "x=", 3, " y=", 4) stores "x=3 y=4" under "radar". A null value
     * appends as "null", and no values stores an empty string.
     */
    public void updateDebugMsg(String moduleName, Object... values)
    {
        if (!MSG_DEBUG_INFO_SHOW)
            return;

        StringBuffer buffer = new StringBuffer();
        for (Object obj : values)
        {
            buffer.append(obj);
        }
        moduleMsgMap.put(moduleName, buffer.toString());
        uiHandler.sendEmptyMessage(MSG_DEBUG_INFO);
    }

    /**
     * The entry radar→"x=3 y=4" yields "radar:x=3 y=4\n" plus a dashed separator line; an empty
     * map yields "".
     */
    public String moduleMsgsToString()
    {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : moduleMsgMap.entrySet())
        {
            sb.append(entry.getKey());
            sb.append(":");
            sb.append(entry.getValue());
            sb.append("\n");
            sb.append("----------------\n");
        }
        return sb.toString();
    }


    /**
     * Returns false so the view consumes no touch events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent)
    {
        return false;
    }
}
