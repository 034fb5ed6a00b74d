/*
 * Builds a small 32 by 83 dp floating window with two tab icons, resource and population, and
 * reports taps to a TabListener as index 0 or 1. initView must run first: it inflates the layout,
 * registers this view as the click handler for both icons and creates the window layout params
 * returned by getLayoutParams. Clicks swap the pressed and normal drawables so one icon looks
 * pressed at a time, and refreshIcons returns the pair to the resource tab from any thread.
 */
package pubg.assistant.pubg.resource.marker;

import util.AppUtils2;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import assistant.util.OrientationNames;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.pubg.resource.R;

public class MakerTabView extends FrameLayout implements View.OnClickListener {
    public ImageView resourceIcon;
    public ImageView populationIcon;
    public WindowManager.LayoutParams layoutParams;
    public TabListener listener;
    /**
     * Set on the first initView call so later calls return without inflating again.
     */
    public boolean initialized = false;

    static {
        MakerTabView.class.getSimpleName();
    }

    public MakerTabView(@NonNull Context context) {
        super(context);
    }

    public MakerTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MakerTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView() {
        if (initialized) {
            return;
        }
        initialized = true;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_maker_tab, null);
        resourceIcon = view.findViewById(R.id.iv_resource);
        populationIcon = view.findViewById(R.id.iv_population);
        // The resource tab starts pressed.
        resourceIcon.setImageResource(R.drawable.ic_resource_pressed);
        populationIcon.setImageResource(R.drawable.ic_population_normal);
        resourceIcon.setOnClickListener(this);
        populationIcon.setOnClickListener(this);

        addView(view);

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.packageName = getContext().getPackageName();
        layoutParams.width = AppUtils2.dpToPx(getContext(), 32);
        layoutParams.height = AppUtils2.dpToPx(getContext(), 83);
        // The tab window never takes key focus, and touches outside it pass to windows behind.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.type = OrientationNames.getWindowType();
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
    }

    public void refreshIcons() {
        // Icon changes must happen on the main thread, so calls from elsewhere are posted there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            BaseApplication.instance.postToMainThread(() -> {
                resourceIcon.setImageResource(R.drawable.ic_resource_pressed);
                populationIcon.setImageResource(R.drawable.ic_population_normal);
            });
        } else {
            resourceIcon.setImageResource(R.drawable.ic_resource_pressed);
            populationIcon.setImageResource(R.drawable.ic_population_normal);
        }
    }

    /**
     * The pressed icon is updated before the listener is told.
     */
    @Override
    public void onClick(View v) {
        // Taps on any other view are ignored, and without a listener only the icons change.
        if (v.getId() == R.id.iv_resource) {
            resourceIcon.setImageResource(R.drawable.ic_resource_pressed);
            populationIcon.setImageResource(R.drawable.ic_population_normal);
            if (listener != null) {
                listener.onTabSelected(0);
            }
        } else if (v.getId() == R.id.iv_population) {
            resourceIcon.setImageResource(R.drawable.ic_resource_normal);
            populationIcon.setImageResource(R.drawable.ic_population_pressed);
            if (listener != null) {
                listener.onTabSelected(1);
            }
        }
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        // Returns the window params from initView, not the FrameLayout's own; null before
        // initView.
        return layoutParams;
    }

    /**
     * Index 0 means the resource tab, 1 the population tab.
     */
    public interface TabListener {
        void onTabSelected(int index);
    }
}
