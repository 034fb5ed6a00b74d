/*
 * Builds a floating window panel that lists supply groups through MakerChooseAdapter, with a title
 * and zoom tip chosen by mode and a hide-all button whose state is stored under "fw_hide_all".
 * initView must run before anything else, since it creates the child views, the adapter and the
 * window layout params that the other methods read. Group data flows in through setData, both to
 * the adapter and to getMakerHeight, which sizes the window. toggleHideAll and chooseCurrentMaker
 * cast the listener to MapSettingListener and act on its MapOverlayController, hiding or showing
 * the marker surface or adding the group picked on the map to the selection.
 */
package pubg.assistant.pubg.resource.marker;

import util.AppUtils2;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import assistant.util.OrientationNames;
import pubg.assistant.floatview.util.FloatWindowUtils;
import app.resource.MapOverlayController;
import app.resource.MapSettingListener;
import app.marker.map.SettingViewCallback;
import app.marker.map.SettingViewClickListener;

import java.util.List;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.pubg.resource.R;
import pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity;
import pubg.assistant.pubg.resource.data.entity.SupplyInfoEntity;

public class MakerSettingView extends FrameLayout implements View.OnClickListener {
    public RecyclerView recyclerView;
    public MakerChooseAdapter adapter;
    public TextView title;
    public TextView zoomTip;
    public LinearLayout zoomTipLayout;
    /**
     * Window parameters built by initView; getLayoutParams returns them instead of the
     * FrameLayout's own, and they stay null until initView runs.
     */
    public WindowManager.LayoutParams layoutParams;
    public boolean hideAll;
    public List<SupplyGroupEntity> data;
    public SettingListener listener;
    /**
     * Assigned only by the single-argument constructor; setMode, updateTitle and
     * updateHideAllButton read it.
     */
    public Context context;
    public TextView hideAllView;
    /**
     * Volatile and checked inside the synchronized initView, so a second call from any thread
     * returns without inflating again.
     */
    public volatile boolean initialized = false;
    public View listParentView;
    public LinearLayout largerView;

    static {
        MakerSettingView.class.getSimpleName();
    }

