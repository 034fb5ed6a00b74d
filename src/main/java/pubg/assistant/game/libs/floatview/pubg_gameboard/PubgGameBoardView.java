/*
 * Hosts the full-screen game board overlay window. It has a home tab with a grid of three function
 * cards and an "others" tab that shows one child panel: minimap HUD, resource map or crosshair.
 * The constructor does not inflate anything; initView inflates once, links the child panels back
 * to this board through handler objects and builds the window params. show, showView, hideView and
 * dismiss then switch visibility, record it in settings and app state, and rebuild the cards. The
 * cards list is refilled in place and shared with the adapter, so each rebuild is followed by
 * notifyDataSetChanged.
 */
package pubg.assistant.game.libs.floatview.pubg_gameboard;

import util.AppUtils2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.Gravity;
import android.graphics.PixelFormat;

import androidx.annotation.NonNull;

import assistant.util.DeviceCapabilities;
import assistant.util.OrientationNames;
import app.billing3.BillingManager;
import app.client.settings.FloatWindowSettings;
import app.gameboard.controls.BoardItemClickListener;
import app.gameboard.controls.BoardRefreshHandler;
import app.gameboard.controls.InGameTipHideTask;
import app.gameboard.controls.FunctionCardAdapter;
import app.gameboard.controls.FunctionCardItem;
import app.gameboard.controls.PubgBoardViewHandle;
import app.gameboard.controls.PubgBoardViewWrapper;
import pubg.assistant.floatview.util.FloatWindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.game.libs.floatview.BaseFloatView;
import pubg.assistant.game.libs.floatview.R;

public class PubgGameBoardView extends BaseFloatView implements View.OnClickListener {
    public LinearLayout bgView;
    public GameBoardMinimapHUDView minimapHud;
    public GameBoardResourceMapView resourceMapView;
    public GameBoardCrossHairView crossHairView;
    public GridView tabGrid;
    public View.OnClickListener closeListener;
    public LinearLayout homeTab;
    public LinearLayout othersTab;
    public LinearLayout homeMiddleLayout;
    public ImageView homeLogo;
    public TextView homeTitle;
    public TextView othersTitle;
    public ImageView othersCloseIcon;
    public LinearLayout othersCloseLayout;
    public ImageView closeButton;
    /**
     * The adapter holds this same list; it is only ever cleared and refilled, never replaced, so
     * the grid keeps seeing it.
     */
    public List<FunctionCardItem> cards = new ArrayList();
    public FunctionCardAdapter adapter;
    public String gameName;
    /**
     * Time in epoch milliseconds, set through setFloatBallShowTime and measured against
     * System.currentTimeMillis in show to time the in-game tip.
     */
    public long floatBallShowTime;
    /**
     * Runs on the main looper, so InGameTipHideTask touches views on the UI thread. dismiss clears
     * it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built in initView and returned by both initWindowParams and getLayoutParams, so both return
     * null until initView has run.
     */
    public WindowManager.LayoutParams layoutParams;
    public boolean inflated;
    public LinearLayout inGameTipLayout;
    public TextView inGameTipText;
    public Context mContext;
    public TextView homeTipText;


    /**
     * Only stores the context. initView has to run before show, showView, hideView, dismiss or
     * onClick, all of which use the inflated views. setGameName has to come before initView for
     * the name to reach the home tip.
     */
    public PubgGameBoardView(@NonNull Context context) {
        super(context);
        mContext = context;

    }

    public static List<FunctionCardItem> getCards(PubgGameBoardView view) {
        return view.cards;
    }

    public static void refreshCards(PubgGameBoardView view) {
        view.buildCards();
    }

    public static FunctionCardAdapter getAdapter(PubgGameBoardView view) {
        return view.adapter;
    }

