/*
 * Manages the overlay windows that draw supply markers over a map: a full-screen marker surface
 * that takes no touches (MarkerFloatingView), a settings panel (MakerSettingView) and a tab strip
 * (MakerTabView), all placed through the WindowManager. initWindow builds these views once,
 * guarded by the started flag, and the show methods then add them or update their layouts. On a
 * tab switch, MapTabListener sets groups, calls loadSelection to rebuild selectedIds from saved
 * preferences and query infos from PubgDatabase, then pushes groups and infos into the views.
 * Clicking a locked group sends the user to ShareActivity, and resetLocks unlocks the groups both
 * in memory and in the database.
 */
package app.resource;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import assistant.util.OrientationNames;
import app.layout.region.ViewRegion;
import pubg.assistant.floatview.util.FloatWindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.pubg.resource.component.ShareActivity;
import pubg.assistant.pubg.resource.data.base.PubgDatabase;
import pubg.assistant.pubg.resource.data.entity.GroupBean;
import pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity;
import pubg.assistant.pubg.resource.data.entity.SupplyInfoEntity;
import pubg.assistant.pubg.resource.marker.MakerSettingView;
import pubg.assistant.pubg.resource.marker.MakerTabView;
import pubg.assistant.pubg.resource.marker.MarkerFloatingView;

import util.AppUtils2;

public class MapOverlayController implements ResourceListener {
    public static final String TAG = "h";

    public Context context;
    public WindowManager windowManager;
    public MarkerFloatingView floatingView;
    public WindowManager.LayoutParams layoutParams;
    public String mapId;
    public GroupBean groupBean;
    public List<SupplyGroupEntity> groups;
    public List<SupplyInfoEntity> infos;
    public MakerSettingView settingView;
    /**
     * Tracks whether the views were added to the WindowManager; showFloatingView and showTabs
     * share this flag, so whichever runs first after initialisation takes the addView branch.
     */
    public boolean attached;
    /**
     * Set once by initWindow's compareAndSet and reset to false if building the marker panels
     * throws, so a later show call retries initialisation.
     */
    public AtomicBoolean started = new AtomicBoolean();
    /**
     * Set by resetLocks; from then on setGroups and loadSelection treat every group as unlocked.
     */
    public boolean unlocked = false;
    /**
     * When true, showTabs leaves the tab strip's visibility unchanged.
     */
    public boolean tabHidden = false;
    public List<String> selectedIds = new ArrayList<>();
    public MakerTabView tabView;
    public volatile boolean active;
    /**
     * Becomes true only after both panels are built, so isShowing can read settingView without a
     * null check.
     */
    public volatile boolean ready = false;
    public int pendingIndex = -1;
    public int mode = 0;
    /**
     * Region that setGroups aligns the settings panel's bottom edge to; while it is null the
     * panel's y offset is left unchanged.
     */
    public ViewRegion anchor;

    public MapOverlayController(Context context) {
        this.active = false;
        this.context = context;
    }