    public MakerSettingView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MakerSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MakerSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View v) {
    }

    public void setMode(int mode) {
        // Mode 1 shows the population title and hides the zoom tip, mode 0 the resource title with
        // the tip visible; other values leave the panel unchanged. The tip's visibility later
        // decides the height in resizeLayoutParams.
        switch (mode) {
            case 1:
                title.setText(getResources().getString(R.string.fw_population));
                title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.ic_population), null, null, null);
                zoomTip.setText(getResources().getString(R.string.game_board_zoom_population_tip));
                zoomTipLayout.setVisibility(INVISIBLE);
                break;
            case 0:
                title.setText(getResources().getString(R.string.fw_resource));
                title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.ic_resource_setting), null, null, null);
                zoomTip.setText(getResources().getString(R.string.game_board_zoom_resource_tip));
                zoomTipLayout.setVisibility(VISIBLE);
                break;
        }
    }

    public static SettingListener getListener(MakerSettingView view) {
        return view.listener;
    }

    public static void toggleHideAll(MakerSettingView view) {
        // The new value is saved before the UI and markers change, so initView restores it the
        // next time the panel is built.
        view.hideAll = !view.hideAll;
        FloatWindowUtils.putFloatingBoolean(view.getContext(), "fw_hide_all", view.hideAll);
        view.updateHideAllButton();
        SettingListener listener = view.listener;
        if (listener != null) {
            boolean hideAll = view.hideAll;
            MapSettingListener settingListener = (MapSettingListener) listener;
            // Hiding sets the controller's marker surface to GONE; showing hands back to
            // MapOverlayController.showMarkers.
            if (hideAll) {
                SurfaceView markerView = settingListener.controller.floatingView;
                if (markerView != null) {
                    markerView.setVisibility(View.GONE);
                }
            } else {
                MapOverlayController.showMarkers(settingListener.controller);
            }
        }
    }

    public void chooseCurrentMaker() {
        MakerChooseAdapter adapter = this.adapter;
        MapSettingListener settingListener = (MapSettingListener) this.listener;
        // Read before the controller's index is cleared below, so checkItem still receives the
        // picked position afterwards.
        int pendingIndex = MapOverlayController.getPendingIndex(settingListener.controller);
        // Adds the group picked on the map to the checked groups and redraws the markers
        if (MapOverlayController.getPendingIndex(settingListener.controller) != -1) {
            MapOverlayController controller = settingListener.controller;
            // A group already among selectedIds is neither added nor re-queried, and its pending
            // index is not reset.
            if (controller.selectedIds.indexOf(controller.groups.get(MapOverlayController.getPendingIndex(controller)).id) < 0) {
                controller.selectedIds.add(controller.groups.get(MapOverlayController.getPendingIndex(controller)).id);
                // Re-queries supplies for the whole selection, not just the new group, and hands
                // them to the marker view.
                List<SupplyInfoEntity> supplies = controller.queryInfos(controller.selectedIds);
                MarkerFloatingView markerView = controller.floatingView;
                if (markerView != null) {
                    markerView.setData(supplies);
                }
                MapOverlayController.setPendingIndex(settingListener.controller, -1);
            }
        }
        adapter.checkItem(pendingIndex);
        // Needed because checkItem only changes the id string.
        this.adapter.notifyDataSetChanged();
    }


    public final void updateHideAllButton() {
        if (hideAll) {
            hideAllView.setText(context.getString(R.string.fw_show_all));
            hideAllView.setBackgroundResource(R.drawable.border_bg_p);
            hideAllView.setTextColor(getResources().getColor(R.color.fw_yellow));
        } else {
            hideAllView.setText(context.getString(R.string.fw_hide_all));
            hideAllView.setBackgroundResource(R.drawable.border_bg_yellow_low);
            hideAllView.setTextColor(ContextCompat.getColor(context, R.color.commen_yellow_1));
        }
        // While everything is hidden the adapter's checkboxes are disabled, so the selection
        // cannot change until markers are shown again.
        adapter.setDisabled(hideAll);
    }

    public void updateTitle() {
        // Views must be touched on the main thread, so calls from other threads are posted there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            BaseApplication.instance.postToMainThread(() -> {
                title.setText(getResources().getString(R.string.fw_resource));
                title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.ic_resource_setting), null, null, null);
            });
        } else {
            title.setText(getResources().getString(R.string.fw_resource));
            title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.ic_resource_setting), null, null, null);
        }
    }


    public void showLargerView() {
        // INVISIBLE rather than GONE keeps each view's space; resizeLayoutParams reads which one
        // is visible.
        listParentView.setVisibility(INVISIBLE);
        largerView.setVisibility(VISIBLE);
    }

    public void showListView() {
        listParentView.setVisibility(VISIBLE);
        largerView.setVisibility(INVISIBLE);
    }

    public List<SupplyGroupEntity> getData() {
        return data;
    }

    /**
     * Returns a height in dp: 2 groups give 130, 3 give 150, 4 give 170, 5 give 190, and null,
     * empty, 1, 6 or more give 212.
     */
    public int getMakerHeight() {
        if (data == null || data.size() == 0) {
            return 212;
        }
        if (data.size() == 5) {
            return 190;
        }
        if (data.size() == 6) {
            return 212;
        }
        if (data.size() == 2) {
            return 130;
        }
        if (data.size() == 3) {
            return 150;
        }
        if (data.size() == 4) {
            return 170;
        }
        return 212;
    }

    public WindowManager.LayoutParams resizeLayoutParams() {
        int height;
        // For example, with the list showing 4 groups the window becomes 170 dp; with the list
        // hidden it is 212 dp when the zoom tip shows and 100 dp otherwise.
        if (listParentView.getVisibility() == VISIBLE) {
            height = getMakerHeight();
        } else {
            if (zoomTipLayout.getVisibility() == VISIBLE) {
                height = 212;
            } else {
                height = 100;
            }
        }

        // Only the stored params change; this returns null before initView, and the caller has to
        // apply the result to the window for the new size to take effect.
        if (layoutParams != null) {
            layoutParams.height = AppUtils2.dpToPx(getContext(), height);
        }
        return layoutParams;
    }

    public void setData(List<SupplyGroupEntity> list) {
        // Kept here for getMakerHeight; the adapter receives the same list and swaps it in on the
        // main thread.
        data = list;
        adapter.setItems(list);
    }

    public void setListener(SettingListener listener) {
        this.listener = listener;
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public synchronized void initView() {
        if (initialized) {
            return;
        }
        initialized = true;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_maker_setting, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        title = view.findViewById(R.id.tv_title);
        zoomTip = view.findViewById(R.id.tv_bigmap_zoom_tip);
        largerView = view.findViewById(R.id.larger_view);
        zoomTipLayout = view.findViewById(R.id.layout_resource_zoom_tip);
        listParentView = view.findViewById(R.id.list_parent_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MakerChooseAdapter(getContext());
        // The callback wraps this view; the adapter stores it as its ChooseListener.
        adapter.setListener(new SettingViewCallback(this));
        recyclerView.setAdapter(adapter);

        hideAllView = view.findViewById(R.id.hide_all_view);

        hideAllView.setOnClickListener(new SettingViewClickListener(this));


        addView(view);

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.packageName = getContext().getPackageName();
        layoutParams.width = AppUtils2.dpToPx(getContext(), 166);
        // Height uses whatever data is set at this point; with none it is 212 dp.
        layoutParams.height = AppUtils2.dpToPx(getContext(), getMakerHeight());
        // The window never takes key focus, lets touches outside its bounds reach windows behind
        // it, and may lay out over the whole screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.type = OrientationNames.getWindowType();
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // Read after the adapter and hideAllView exist, because updateHideAllButton uses both.
        hideAll = FloatWindowUtils.getFloatingBoolean(getContext(), "fw_hide_all");

        updateHideAllButton();
    }

    public interface SettingListener {

    }
}