    public void initView(Context context) {
        if (inflated) return;
        inflated = true;

        View wpsTouchEventView = FrameLayout.inflate(context, R.layout.view_pubg_game_board, null);

        bgView = wpsTouchEventView.findViewById(R.id.bg_view);
        LinearLayout contentLayout = wpsTouchEventView.findViewById(R.id.game_board_view);
        inGameTipLayout = wpsTouchEventView.findViewById(R.id.ll_game_board_tab_home_in_game_tip);
        inGameTipText = wpsTouchEventView.findViewById(R.id.tv_game_board_tab_home_in_game_tip);
        homeTipText = wpsTouchEventView.findViewById(R.id.tv_game_board_tab_home_tip);

        // Names longer than 30 characters are cut. For example, a 35-character name becomes its
        // first 30 characters plus "...", 33 in total. Null or empty names pass through unchanged.
        if (!TextUtils.isEmpty(gameName) && gameName.length() > 30) {
            gameName = gameName.substring(0, 30) + "...";
        }

        // The gradient runs vertically from 0 to the text size in pixels. CLAMP keeps the end
        // colour for any glyph parts below that height.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, inGameTipText.getPaint().getTextSize(), Color.parseColor("#FFE3CC"), Color.parseColor("#FFC89D"), Shader.TileMode.CLAMP);
        inGameTipText.getPaint().setShader(linearGradient);
        inGameTipText.invalidate();

        LinearGradient linearGradient2 = new LinearGradient(0, 0, 0, homeTipText.getPaint().getTextSize(), Color.parseColor("#F3E1D2"), Color.parseColor("#F1BD95"), Shader.TileMode.CLAMP);
        homeTipText.getPaint().setShader(linearGradient2);
        homeTipText.invalidate();
        homeTipText.setText(mContext.getString(R.string.game_board_tab_home_tip, gameName));

        homeMiddleLayout = wpsTouchEventView.findViewById(R.id.view_game_board_tab_home_middle);
        // The child panels are looked up before buildCards, which reads minimapHud and
        // resourceMapView; when either is still null, its card is built as off.
        minimapHud = wpsTouchEventView.findViewById(R.id.view_minimap_hud);
        resourceMapView = wpsTouchEventView.findViewById(R.id.view_resource_map);
        crossHairView = wpsTouchEventView.findViewById(R.id.view_cross_hair);
        tabGrid = wpsTouchEventView.findViewById(R.id.gv_game_board_tab_home);
        buildCards();

        // The adapter receives the list that buildCards just filled, so the grid has all three
        // cards from the start.
        adapter = new FunctionCardAdapter(mContext, cards);
        tabGrid.setAdapter(adapter);
        tabGrid.setOnItemClickListener(new BoardItemClickListener(this));
        closeButton = wpsTouchEventView.findViewById(R.id.view_game_board_close);

        homeTab = wpsTouchEventView.findViewById(R.id.game_board_tab_home);
        othersTab = wpsTouchEventView.findViewById(R.id.game_board_tab_others);
        homeLogo = wpsTouchEventView.findViewById(R.id.game_board_tab_home_logo);
        homeLogo.setSelected(true);
        homeTitle = wpsTouchEventView.findViewById(R.id.game_board_tab_home_title);
        homeTitle.setSelected(true);
        othersTitle = wpsTouchEventView.findViewById(R.id.game_board_tab_others_title);
        othersCloseIcon = wpsTouchEventView.findViewById(R.id.game_board_tab_others_close);
        othersCloseLayout = wpsTouchEventView.findViewById(R.id.ll_game_board_tab_others_close);
        closeButton = wpsTouchEventView.findViewById(R.id.view_game_board_close);

        bgView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        homeTab.setOnClickListener(this);
        homeLogo.setOnClickListener(this);
        homeTitle.setOnClickListener(this);
        othersTitle.setOnClickListener(this);
        othersCloseLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        othersCloseIcon.setOnClickListener(this);

        addView(wpsTouchEventView);
        // The children report toggles back to this board through these wrappers. They are set
        // after addView, once the child views exist.
        minimapHud.setMinimapHUDSwitchChangeListener(new BoardRefreshHandler(this));
        resourceMapView.setResourceMapSwitchChangeListener(new PubgBoardViewWrapper(this));
        crossHairView.setCrossHairSwitchChangeListener(new PubgBoardViewHandle(this));
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.packageName = getContext().getPackageName();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The window fills the screen and does not take key focus. NOT_TOUCH_MODAL lets touches
        // outside the window's bounds reach the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // The Huawei-specific flag is optional: any exception is printed and setup continues.
        if (DeviceCapabilities.isHuawei()) {
            try {
                FloatWindowUtils.addHuaweiNoLimitFlag(layoutParams);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        layoutParams.type = OrientationNames.getWindowType();
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.CENTER;
    }

    /**
     * Refills exactly three cards in a fixed order: minimap, resource map, crosshair. Each card's
     * icon and enabled flag come from the same boolean. For example, with the resource map
     * switched off, the second card gets ic_resource_map_unselect and is marked off. The crosshair
     * card reads its setting directly, passing true.
     */
    public final void buildCards() {
        cards.clear();
        boolean minimapAvailable = minimapHud != null && minimapHud.isMinimapAvailable();
        FunctionCardItem minimapCard = new FunctionCardItem(mContext.getString(R.string.card_name_mimimap_hud), minimapAvailable ? R.drawable.ic_minimap : R.drawable.ic_minimap_unselect, minimapAvailable);
        cards.add(minimapCard);
        boolean mapAvailable = resourceMapView != null && resourceMapView.isResourceMapOpen();
        FunctionCardItem mapCard = new FunctionCardItem(mContext.getString(R.string.card_name_resource_map), mapAvailable ? R.drawable.ic_resource_map : R.drawable.ic_resource_map_unselect, mapAvailable);
        cards.add(mapCard);
        boolean crossAvailable = FloatWindowSettings.getShowCrosshair(true);
        FunctionCardItem crossCard = new FunctionCardItem(mContext.getString(R.string.card_name_crosshair), crossAvailable ? R.drawable.ic_crosshair : R.drawable.ic_crosshair_unselect, crossAvailable);
        cards.add(crossCard);
    }

    /**
     * A visibility of 0 is View.VISIBLE, so only VISIBLE records true in both the setting and the
     * app state; GONE or INVISIBLE record false.
     */
    private void setPubgGameBoardVisibility(int visibility) {
        setVisibility(visibility);
        boolean isShowing = visibility == 0;
        FloatWindowSettings.preferences.putBoolean("isPubgGameBoardShowing", isShowing);
        BaseApplication.instance.getAppHelper().putState("isPubgGameBoardShowing", visibility == 0 ? true : false);
    }

    /**
     * After the base dismissal, the video is stopped through pauseVideo and the board is recorded
     * as hidden.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        minimapHud.pauseVideo();
        setPubgGameBoardVisibility(View.GONE);
        // Drops pending callbacks, including the posted InGameTipHideTask, so it cannot run after
        // dismissal.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Styles the others tab as pressed at 21dp and drops a visible home tab to 19dp. It then opens
     * the panel whose card name equals showTitle; a title matching no card only sets the text.
     * With isClick false, the panel is shown but no analytics event is logged.
     */
    public final void showOthersTabContent(String showTitle, boolean isClick) {
        othersTitle.setMaxEms(4);
        othersTab.setBackgroundResource(R.drawable.shape_game_board_tab_press);
        othersTab.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dimen_21dp);
        if (homeTab.getVisibility() == 0) {
            homeTab.setBackgroundResource(R.drawable.shape_game_board_tab_normal);
            homeTab.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dimen_19dp);
        }
        othersTab.setVisibility(View.VISIBLE);
        homeMiddleLayout.setVisibility(View.GONE);
        homeLogo.setSelected(false);
        homeTitle.setSelected(false);
        othersTitle.setSelected(true);
        othersCloseIcon.setSelected(true);
        if (!TextUtils.isEmpty(showTitle)) {
            othersTitle.setText(showTitle);
            String radarStatus;
            String packageName;
            HashMap<String, Object> report;
            // showView also refreshes the subscription UI. The logged status comes from getStatus,
            // and the package comes from the current product id.
            if (showTitle.equals(mContext.getString(R.string.card_name_mimimap_hud))) {
                minimapHud.showView();
                if (!isClick) return;
                radarStatus = minimapHud.getStatus();
                packageName = BillingManager.getInstance().getSubProductId();
                report = new HashMap<>();
                report.put("status", radarStatus);
                report.put("package", packageName);
                AppUtils2.logEvent("main_flow_tab_radar_view", report);
                radarStatus = "";
                AppUtils2.logEvent("main_flow_home_click_radar", radarStatus);
            } else if (showTitle.equals(mContext.getString(R.string.card_name_resource_map))) {
                // If the minimap panel is still visible, resumeVideo is called on it before the
                // map panel is shown; the crosshair branch does the same.
                if (minimapHud.getVisibility() == VISIBLE) minimapHud.resumeVideo();
                resourceMapView.setVisibility(View.VISIBLE);
                if (!isClick) return;
                packageName = "";
                AppUtils2.logEvent("main_flow_tab_map_view", packageName);
                AppUtils2.logEvent("main_flow_home_click_map", packageName);
            } else if (showTitle.equals(mContext.getString(R.string.card_name_crosshair))) {
                if (minimapHud.getVisibility() == VISIBLE) minimapHud.resumeVideo();
                crossHairView.setVisibility(View.VISIBLE);
                if (!isClick) return;
                packageName = "";
                AppUtils2.logEvent("main_flow_tab_croasshair_view", packageName);
                AppUtils2.logEvent("main_flow_home_click_crosshair", packageName);
            }
        }
    }