    /**
     * The first call only initialises the windows and shows nothing; a later call adds the view or
     * updates its layout. If updateViewLayout throws IllegalArgumentException because the view is
     * not attached to the window manager, the view is added instead.
     */
    public final void showFloatingView() {
        if (!started.get()) {
            initWindow(context);
        } else {
            if (!attached) {
                attached = true;
                try {
                    windowManager.addView(floatingView, layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    windowManager.updateViewLayout(floatingView, layoutParams);
                } catch (IllegalArgumentException e) {

                    try {
                        windowManager.addView(floatingView, layoutParams);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    e.printStackTrace();
                }
            }

            // Visibility is restored unless the fw_hide_all floating preference is set, so the
            // global hide setting survives a re-show.
            if (!FloatWindowUtils.getFloatingBoolean(context, "fw_hide_all")) {
                floatingView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the same initialise-first, then attach-or-update pattern as showFloatingView, but for
     * the settings panel and tab strip; on update, the panel's layout comes from
     * resizeLayoutParams.
     */
    public final void showTabs() {
        if (!started.get()) {
            initWindow(context);
        } else {
            if (!attached) {
                attached = true;
                try {
                    windowManager.addView(settingView, settingView.getLayoutParams());
                    windowManager.addView(tabView, tabView.getLayoutParams());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    windowManager.updateViewLayout(settingView, settingView.resizeLayoutParams());
                    windowManager.updateViewLayout(tabView, tabView.getLayoutParams());
                } catch (IllegalArgumentException e) {
                    try {
                        windowManager.addView(settingView, settingView.getLayoutParams());
                        windowManager.addView(tabView, tabView.getLayoutParams());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    e.printStackTrace();
                }
            }

            settingView.setVisibility(View.VISIBLE);
            if (!tabHidden) {
                tabView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the settings panel's visibility decides the result; before the panels exist it reports
     * false.
     */
    public boolean isShowing() {
        if (!ready) {
            return false;
        }
        return settingView.getVisibility() == View.VISIBLE;
    }

    /**
     * Each view may still be null before initWindow, hence the separate checks; the views stay
     * attached to the window manager and are only set to GONE.
     */
    public void hideViews() {
        if (settingView != null) {
            settingView.setVisibility(View.GONE);
        }
        if (tabView != null) {
            tabView.setVisibility(View.GONE);
        }
        if (floatingView == null) {
            return;
        }
        floatingView.setVisibility(View.GONE);
    }

    public void initialize() {
        initWindow(context);
    }

    /**
     * compareAndSet lets only the first caller proceed, even across threads; every later call
     * returns at once without touching the stored context.
     */
    public void initWindow(Context context) {
        if (!started.compareAndSet(false, true)) {
            return;
        }
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.packageName = context.getPackageName();

        // full-screen overlay that takes neither touches nor focus
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        this.layoutParams.type = OrientationNames.getWindowType();
        this.layoutParams.format = PixelFormat.RGBA_8888;

        // START|TOP gravity makes x and y in the layout parameters offsets from the screen's
        // top-left corner.
        this.layoutParams.gravity = Gravity.START | Gravity.TOP;

        this.floatingView = new MarkerFloatingView(context);
        try {
            // If building the panels fails, started returns to false, so the next show call
            // rebuilds floatingView and layoutParams from scratch.
            initMarkers();
        } catch (Exception e) {
            started.set(false);
            e.printStackTrace();
        }
    }

    private void initMarkers() {
        this.settingView = new MakerSettingView(context);
        settingView.initView();

        this.tabView = new MakerTabView(context);
        tabView.initView();

        ready = true;
    }

    /**
     * Ignored until initWindow has created the marker surface.
     */
    public void setInfos(List<SupplyInfoEntity> infos) {
        if (floatingView != null) {
            floatingView.setData(infos);
        }
    }

    // the setting panel's height follows the number of groups
    public void setGroups(List<SupplyGroupEntity> groups) {
        // Panel height by group count: 2 gives 130dp, 3 gives 150, 4 gives 170, 5 gives 190, 6
        // gives 212 and 7 gives 232; any other count keeps the current height. A layout update is
        // posted only when the height actually changes.
        if (groups != null && groups.size() > 0) {
            if (groups.size() == 5) {
                if (settingView.getLayoutParams().height != AppUtils2.dpToPx(context, 190.0F)) {
                    settingView.getLayoutParams().height = AppUtils2.dpToPx(context, 190.0F);
                    if (anchor != null) {
                        // Keeps the panel's bottom edge at anchor.top + anchor.bottom; for
                        // example, top 100, bottom 600 and a height of 380 px give y = 320.
                        settingView.getLayoutParams().y = anchor.top + anchor.bottom - settingView.getLayoutParams().height;
                    }
                    postUpdateSettingLayout();
                }
            } else if (groups.size() == 6) {
                if (settingView.getLayoutParams().height != AppUtils2.dpToPx(context, 212.0F)) {
                    settingView.getLayoutParams().height = AppUtils2.dpToPx(context, 212.0F);
                    if (anchor != null) {
                        settingView.getLayoutParams().y = anchor.top + anchor.bottom - settingView.getLayoutParams().height;
                    }
                    postUpdateSettingLayout();
                }
            } else if (groups.size() == 7) {
                if (settingView.getLayoutParams().height != AppUtils2.dpToPx(context, 232.0F)) {
                    settingView.getLayoutParams().height = AppUtils2.dpToPx(context, 232.0F);
                    if (anchor != null) {
                        settingView.getLayoutParams().y = anchor.top + anchor.bottom - settingView.getLayoutParams().height;
                    }
                    postUpdateSettingLayout();
                }
            } else if (groups.size() == 2) {
                if (settingView.getLayoutParams().height != AppUtils2.dpToPx(context, 130.0F)) {
                    settingView.getLayoutParams().height = AppUtils2.dpToPx(context, 130.0F);
                    if (anchor != null) {
                        settingView.getLayoutParams().y = anchor.top + anchor.bottom - settingView.getLayoutParams().height;
                    }
                    postUpdateSettingLayout();
                }
            } else if (groups.size() == 3) {
                if (settingView.getLayoutParams().height != AppUtils2.dpToPx(context, 150.0F)) {
                    settingView.getLayoutParams().height = AppUtils2.dpToPx(context, 150.0F);
                    if (anchor != null) {
                        settingView.getLayoutParams().y = anchor.top + anchor.bottom - settingView.getLayoutParams().height;
                    }
                    postUpdateSettingLayout();
                }
            } else if (groups.size() == 4) {
                if (settingView.getLayoutParams().height != AppUtils2.dpToPx(context, 170.0F)) {
                    settingView.getLayoutParams().height = AppUtils2.dpToPx(context, 170.0F);
                    if (anchor != null) {
                        settingView.getLayoutParams().y = anchor.top + anchor.bottom - settingView.getLayoutParams().height;
                    }
                    postUpdateSettingLayout();
                }
            }
        }
        // Runs for any non-empty list, including sizes that have no height rule above.
        if (groups != null && groups.size() > 0) {
            // After resetLocks, freshly loaded groups are also unlocked in memory before the panel
            // sees them.
            if (unlocked) {
                for (SupplyGroupEntity group : groups) {
                    group.setLocked(0);
                }
            }
            settingView.setData(groups);
            // The title and tab icons refresh only when the first group's type is "0".
            if ("0".equals(groups.get(0).getType())) {
                settingView.updateTitle();
                tabView.refreshIcons();
            }
        }
    }

    public List<SupplyInfoEntity> queryInfos(List<String> groupIds) {
        return PubgDatabase.getInstance().getSupplyDao().getInfosByGroupIds(groupIds);
    }

    /**
     * Filters by the current mapId and by the type as a string, so a type of 1 is queried as "1".
     */
    public List<SupplyGroupEntity> queryGroups(int groupType) {
        return PubgDatabase.getInstance().getSupplyDao().getGroupsByPkgAndType(mapId, String.valueOf(groupType));
    }

    /**
     * Rebuilds selectedIds for the current groups from a comma-separated id list. That list is
     * saved under fw_check_id plus mapId for the resource tab, or with a _b suffix otherwise;
     * infos for those ids are then loaded. groups must already be set.
     */
    public final void loadSelection(boolean containsRes) {
        selectedIds.clear();
        String ids;
        if (containsRes) {
            ids = FloatWindowUtils.getFloatingString(context, "fw_check_id" + mapId, null);
        } else {
            ids = FloatWindowUtils.getFloatingString(context, "fw_check_id" + mapId + "_b", null);
        }
        // nothing saved yet: select every unlocked group and the flight route
        if (ids == null) {
            for (SupplyGroupEntity entity : groups) {
                if (unlocked) {
                    selectedIds.add(entity.getId());
                } else if (entity.getLocked() != 1) {
                    selectedIds.add(entity.getId());
                }
            }
            selectedIds.add("FLIGHT_ROUTE_ID");
        } else if (!"".equals(ids)) {
            for (SupplyGroupEntity entity : groups) {
                // Wrapping both sides in commas matches whole ids only: a saved "12,3" selects ids
                // 3 and 12 but not 1 or 2.
                if (("," + ids + ",").contains("," + entity.getId() + ",")) {
                    selectedIds.add(entity.getId());
                }
            }
            // The flight route is detected by a plain substring test rather than the comma match
            // used for groups.
            if (ids.contains("FLIGHT_ROUTE_ID")) {
                selectedIds.add("FLIGHT_ROUTE_ID");
            }
        }
        // infos is kept on the controller; the tab listener later passes it to setInfos.
        infos = queryInfos(selectedIds);
    }

    /**
     * Compares case-insensitively: the id ending in .ps gives 4, the one ending in .vi gives 6,
     * and the .pe and .pm ids, like any other id, give 8.
     */
    public final int getPlatformCode(String curMapId) {
        if (curMapId.equalsIgnoreCase("com.tencent.ig.pe") || curMapId.equalsIgnoreCase("com.tencent.ig.pm")) {
            return 8;
        } else if (curMapId.equalsIgnoreCase("com.tencent.ig.ps")) {
            return 4;
        } else if (curMapId.equalsIgnoreCase("com.tencent.ig.vi")) {
            return 6;
        }
        return 8;
    }

    /**
     * Logs the tab index as click_name together with the game id, the package version and the map
     * id.
     */
    public void trackMapClick(int clickType, String curMapId) {
        HashMap<String, Object> eventParams = new HashMap<>(4);
        eventParams.put("gid", BaseApplication.instance.getGameState().getGameId());
        eventParams.put("pkgVer", BaseApplication.instance.getGameState().getPkgVersion());
        eventParams.put("map", curMapId);
        eventParams.put("click_name", String.valueOf(clickType));
        AppUtils2.logEvent("main_pubg_resource_map_button_click", eventParams);
    }

    /**
     * Runs the layout update directly when already on the main thread; otherwise it posts the
     * update there through BaseApplication.
     */
    public final void postUpdateSettingLayout() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateSettingLayout();
        } else {
            BaseApplication.instance.postToMainThread(this::updateSettingLayout);
        }
    }

    /**
     * Any exception, for example when the panel is not attached to the window manager, is printed
     * and dropped.
     */
    public final void updateSettingLayout() {
        try {
            windowManager.updateViewLayout(settingView, settingView.getLayoutParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears locked==1 first on the groups the panel holds, then on every stored group whose pkg
     * starts with gamePackage, writing back only the rows that changed. chooseCurrentMaker then
     * re-checks the pending choice, and unlocked makes later loads skip locks.
     */
    public void resetLocks() {
        if (settingView != null) {
            for (SupplyGroupEntity entity : settingView.getData()) {
                if (entity.getLocked() == 1) {
                    entity.setLocked(0);
                }
            }
        }
        // The trailing % turns this into a prefix match on the package column.
        List<SupplyGroupEntity> resEntities = PubgDatabase.getInstance().getSupplyDao().getGroupsByPkgLike(PrefKeys.gamePackage + "%");
        for (SupplyGroupEntity entity : resEntities) {
            if (entity.getLocked() == 1) {
                entity.setLocked(0);
                PubgDatabase.getInstance().getSupplyDao().updateGroup(entity);
            }
        }
        if (settingView != null) {
            settingView.chooseCurrentMaker();
        }
        unlocked = true;
    }

    /**
     * pendingIndex holds the locked group clicked last, which chooseCurrentMaker
     * checks once a share has unlocked it; -1 when nothing is pending.
     */
    public static int getPendingIndex(MapOverlayController controller) {
        return controller.pendingIndex;
    }

    public static void setPendingIndex(MapOverlayController controller, int index) {
        controller.pendingIndex = index;
    }

    /**
     * "Show all": shows the marker surface again.
     */
    public static void showMarkers(MapOverlayController controller) {
        controller.showFloatingView();
    }

    /**
     * A locked group was clicked: it becomes pending and the share screen opens for its package.
     * PubgDatabase.initialized stays true while the share screen is up (ShareActivity clears it),
     * so the second call of the same click, and updateResourceView, leave it alone.
     */
    public static void notifyLocked(MapOverlayController controller, int position) {
        setPendingIndex(controller, position);
        if (PubgDatabase.getInstance().initialized) {
            return;
        }
        PubgDatabase.getInstance().initialized = true;
        Intent intent = new Intent(controller.context, ShareActivity.class);
        intent.setAction("showShareView");
        // position indexes controller.groups, so groups must be the list the panel is currently
        // showing.
        intent.putExtra("packageName", controller.groups.get(position).getPkg());
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        controller.context.startActivity(intent);
    }

    /**
     * The overlay windows lie above every activity, so they are hidden while the share screen is up.
     */
    public void update() {
        hideViews();
    }

    /**
     * Forwards to the marker surface; before initWindow this does nothing.
     */
    public void setFlightVisible(boolean groupVisible) {
        if (floatingView != null) {
            floatingView.setFlightState(groupVisible);
        }
    }
}