    public void hideInGameTip() {
        if (inGameTipLayout != null) {
            inGameTipLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Returning false never steals touches, so the child views always receive their own events.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void show() {
        super.show();
        // An active subscription (states 1, 2 or 3) opens the board on the minimap panel in the
        // others tab and hides the other two panels. Otherwise the home tab is shown and all three
        // panels are hidden.
        if (minimapHud.hasActiveSubscription()) {
            othersTitle.setMaxEms(4);
            othersTab.setBackgroundResource(R.drawable.shape_game_board_tab_press);
            othersTab.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dimen_21dp);
            if (homeTab.getVisibility() == 0) {
                homeTab.setBackgroundResource(R.drawable.shape_game_board_tab_normal);
                homeTab.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dimen_19dp);
            }
            othersTab.setVisibility(View.VISIBLE);
            minimapHud.showView();
            resourceMapView.setVisibility(View.GONE);
            crossHairView.setVisibility(View.GONE);
            homeMiddleLayout.setVisibility(View.GONE);
            homeLogo.setSelected(false);
            homeTitle.setSelected(false);
            othersTitle.setSelected(true);
            othersCloseIcon.setSelected(true);
            othersTitle.setText(mContext.getString(R.string.card_name_mimimap_hud));
        } else {
            if (minimapHud.getVisibility() == 0) {
                minimapHud.setVisibility(View.GONE);
            }
            if (resourceMapView.getVisibility() == 0) {
                resourceMapView.setVisibility(View.GONE);
            }
            if (crossHairView.getVisibility() == 0) {
                crossHairView.setVisibility(View.GONE);
            }
            homeTab.setVisibility(View.VISIBLE);
            homeTab.setBackgroundResource(R.drawable.shape_game_board_tab_press);
            homeTab.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dimen_21dp);
            othersTab.setVisibility(View.GONE);
            homeMiddleLayout.setVisibility(View.VISIBLE);
            homeLogo.setSelected(true);
            homeTitle.setSelected(true);
            othersTitle.setSelected(false);
        }
        // Cards are rebuilt after the tab is chosen, so they reflect the state that
        // minimapHud.showView has just refreshed.
        buildCards();
        adapter.notifyDataSetChanged();
        setPubgGameBoardVisibility(View.VISIBLE);
        if (isHomeMiddleVisible()) {
            FloatWindowUtils.reportHomeView();
        }
        // The in-game tip stays for 90 seconds after the float ball was shown
        long delay = System.currentTimeMillis() - floatBallShowTime;
        // For example, if the ball was shown 30 seconds ago, delay is 30000 and the hide task runs
        // after 60000 ms. At 100 seconds the tip hides at once. At exactly 90000 the task is
        // posted with a zero delay.
        if (delay > 90000) {
            hideInGameTip();
        } else {
            handler.postDelayed(new InGameTipHideTask(this), 90000 - delay);
        }
        // Called last so the crosshair panel's default selection is updated after every show.
        refreshCrossHair();
    }

    @Override
    public WindowManager.LayoutParams initWindowParams() {
        return layoutParams;
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    /**
     * Unlike show, this keeps the current tab and does not schedule the tip.
     */
    @Override
    public void showView() {
        buildCards();
        adapter.notifyDataSetChanged();
        setPubgGameBoardVisibility(View.VISIBLE);
        if (isHomeMiddleVisible()) {
            FloatWindowUtils.reportHomeView();
        }
    }

    /**
     * The board is recorded as hidden before resumeVideo is called on the minimap panel.
     */
    @Override
    public void hideView() {
        setPubgGameBoardVisibility(View.GONE);
        minimapHud.resumeVideo();
    }

    /**
     * Tapping the close button or the background forwards to closeListener, which has to be set
     * through setOnCloseListener before either tap.
     */
    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.view_game_board_close) {
            closeListener.onClick(view);
        } else if (resId == R.id.game_board_tab_home || resId == R.id.game_board_tab_home_title || resId == R.id.game_board_tab_home_logo) {
            showHomeTab();
        } else if (resId == R.id.game_board_tab_others_title) {
            // Tapping the others-tab title reopens its current panel with isClick false, so no
            // analytics event is sent.
            showOthersTabContent(othersTitle.getText().toString(), false);
        } else if (resId == R.id.ll_game_board_tab_others_close || resId == R.id.game_board_tab_others_close) {
            // The others tab is hidden first, so showHomeTab skips restyling it.
            othersTab.setVisibility(View.GONE);
            showHomeTab();
        } else if (resId == R.id.bg_view) {
            closeListener.onClick(view);
        }
    }

    /**
     * Hides all three panels and rebuilds the cards so toggles made inside a panel show up on the
     * grid. It then styles the home tab as pressed at 21dp and reports the home view when the
     * middle layout is visible.
     */
    public final void showHomeTab() {
        if (minimapHud.getVisibility() == View.VISIBLE) {
            minimapHud.setVisibility(View.GONE);
            minimapHud.resumeVideo();
        }
        if (resourceMapView.getVisibility() == View.VISIBLE) {
            resourceMapView.setVisibility(View.GONE);
        }
        if (crossHairView.getVisibility() == View.VISIBLE) {
            crossHairView.setVisibility(View.GONE);
        }
        buildCards();
        adapter.notifyDataSetChanged();
        homeTab.setBackgroundResource(R.drawable.shape_game_board_tab_press);
        homeTab.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dimen_21dp);
        if (othersTab.getVisibility() == View.VISIBLE) {
            othersTab.setBackgroundResource(R.drawable.shape_game_board_tab_normal);
            othersCloseIcon.setSelected(false);
            othersTab.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dimen_19dp);
        }
        homeMiddleLayout.setVisibility(View.VISIBLE);
        homeLogo.setSelected(true);
        homeTitle.setSelected(true);
        othersTitle.setSelected(false);
        if (isHomeMiddleVisible()) {
            FloatWindowUtils.reportHomeView();
        }
    }

    public void setFloatBallShowTime(long time) {
        floatBallShowTime = time;
    }

    public boolean isHomeMiddleVisible() {
        return homeMiddleLayout != null && homeMiddleLayout.getVisibility() == View.VISIBLE;
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        closeListener = listener;
    }

    /**
     * Does nothing before initView, since minimapHud is still null then.
     */
    public void setSubscribeBtnListener(GameBoardMinimapHUDView.SubscribeBtnListener listener) {
        if (minimapHud != null) {
            minimapHud.setSubscribeBtnListener(listener);
        }
    }

    public void setGameName(String name) {
        gameName = name;
    }

    public static void showOthersTab(PubgGameBoardView pubgGameBoardView, String title, boolean isClick) {
        pubgGameBoardView.showOthersTabContent(title, isClick);
    }

    /**
     * Safe to call before initView, when crossHairView is still null.
     */
    public void refreshCrossHair() {
        if (crossHairView != null) {
            crossHairView.updateSelectDefault();
        }
    }
}
