/*
 * Receives captured screen frames, hands them to the scene recognizer, and reacts to each
 * recognition callback by updating on-screen overlays, first-run guides and usage reports. The
 * overlays are the radar, the crosshair and the resource-map overlay. One shared instance is
 * created by getInstance. start registers it as the recognizer's listener and the app-state
 * listener, and stop removes both; frames reach the recognizer only while started. The callbacks
 * share state: mPubgRecognition holds map presence, rectangles and the map sub-package, lastState
 * tracks the Start/Running/Stop lifecycle, and gameViewState is a bitmask that makes each usage
 * report fire once per match. View changes are posted to the main-thread handler, and settings
 * changes arrive through update, which toggles the same overlays.
 */
package com.tordabex.pubg;

import util.AppUtils2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import app.anchor.detect.AnchorResult;
import app.anchor.detect.AnchorWindowManager;
import app.state.AppState;
import assistant.util.DeviceUtils;
import app.layout.region.ViewRegion;
import app.client.settings.FloatWindowSettings;
import app.assistant.game.floatview.window.ball.PubgFloatBallController;
import app.resource.MapOverlayController;
import app.resource.MapSettingListener;
import app.resource.MapTabListener;
import app.resource.PreloadTask;
import app.billing3.BillingManager;
import app.map.supply.SupplyMapLoader;

import com.tordabex.pubg.events.PubgAirLine;
import com.tordabex.pubg.events.PubgBigMap;
import com.tordabex.pubg.events.PubgBigMapCV;
import com.tordabex.pubg.events.PubgBigMapTF;
import com.tordabex.pubg.events.PubgBigMapZoomPoint;
import com.tordabex.pubg.events.PubgFrontSight;
import com.tordabex.pubg.events.PubgGameHall;
import com.tordabex.pubg.events.PubgGameLobby;
import com.tordabex.pubg.events.PubgGameOver;
import com.tordabex.pubg.events.PubgGameOverReport;
import com.tordabex.pubg.events.PubgGamerAngleCV;
import com.tordabex.pubg.events.PubgInGameBlood;
import com.tordabex.pubg.events.PubgInGameIcon;
import com.tordabex.pubg.events.PubgInGameWatchWar;
import com.tordabex.pubg.events.PubgKillCV;
import com.tordabex.pubg.events.PubgKillTF;
import com.tordabex.pubg.events.PubgRadarCV;
import com.tordabex.pubg.events.PubgRadarElementTF;
import com.tordabex.pubg.events.PubgRadarTF;
import com.tordabex.pubg.events.PubgSmallMap;
import com.tordabex.pubg.events.PubgSmallMapCV;
import com.tordabex.pubg.floatingview.PubgDebugFloatingView;
import com.tordabex.pubg.listener.PubgSceneEventListener;
import com.tordabex.pubg.radar.Recognition;
import com.tordabex.pubg.radar.views.RadarView;
import com.tordabex.pubg.report.PubgReportManager;
import com.tordabex.pubg.report.RuntimeReportManager;
import com.tordabex.pubg.scene.PubgGameSceneState;
import com.tordabex.pubg.scene.SceneManager;
import com.tordabex.titan.events.BlackFrameEvent;
import com.tordabex.titan.events.TFLabel;
import com.tordabex.zeus.Mode;
import com.tordabex.zeus.SingleSceneMode;
import com.tordabex.zeus.TFRunningMode;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.crosshair.manager.CrossHairManager;
import pubg.assistant.game.libs.floatview.service.InGameGuideService;
import pubg.assistant.pubg.resource.data.base.PubgDatabase;
import pubg.assistant.pubg.resource.data.entity.GroupBean;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class PubgApp implements PubgSceneEventListener, AppState.StateListener {

    /**
     * Preference key that records whether the radar warning animation has already played; it is
     * read in the constructor and set to true the first time the radar appears over a small map.
     */
    public static final String KEY_HAS_SHOW_RADAR_WARNING = "has_show_radar_warning";
    public static final String TAG = "PubgApp";

    /**
     * Held in a volatile field so the double-checked locking in getInstance never hands out a
     * partly built instance.
     */
    public static volatile PubgApp instance;
    /**
     * Minimum gap in milliseconds (30 s) between radar warning animations in onPubgRadarTFEnd.
     */
    public static final long RADAR_PERIOD_W = 30000L;
    /**
     * lastMapStatus starts at this value so the first big-map result, whether VISIBLE_YES or
     * VISIBLE_NO, always differs from it and is reported.
     */
    public static final int VISIBLE_INIT = -1;
    public static final int VISIBLE_NO = 0;
    public static final int VISIBLE_YES = 1;
    public Context context;
    /**
     * Bound to the main looper; the callbacks post every view show, hide and layout change here
     * instead of touching views directly.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Drives the float ball, game board, pay prompts and start guides; every use is null-checked.
     */
    public PubgFloatBallController pubgViewController;
    /**
     * True once the warning animation has played; loaded from preferences with default false, so a
     * fresh install plays it once.
     */
    public boolean hasFirstShowRadarWarning = true;
    /**
     * Overlay toggles, seeded from FloatWindowSettings in the constructor and replaced by update()
     * when the matching app-state key changes.
     */
    public boolean isResourceMapOpen = false;
    public boolean isRadarOpen = false;
    public boolean isCrossHairOpen = false;
    public boolean isOpenShareView = false;
    public boolean isGameBoardShowing = false;
    /**
     * Set while onPubgFrontSightEnd reports colorValue 1; while true, small-map frames do not show
     * the crosshair.
     */
    public boolean isFrontSight = false;
    /**
     * Time of the last radar warning, or of the last radar result with no recognitions; both cases
     * restart the 30 s window.
     */
    public long lastHintTime = 0;
    /**
     * Set to the current time by each big-map type result, and back to 0 when the label is not
     * usable or when the resource list view is shown.
     */
    public long bigmapTypeTime = 0;
    /**
     * Bitmask of once-per-match reports: bit 0 radar shown, bit 1 radar sound, bit 2 small map
     * detected, bit 3 map zoom-in, bit 4 map shrink, bit 5 map position. Entering the lobby or
     * game over resets it to 0, and pausing clears only bit 0.
     */
    public int gameViewState = 0;
    /**
     * Start time of the current match, set on the transition to Running and passed to the end
     * report.
     */
    public long startTs;
    /**
     * Last reported big-map visibility, so only changes are sent to
     * reportMainResourceMapCloseAndShow.
     */
    public int lastMapStatus = VISIBLE_INIT;
    /**
     * Choose between the "_first" and "_daily" timing keys; each is cleared only after a frame in
     * which a big map is actually present.
     */
    public boolean isFirstLagemapCoordinate = true;
    public boolean isFirstLargemapPlus = true;
    /**
     * Match lifecycle: Start in the lobby, Running once in-game markers are seen, Stop at game
     * over. Each transition runs its side effects only once.
     */
    public PubgGameState lastState = PubgGameState.New;
    /**
     * Player facing angle from the angle detector, default 90; radar markers are pushed to the
     * view only while it is non-negative.
     */
    public int personAngle = 90;


    /**
     * Debug overlay; when it is null, debugPubgInfo does nothing.
     */
    public PubgDebugFloatingView mDebugFloatingView;
    /**
     * Recognition state shared by all callbacks; it is volatile because the instance is replaced
     * only in the constructor while its fields are read from posted runnables.
     */
    public volatile PubgRecognition mPubgRecognition;
    public RuntimeReportManager mRuntimeReportManager;

    public RadarView mRadarView;
    public MapOverlayController mMarkerLogicCenter;

    /**
     * Requires BaseApplication.instance to be set up, since the version lookup and the persisted
     * guide flags read from it.
     */
    public PubgApp(Context context) {
        this.context = context;
        pubgViewController = new PubgFloatBallController(context);
        hasFirstShowRadarWarning = AppUtils2.getBoolean(context, KEY_HAS_SHOW_RADAR_WARNING, false);
        isResourceMapOpen = FloatWindowSettings.preferences.getBoolean("fw_show_resource", true);
        // The radar setting is loaded only for subscribed users; for others isRadarOpen keeps its
        // false default until resumeGame recomputes it.
        int subState = BillingManager.getInstance().getSubState();
        // subscription states 0 and 3 count as subscribed
        boolean isSubscribed = subState == 0 || subState == 3;
        if (isSubscribed) {
            isRadarOpen = FloatWindowSettings.getShowRadar(true);
        }
        isCrossHairOpen = FloatWindowSettings.getShowCrosshair(true);
        mRadarView = new RadarView(context);
        mMarkerLogicCenter = new MapOverlayController(context);
        mPubgRecognition = new PubgRecognition();
        mRuntimeReportManager = new RuntimeReportManager();
        // Records the version name of the current top app package in the shared game state.
        String pkgVersion = DeviceUtils.getVersionName(context, BaseApplication.instance.getAppHelper().topApp);
        BaseApplication.instance.getGameState().setPkgVersion(pkgVersion);

        // Persisted flags make each first-run guide appear at most once across runs; these fields
        // are declared further down the class but assigned here.
        isStartGameGuideShown = AppUtils2.getBoolean(BaseApplication.instance, "key_first_start_game", false);
        isResourceMapGuideShown = AppUtils2.getBoolean(BaseApplication.instance, "key_first_resource_map", false);

    }

    /**
     * Forwards a label and values to the debug overlay when one is attached.
     */
    private void debugPubgInfo(String msg, Object... values) {
        if (mDebugFloatingView != null) {
            mDebugFloatingView.updateDebugMsg(msg, values);
        }
    }

    /**
     * Double-checked locking: the context is used only by the call that creates the instance, and
     * later calls ignore their argument.
     */
    public static PubgApp getInstance(Context context) {
        if (null == instance) {
            synchronized (PubgApp.class) {
                if (null == instance) {
                    instance = new PubgApp(context);
                }
            }
        }
        return instance;
    }


    /**
     * The game board is shown on every call, even when already started; registration, mode setup
     * and recognizer start happen only on the first call until stop.
     */
    public synchronized void start(int interval) {
        if (pubgViewController != null) {
            pubgViewController.showGameBoard();
        }
        if (started) {
            return;
        }
        BaseApplication.instance.getAppHelper().addListener(this);
        started = true;
        Mode mode = new SingleSceneMode();
        // Passes the caller's interval to the single-scene mode that the recognizer runs with.
        mode.interval = interval;
        SceneManager.getInstance().setTFRunningMode(TFRunningMode.NATIVE);
        // The listener is set before start so that results from the first processed frames are
        // delivered here.
        SceneManager.getInstance().setPubgSceneEventListener(this);
        SceneManager.getInstance().start(context, mode);
        // On the main thread, the overlay window is created if not started yet, and a preload task
        // is queued 2 s later; new Handler() inside run binds to the main looper.
        handler.post(new Runnable() {
            @Override
            public void run() {
                MapOverlayController mc = mMarkerLogicCenter;
                if (!mc.started.get()) {
                    mc.initWindow(mc.context);
                }
                new Handler().postDelayed(new PreloadTask(mc), 2000);
            }
        });
    }

    /**
     * Undoes start in reverse order; it does nothing if not started, and is synchronized with
     * start so the started flag and registration stay consistent.
     */
    public synchronized void stop() {
        if (!started) {
            return;
        }

        BaseApplication.instance.getAppHelper().removeListener(this);
        started = false;
        // The listener is cleared before the recognizer is stopped, so no late callback reaches
        // this object after stop.
        SceneManager.getInstance().setPubgSceneEventListener(null);
        SceneManager.getInstance().stop();

        // Hides the radar and crosshair on the main thread; the resource-map overlay is not
        // touched here.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mRadarView.dismiss();
                CrossHairManager.getInstance(context).hideView();
            }
        });
    }

    /**
     * Dismisses the float ball through the controller's own handler, while the game board is
     * dismissed directly on the calling thread.
     */
    public void releaseResources() {
        if (null != pubgViewController) {
            final PubgFloatBallController controller = pubgViewController;
            controller.handler.post(new Runnable() {
                @Override
                public void run() {
                    controller.dismissFloatBall();
                }
            });
            controller.dismissGameBoard();
            InGameGuideService.noOp();
        }
    }

    /**
     * Frames are dropped unless started; the recognizer's results come back through the on...End
     * callbacks below.
     */
    public void onBitmapAvailable(final Bitmap bitmap) {
        if (!started) {
            return;
        }
        SceneManager.getInstance().process(bitmap);
    }

    /**
     * Same as onBitmapAvailable, but for a raw pixel buffer with its width and height.
     */
    public void onBufferAvailable(final ByteBuffer buffer, final int width, final int height) {
        if (!started) {
            return;
        }
        SceneManager.getInstance().process(buffer, width, height);
    }

    @Override
    public String identifier() {
        return TAG;
    }


    @Override
    public void onBlackFrameEvent(BlackFrameEvent event) {

        final Rect rect = event.getCoordinate();
        // Right border width, for example image width 2400 and rect.right 2300 give 100.
        final int offsetRightEdge = event.getImageWidth() - rect.right;

        // Without an anchor calibration result, the left offset is 0 and the scale is 1.
        int offsetLeftEdge = 0;
        float scale = 1;
        if (AnchorWindowManager.getInstance().lastResult != null) {
            offsetLeftEdge = AnchorWindowManager.getInstance().lastResult.leftOffset;
            scale = AnchorWindowManager.getInstance().lastResult.scale;
        }

        CrossHairManager.getInstance(context).setBlackEdgeAndLeftOffset(rect.left, offsetRightEdge, offsetLeftEdge, scale);

        // The rect is accepted as the usable area only when the left border is at most 200 px and
        // the right border at most 320 px. For example, left 150 with right 100 is stored, while
        // left 250 asks the recognizer to detect the black frame again.
        if (rect.left <= 200 && offsetRightEdge <= 320) {
            mPubgRecognition.availableRect = new Rect(rect);
        } else {
            SceneManager.getInstance().detectBlackFrame();
        }

        // The radar receives the rect whether or not it was accepted as the available area.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mRadarView.setImageRect(rect);
            }
        });
        debugPubgInfo("blank_rect", rect);
    }

    @Override
    public void onPubgAirLineEnd(PubgAirLine pubgAirLine) {
        mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_airplane_color",
                pubgAirLine.getBeginTime(), pubgAirLine.getEndTime());
    }


    @Override
    public void onPubgBigMapCVEnd(final PubgBigMapCV pubgBigMapCV, Object target, int flags, int result) {
        final boolean hasBigMap = pubgBigMapCV.getBigMapState() != PubgBigMap.BigMapState.NONE;
        PubgBigMap.BigMapState bigMapState = pubgBigMapCV.getBigMapState();
        if (mPubgRecognition.hasBigMap != hasBigMap) {
            mPubgRecognition.hasBigMap = hasBigMap;
        }

        if (hasBigMap) {  //如果有大地图
            Rect rect = pubgBigMapCV.getCoordinate();
            // A new Rect is stored only when an edge differs, so the one-time position report is
            // checked only on a change.
            if (mPubgRecognition.location == null ||
                    rect.left != mPubgRecognition.location.left ||
                    rect.top != mPubgRecognition.location.top ||
                    rect.right != mPubgRecognition.location.right ||
                    rect.bottom != mPubgRecognition.location.bottom) {
                mPubgRecognition.location = new Rect(rect);

                // The position report fires once per match (bit 5), and only for a map whose left
                // edge is past 0.
                if (mPubgRecognition.location.left > 0 && (gameViewState & (1 << 5)) == 0) {
                    gameViewState |= 1 << 5;
                    PubgReportManager.reportMainPubgMapPos();
                }
            }
            // While the big map is open, the radar and crosshair are hidden; small-map frames show
            // them again later.
            if (mRadarView.isShowRadar()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mRadarView.hideView();
                    }
                });
            }

            if (CrossHairManager.getInstance(context).isShowCrossHair()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        CrossHairManager.getInstance(context).hideView();
                    }
                });
            }
        } else {
            // Without a big map, the resource overlay views are hidden on every such frame.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mMarkerLogicCenter.hideViews();
                }
            });
        }
        // Only visibility changes are reported; since lastMapStatus starts at VISIBLE_INIT, the
        // first result is always sent.
        if ((hasBigMap ? VISIBLE_YES : VISIBLE_NO) != lastMapStatus) {
            lastMapStatus = hasBigMap ? VISIBLE_YES : VISIBLE_NO;
            PubgReportManager.reportMainResourceMapCloseAndShow(mPubgRecognition.gameSubPkg, lastMapStatus, 1);
        }
        // The coordinate timing uses the first key until isFirstLagemapCoordinate is cleared
        // below.
        if (isFirstLagemapCoordinate) {
            mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_largemap_coordinate_first", 0,
                    pubgBigMapCV.getBigMapLocationTime());
        } else {
            mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_largemap_coordinate_daily", 0,
                    pubgBigMapCV.getBigMapLocationTime());
        }
        // When a plus time was measured, the plus metrics are recorded and only the plus flag can
        // be cleared. The coordinate flag is cleared only on frames with a big map and no plus
        // time.
        if (pubgBigMapCV.getBigMapPlusTime() > 0) {
            if (isFirstLargemapPlus) {
                mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_largemap_plus_first", 0,
                        pubgBigMapCV.getBigMapPlusTime());
            } else {
                mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_largemap_plus_daily", 0,
                        pubgBigMapCV.getBigMapPlusTime());
            }
            if (bigMapState != PubgBigMap.BigMapState.NONE) {
                isFirstLargemapPlus = false;
            }
        } else if (bigMapState != PubgBigMap.BigMapState.NONE) {
            isFirstLagemapCoordinate = false;
        }


        mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_largemap_location_color", 0,
                pubgBigMapCV.getBigMapPositionColorTime());

        // The black-line timing is recorded only when the detector measured a positive time.
        if (pubgBigMapCV.getBigMapPositionLineTime() > 0) {
            mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_largemap_location_blackline", 0,
                    pubgBigMapCV.getBigMapPositionLineTime());
        }
        debugPubgInfo("big_map", bigMapState, " type:", mPubgRecognition.gameSubPkg);
    }

    @Override
    public void onPubgSmallMapEnd(PubgSmallMapCV smallMap, Object target, int flags, int result) {
        final boolean hasSmallMap = smallMap.getStatus() == PubgSmallMapCV.SmallMapState.NORMAL;
        if (mPubgRecognition.hasSmallMap != hasSmallMap) {
            mPubgRecognition.hasSmallMap = hasSmallMap;
        }


        // The guide is shown once, only when the map has a positive height, and the flag is
        // persisted right away so it is never shown again.
        if (hasSmallMap && !isResourceMapGuideShown) {
            int height = smallMap.getCoordinate().height();
            if (height > 0) {
                isResourceMapGuideShown = true;
                AppUtils2.putBoolean(BaseApplication.instance, "key_first_resource_map",
                        isResourceMapGuideShown);
                int top = smallMap.getCoordinate().top;
                // On ASUS and Huawei devices the logical display width is read through reflection
                int logicalWidth;
                // If reflection fails or a brand does not match, logicalWidth stays -1 and the
                // screen width from AppUtils2 is used instead.
                if (Build.BRAND.equalsIgnoreCase("asus") || Build.BRAND.equalsIgnoreCase("huawei")) {
                    try {
                        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                                .getDefaultDisplay();
                        Field displayInfoField = Display.class.getDeclaredField("mDisplayInfo");
                        if (displayInfoField != null) {
                            displayInfoField.setAccessible(true);
                            Object displayInfo = displayInfoField.get(display);
                            logicalWidth = Class.forName("android.view.DisplayInfo")
                                    .getDeclaredField("logicalWidth").getInt(displayInfo);
                        } else {
                            logicalWidth = -1;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        logicalWidth = -1;
                    }
                } else {
                    logicalWidth = -1;
                }
                // Distance of the small map's right edge from the display's right edge, for
                // example width 2400 and right 2100 give 300; the guide is anchored below the map
                // at top + height.
                int right = (logicalWidth == -1 ? AppUtils2.getScreenWidth(context) : logicalWidth)
                        - smallMap.getCoordinate().right;
                InGameGuideService.startResourceMapGuide(context, "guide_type_resource_map",
                        "action_show", top + height, right);
            }
        } else if (!hasSmallMap && isResourceMapGuideShown) {
            InGameGuideService.startResourceMapGuide(context, "guide_type_resource_map",
                    "action_dismiss", -1, -1);
        }
        // With the radar enabled, showView is posted on each small-map frame.
        if (hasSmallMap) {
            if (isRadarOpen) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mRadarView.showView();
                    }
                });

                // The warning animation plays only once ever, since the persisted key is written
                // as soon as it starts.
                if (!hasFirstShowRadarWarning) {
                    hasFirstShowRadarWarning = true;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mRadarView.startWarningAnimation();
                        }
                    });
                    AppUtils2.putBoolean(context, KEY_HAS_SHOW_RADAR_WARNING, true);
                }
                // Bit 0 makes the radar-shown report fire once per match; pausing clears it.
                if ((gameViewState & 1 << 0) == 0) {
                    gameViewState |= 1 << 0;
                    PubgReportManager.reportMainPubgRadarShow();
                }
            }
            // The crosshair is shown only while the front sight is not active.
            if (isCrossHairOpen && !isFrontSight) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        CrossHairManager.getInstance(context).showView();
                    }
                });
            }
        } else {
            // Without a small map, the radar and crosshair are hidden, but only when currently
            // showing.
            if (mRadarView.isShowRadar()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mRadarView.hideView();
                    }
                });
            }

            if (CrossHairManager.getInstance(context).isShowCrossHair()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        CrossHairManager.getInstance(context).hideView();
                    }
                });
            }
        }
        // A visible small map means a match is in progress, so the rect is stored, the detect
        // report fires once (bit 2) and the state moves to Running.
        if (hasSmallMap) {
            Rect smallRect = smallMap.getCoordinate();
            mPubgRecognition.smallRect = new Rect(smallRect);
            if ((gameViewState & 1 << 2) == 0) {
                gameViewState |= 1 << 2;
                PubgReportManager.reportMainPubgSmallMapDetect();
            }
            handleDetectInGameMarkLogic();
        }
        // The first setup timing is recorded only when measured; the daily setup timing is
        // recorded on every frame.
        if (smallMap.getPositionTime() > 0) {
            mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_smallmap_setup_first", 0,
                    smallMap.getPositionTime());
        }
        mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_smallmap_setup_daily", 0, smallMap
                .getSetButtonTime());
        if (smallMap.getCenterTime() > 0) {
            mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_smallmap_centercircle", 0, smallMap
                    .getCenterTime());
        }
        debugPubgInfo("small_map", hasSmallMap);
    }

    @Override
    public void onSceneInferEnd(PubgGameSceneState state, Object target, int flags, int result) {

    }

    /**
     * On the first in-game sign after any other state, it makes a new game id, records startTs and
     * sends the start report; repeat calls while Running do nothing.
     */
    private void handleDetectInGameMarkLogic() {
        if (PubgGameState.Running != lastState) {
            BaseApplication.instance.getGameState().setGameId(DeviceUtils.generateId());
            lastState = PubgGameState.Running;
            startTs = System.currentTimeMillis();
            PubgReportManager.reportMainPubgStart(startTs);
        }


    }

    @Override
    public void onPubgBigMapTFEnd(PubgBigMapTF pubgBigMapTF, Object target, int flags, int result) {
        long beginTime = pubgBigMapTF.getBeginTime();
        long endTime = pubgBigMapTF.getEndTime();
        bigmapTypeTime = System.currentTimeMillis();
        String label = "";
        String subPkg = "";

        if (pubgBigMapTF.getLabelList() != null) {
            // Keeps the last label with a positive probability, not the most probable one. For
            // example, [a 0.7, b 0.2] yields b.
            for (TFLabel l : pubgBigMapTF.getLabelList()) {
                if (l.getProbability() > 0) {
                    if (l.getLabel() != null) {
                        label = l.getLabel();
                    }
                }
            }
        }
        // Substring matches map the label to one of four sub-package strings; a label matching
        // none leaves subPkg empty.
        if (label.contains("island")) {
            subPkg = "com.tencent.ig.pe";
        } else if (label.contains("desert")) {
            subPkg = "com.tencent.ig.pm";
        } else if (label.contains("rainforest")) {
            subPkg = "com.tencent.ig.ps";
        } else if (label.contains("snow")) {
            subPkg = "com.tencent.ig.vi";
        }
        mPubgRecognition.gameSubPkg = subPkg;
        // Usable only if the label contains "pubg" and a sub-package was found; the overlay
        // controller must also be ready.
        boolean bigMapLabelReady = label.contains("pubg") && !subPkg.isEmpty();

        if (bigMapLabelReady && mMarkerLogicCenter.ready) {
            final MapOverlayController mc = mMarkerLogicCenter;
            // If the overlay has not started, it is initialized on the main thread. Otherwise,
            // only a change of map reloads the data, so repeated frames for the same map skip the
            // reload.
            if (!mc.started.get()) {
                BaseApplication.instance.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        mc.initialize();
                    }
                });
            } else if (!subPkg.equalsIgnoreCase(mc.mapId)) {
                mc.mapId = subPkg;
                if (mc.groupBean == null) {
                    mc.groupBean = new GroupBean();
                }
                // Groups of kind 0 fill the resource list and groups of kind 1 fill the
                // population-density list before the saved selection is reapplied.
                mc.groupBean.setResourceGroupList(mc.queryGroups(0));
                mc.groupBean.setPopulationDensityList(mc.queryGroups(1));
                mc.groups = mc.groupBean.getResourceGroupList();
                mc.loadSelection(true);
                // The setting and tab listeners are attached only once, guarded by mc.active.
                if (!mc.active) {
                    mc.active = true;
                    MapSettingListener addMapListener = new MapSettingListener(mc);
                    if (mc.settingView != null) {
                        mc.settingView.setListener(addMapListener);
                    }
                    MapTabListener tabListener = new MapTabListener(mc);
                    if (mc.tabView != null) {
                        mc.tabView.setListener(tabListener);
                    }
                }
                mc.setGroups(mc.groups);
                mc.setInfos(mc.infos);
                // The flight route state follows whether the FLIGHT_ROUTE_ID entry is selected,
                // with the platform code of the new map.
                if (mc.selectedIds.contains("FLIGHT_ROUTE_ID")) {
                    int platformCode = mc.getPlatformCode(mc.mapId);
                    if (mc.floatingView != null) {
                        mc.floatingView.updateFlightState(true, platformCode);
                    }
                } else {
                    int platformCode = mc.getPlatformCode(mc.mapId);
                    if (mc.floatingView != null) {
                        mc.floatingView.updateFlightState(false, platformCode);
                    }
                }
            }
            // After a usable type result, the overlay is laid out in list mode and the map type is
            // reported.
            updateResourceView(false);
            PubgReportManager.reportMainResourceMapType(subPkg);
        } else {
            // An unusable label clears bigmapTypeTime.
            bigmapTypeTime = 0;
        }
        mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_largemap_type_cnn",
                beginTime, endTime);
    }

    @Override
    public void onPubgBigMapZoomPointEnd(PubgBigMapZoomPoint pubgBigMapZoomPoint, Object target, int flags, int result) {
        long beginTime = pubgBigMapZoomPoint.getBeginTime();
        long endTime = pubgBigMapZoomPoint.getEndTime();
        if (mPubgRecognition.location != null && mPubgRecognition.availableRect != null) {
            // A zoom-point result implies the big map is open, so hasBigMap is forced to true.
            if (!mPubgRecognition.hasBigMap) {
                mPubgRecognition.hasBigMap = true;
            }
            boolean isBigMapZoom = pubgBigMapZoomPoint.isBigMapZoom();
            if (mPubgRecognition.isZoomBigMap != isBigMapZoom) {
                mPubgRecognition.isZoomBigMap = isBigMapZoom;
            }
            // Zoomed maps get the larger setting panel, and unzoomed ones get the list with tabs
            // and markers.
            updateResourceView(isBigMapZoom);
            // Shrink (bit 4) and zoom-in (bit 3) are each reported once per match.
            if (isBigMapZoom) {
                if ((gameViewState & 1 << 4) == 0) {
                    gameViewState |= 1 << 4;
                    PubgReportManager.reportMainPubgMapShrink();
                }
            } else {
                if ((gameViewState & 1 << 3) == 0) {
                    gameViewState |= 1 << 3;
                    PubgReportManager.reportMainPubgMapZoomIn();
                }
            }

            mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_largemap_enlarge_circle",
                    beginTime, endTime);
            handleDetectInGameMarkLogic();
            debugPubgInfo("bigmap_zoom_in", pubgBigMapZoomPoint.isBigMapZoom());
        }
    }

    @Override
    public void onPubgFrontSightEnd(PubgFrontSight frontSight) {

        mRuntimeReportManager.updateAlgorithmTime(lastState, "main_front_sight",
                frontSight.getBeginTime(), frontSight.getEndTime());

        // colorValue 1 marks the sight as active and hides a showing crosshair; any other value
        // clears the flag so the next small-map frame can show it again.
        if (frontSight.getColorValue() == 1) {
            isFrontSight = true;
            if (CrossHairManager.getInstance(context).isShowCrossHair()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        CrossHairManager.getInstance(context).hideView();
                    }
                });
            }
        } else {
            isFrontSight = false;
        }

    }


    /**
     * Persisted first-run guide flags, loaded in the constructor and set when each guide is first
     * shown.
     */
    public volatile boolean isStartGameGuideShown;
    public volatile boolean isResourceMapGuideShown;

    /**
     * Entering the lobby once per transition clears the sub-package and the report bitmask, so the
     * next match reports everything again; a false argument does nothing.
     */
    private void handleGameHallLogic(boolean isGameHall) {
        if (isGameHall) {
            if (PubgGameState.Start != lastState) {
                lastState = PubgGameState.Start;
                if (!mPubgRecognition.gameSubPkg.isEmpty()) {
                    mPubgRecognition.gameSubPkg = "";
                }
                if (gameViewState != 0) {
                    gameViewState = 0;
                }
                PubgReportManager.reportMainPubgLobby();
            }

        }
    }

    @Override
    public void onPubgGameHallEnd(PubgGameHall pubgGameHall, Object target, int flags, int result) {
        long beginTime = pubgGameHall.getBeginTime();
        long endTime = pubgGameHall.getEndTime();

        boolean isGameHall = pubgGameHall.isGameHall();
        //首次启动游戏
        if (isGameHall && !isStartGameGuideShown) {
            isStartGameGuideShown = true;
            AppUtils2.putBoolean(BaseApplication.instance, "key_first_start_game", isStartGameGuideShown);
            // The guide position y comes from the detected right edge minus 50 dp.
            int y = pubgGameHall.getCoordinate().right;
            y = y - AppUtils2.dpToPx(context, 50);
            AnchorWindowManager am = AnchorWindowManager.getInstance();
            // With an adjusted anchor result, y is mapped into overlay space as (y - leftOffset) *
            // scale. For example, 1000 with offset 100 and scale 0.9 gives 810.
            if (am.ready) {
                if (am.lastResult != null && am.adjusted) {
                    float scale = am.lastResult.scale;
                    AnchorResult result1 = am.lastResult;
                    y = (int) ((y - result1.leftOffset) * result1.scale);
                }
            }
            InGameGuideService.startStartGameGuide(context, "guide_type_start_game",
                    "action_show", y);
        } else if (!isGameHall && isStartGameGuideShown) {
            InGameGuideService.startStartGameGuide(context, "guide_type_start_game",
                    "action_dismiss", -1);
        }
        handleGameHallLogic(isGameHall);
        mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_lobby_topleft", beginTime, endTime);
    }

    @Override
    public void onPubgGameLobbyEnd(PubgGameLobby pubgGameLobby, Object target, int flags, int result) {
        long beginTime = pubgGameLobby.getBeginTime();
        long endTime = pubgGameLobby.getEndTime();
        handleGameHallLogic(pubgGameLobby.isGameLobby());
        mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_lobby_bottomright", beginTime, endTime);
    }

    /**
     * Entering Stop once per transition clears the sub-package and bitmask, offers the end prompt
     * if the controller is idle, and sends the end report with the match start time.
     */
    private void handleGameOverLogic() {
        if (PubgGameState.Stop != lastState) {
            lastState = PubgGameState.Stop;
            if (!mPubgRecognition.gameSubPkg.isEmpty()) {
                mPubgRecognition.gameSubPkg = "";
            }
            if (gameViewState != 0) {
                gameViewState = 0;
            }
            if (pubgViewController != null) {
                pubgViewController.showEndPayIfIdle();
            }
            PubgReportManager.reportMainPubgEnd(startTs);
        }
    }

    @Override
    public void onPubgGameOverEnd(PubgGameOver pubgGameOver, Object target, int flags, int result) {
        long beginTime = pubgGameOver.getBeginTime();
        long endTime = pubgGameOver.getEndTime();
        if (pubgGameOver.isGameOver()) {
            handleGameOverLogic();
        }
        mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_end_bottomleft", beginTime, endTime);
    }

    @Override
    public void onPubgGameOverReport(PubgGameOverReport pubgGameOverReport, Object target, int flags, int result) {
        long beginTime = pubgGameOverReport.getBeginTime();
        long endTime = pubgGameOverReport.getEndTime();
        if (pubgGameOverReport.isReport()) {
            handleGameOverLogic();
        }
        mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_end_circle_report", beginTime, endTime);
    }

    @Override
    public void onPubgInGameBloodEnd(PubgInGameBlood pubgInGameBlood, Object target, int flags, int result) {
        long beginTime = pubgInGameBlood.getBeginTime();
        long endTime = pubgInGameBlood.getEndTime();
        if (pubgInGameBlood.isGameBlood()) {
            handleDetectInGameMarkLogic();
        }

        mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_start_blood", beginTime, endTime);
    }

    @Override
    public void onPubgInGameIconEnd(PubgInGameIcon pubgInGameIcon, Object target, int flags, int result) {
        long beginTime = pubgInGameIcon.getBeginTime();
        long endTime = pubgInGameIcon.getEndTime();
        if (pubgInGameIcon.isInGame()) {
            handleDetectInGameMarkLogic();
        }
        mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_start_pubg", beginTime, endTime);
    }

    @Override
    public void onPubgInGameWatchWarEnd(PubgInGameWatchWar pubgInGameWatchWar) {

    }

    @Override
    public void onPubgKillCVEnd(PubgKillCV pubgKillCV, Object target, int flags, int result) {
        mRuntimeReportManager.updateAlgorithmTime(lastState, "main_kill_zone_cv", pubgKillCV.getBeginTime(),
                pubgKillCV.getEndTime());
    }

    @Override
    public void onPubgKillTFEnd(PubgKillTF pubgKillTF) {
        mRuntimeReportManager.updateAlgorithmTime(lastState, "main_kill_num_tf", pubgKillTF.getBeginTime(),
                pubgKillTF.getEndTime());
    }

    @Override
    public void onPubgGamerAngleEnd(PubgGamerAngleCV gamerAngleCV) {
        personAngle = gamerAngleCV.getAngle();
        mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_radar_angle",
                gamerAngleCV.getBeginTime(), gamerAngleCV.getEndTime());
        debugPubgInfo("act_angle", personAngle);
    }

    @Override
    public void onPubgRadarCVEnd(PubgRadarCV pubgRadarCV, Object target, int flags, int result) {
        if (pubgRadarCV.getElementList() == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (personAngle >= 0) {
                        mRadarView.updateFilters(personAngle, new ArrayList<Recognition>());
                    }
                }
            });
        }
        mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_radar_orange", pubgRadarCV.getBeginTime(),
                pubgRadarCV.getEndTime());
        debugPubgInfo("radar", "null");
    }

    @Override
    public void onPubgRadarTFEnd(PubgRadarTF pubgRadarTF, Object target, int flags, int result) {
        if (isRadarOpen) {
            final ArrayList<Recognition> recognitions = new ArrayList<>();
            if (pubgRadarTF.getElementList() != null) {
                for (PubgRadarElementTF element : pubgRadarTF.getElementList()) {
                    if (element.getLabelList() != null) {
                        // keep only the label with the highest probability
                        TFLabel r = null;
                        for (TFLabel candidate : element.getLabelList()) {
                            if (r == null || candidate.getProbability() > r.getProbability()) {
                                r = candidate;
                            }
                        }
                        if (r != null) {
                            // Elements whose best label ends in "other" are dropped.
                            if (!r.getLabel().endsWith("other")) {
                                String label = r.getLabel();
                                // Muffler labels are kept only at probability 0.85 or higher.
                                if (label.contains("muffler") && r.getProbability() < 0.85) {
                                    continue;
                                }
                                // Drops everything up to and including "pgradar", for example
                                // "pgradarfoot" becomes "foot"; labels without it are only
                                // trimmed.
                                int index = label.indexOf("pgradar");
                                if (index != -1) {
                                    if (label.length() >= index + 2) {
                                        label = label.substring(index + "pgradar".length());
                                    }
                                }
                                label = label.trim();
                                // A label that is empty after trimming adds no marker.
                                if (!label.isEmpty()) {
                                    recognitions.add(new Recognition(label, element.getAngle(), element.getFarNear()));
                                }
                            }
                        }
                    }
                }
            }
            if (!recognitions.isEmpty()) {
                // The warning runs only when 30 s have passed since lastHintTime, which also
                // resets on each empty result. Recognitions therefore must persist 30 s past the
                // last empty frame or the last warning.
                if ((System.currentTimeMillis() - lastHintTime) > RADAR_PERIOD_W) {
                    lastHintTime = System.currentTimeMillis();
                    List<Recognition> carList = new ArrayList<>();
                    List<Recognition> footList = new ArrayList<>();
                    List<Recognition> bulletList = new ArrayList<>();
                    List<Recognition> mufflerList = new ArrayList<>();
                    // Sorts by title into four lists; a title matching none is left out of the
                    // lists but still reaches the radar view below.
                    for (Recognition r : recognitions) {
                        String title = r.getTitle();
                        if ("foot".contains(title)) {
                            footList.add(r);
                            continue;
                        }
                        if ("bullet".contains(title)) {
                            bulletList.add(r);
                            continue;
                        }
                        if ("muffler".contains(title)) {
                            mufflerList.add(r);
                            continue;
                        }
                        if ("car".contains(title)) {
                            carList.add(r);
                            continue;
                        }
                    }
                    if (!carList.isEmpty() || !footList.isEmpty() ||
                            !bulletList.isEmpty() ||
                            !mufflerList.isEmpty()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mRadarView.startWarningAnimation();
                            }
                        });
                    }
                    // The radar sound report fires once per match (bit 1).
                    if ((gameViewState & 1 << 1) == 0) {
                        gameViewState |= 1 << 1;
                        PubgReportManager.reportRadarSound();
                    }
                }
            } else {
                lastHintTime = System.currentTimeMillis();
            }
            // The full list is always pushed, even when empty, which clears old markers.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (personAngle >= 0) {
                        mRadarView.updateFilters(personAngle, recognitions);
                    }
                }
            });
        }
        mRuntimeReportManager.updateAlgorithmTime(lastState, "pubg_radar_map_target",
                pubgRadarTF.getBeginTime(), pubgRadarTF.getEndTime());
    }

    @Override
    public void onSceneAllTaskEnd(String gameProcess, long timeCost) {
        mRuntimeReportManager.updateAlgorithmTime(lastState, "main_algorithm_average_runtime", 0, timeCost);
    }

    @Override
    public void update(AppState state, String key, Object val) {

        switch (key) {
            case "isResourceMapOpen":
                // Re-lays out the resource overlay with the current zoom mode, or hides it when
                // turned off.
                isResourceMapOpen = (Boolean) BaseApplication.instance.getAppHelper().values.get("isResourceMapOpen");
                updateResourceView(mPubgRecognition.isZoomBigMap);
                break;
            case "isRadarOpen":
                isRadarOpen = (Boolean) BaseApplication.instance.getAppHelper().values.get("isRadarOpen");
                // The radar is shown only while a small map is visible; otherwise it is hidden if
                // showing.
                if (isRadarOpen && mPubgRecognition.hasSmallMap) {
                    if (!mRadarView.isShowRadar()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mRadarView.showView();
                            }
                        });
                    }
                } else {
                    if (mRadarView.isShowRadar()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mRadarView.hideView();
                            }
                        });
                    }
                }
                break;
            case "isCrossHairOpen":
                isCrossHairOpen = (Boolean) BaseApplication.instance.getAppHelper().values.get("isCrossHairOpen");
                // Turning the crosshair on does not show it here; the next small-map frame does,
                // because onPubgSmallMapEnd checks isCrossHairOpen.
                if (isCrossHairOpen && mPubgRecognition.hasSmallMap) {
                    if (CrossHairManager.getInstance(context).isShowCrossHair()) {
                        //已经显示的情况下，保持原状
                    }
                } else {
                    if (CrossHairManager.getInstance(context).isShowCrossHair()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                CrossHairManager.getInstance(context).hideView();
                            }
                        });
                    }
                }
                break;
            case "unlockResourceMap":
                // Resets the overlay's locks only once the controller is ready.
                if (mMarkerLogicCenter.ready) {
                    mMarkerLogicCenter.resetLocks();
                }
                break;
            case "isPubgGameBoardShowing":
                isGameBoardShowing = (boolean) BaseApplication.instance.getAppHelper().values.get("isPubgGameBoardShowing");
                // Opening the game board hides the radar, overlay and crosshair. Closing it shows
                // nothing here; later frames restore them, and updateResourceView stays inert
                // while the board is showing.
                if (isGameBoardShowing) {//打开隐藏所有ui
                    if (mRadarView.isShowRadar()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mRadarView.hideView();
                            }
                        });
                    }
                    if (mMarkerLogicCenter.isShowing()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mMarkerLogicCenter.hideViews();
                            }
                        });
                    }
                    if (CrossHairManager.getInstance(context).isShowCrossHair()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                CrossHairManager.getInstance(context).hideView();
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Positions and shows the resource-map overlay over the detected big map; showPanel picks the
     * larger setting panel (zoomed) or the list with tabs and markers.
     */
    public void updateResourceView(final boolean showPanel) {


        if (mMarkerLogicCenter.ready) {
            // Nothing happens without a big-map location, while the database reports initialized,
            // or while the game board is open.
            if (null == mPubgRecognition.location || PubgDatabase.getInstance().initialized
                    || isGameBoardShowing) {
                return;
            }
            // Shown only when the overlay is enabled, the map has a width and the sub-package is
            // known; otherwise a visible overlay is hidden.
            if (isResourceMapOpen && mPubgRecognition.location.width() > 0 && !mPubgRecognition.gameSubPkg.isEmpty()) {
                // The left edge is shifted by the usable area's left border; from here on, right
                // and bottom hold width and height, as the layout code below uses them.
                ViewRegion location = new ViewRegion(mPubgRecognition.location.left + mPubgRecognition.availableRect.left,
                        mPubgRecognition.location.top,
                        mPubgRecognition.location.width(), mPubgRecognition.location.height());
                // map the detected region with the anchor calibration's stored "<offset>_<scale>" value
                String offsetScale;
                try {
                    offsetScale = AppUtils2.getOffsetScale(AppUtils2.readDisplayConfig(
                            context.createPackageContext("com.valrono.assistant", 3)));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    offsetScale = "";
                }
                // Without a stored calibration value the region is dropped and the views are left
                // as they are.
                if (TextUtils.isEmpty(offsetScale)) {
                    location = null;
                } else {
                    // For example, "120_0.75" with left 1000, top 200 and width 800 gives left
                    // 660, top 150 and width 600.
                    String[] parts = offsetScale.split("_");
                    int offset = Integer.parseInt(parts[0]);
                    float scale = Float.parseFloat(parts[1]);
                    int width = (int) (location.right * scale);
                    int height = (int) (location.bottom * scale);
                    location.right = width;
                    location.bottom = height;
                    location.left = (int) ((location.left - offset) * scale);
                    location.top = (int) (scale * location.top);
                }
                if (location == null) {
                    return;
                }
                final ViewRegion location2 = location;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mMarkerLogicCenter.anchor = location2;
                        mMarkerLogicCenter.layoutParams.x = location2.left;
                        mMarkerLogicCenter.layoutParams.y = location2.top;
                        mMarkerLogicCenter.layoutParams.width = location2.right;
                        mMarkerLogicCenter.layoutParams.height = location2.bottom;
                        // The marker view scales against 1440, for example width 720 gives 0.5.
                        mMarkerLogicCenter.floatingView.setScale(location2.right / 1440.0F,
                                location2.bottom / 1440.0F);
                        // mode holds the last cache size, so the path map is reloaded only when
                        // the cached file count changes.
                        final int size = SupplyMapLoader.fileCache.size();
                        if (mMarkerLogicCenter.mode != size) {
                            mMarkerLogicCenter.mode = size;
                            mMarkerLogicCenter.floatingView.setPathMap(SupplyMapLoader.fileCache);
                        }
                        mMarkerLogicCenter.floatingView.redraw();
                        // The setting view sits just left of the overlay with its bottom aligned
                        // to the overlay's bottom less the marker height; the tab view sits left
                        // of it, 25 dp below the top.
                        mMarkerLogicCenter.settingView.getLayoutParams().x = location2.left - mMarkerLogicCenter.settingView.getLayoutParams().width;
                        mMarkerLogicCenter.settingView.getLayoutParams().y = location2.top + location2.bottom - AppUtils2.dpToPx(mMarkerLogicCenter.context, (float) mMarkerLogicCenter.settingView.getMakerHeight());
                        mMarkerLogicCenter.tabView.getLayoutParams().x = location2.left - mMarkerLogicCenter.tabView.getLayoutParams().width;
                        mMarkerLogicCenter.tabView.getLayoutParams().y = location2.top + AppUtils2.dpToPx(mMarkerLogicCenter.context, 25);
                        // Zoomed: the larger setting panel shows, while tabs are invisible and
                        // markers gone. Unzoomed: the list, tabs and markers show and
                        // bigmapTypeTime is cleared.
                        if (showPanel) {
                            if (!mMarkerLogicCenter.started.get()) {
                                mMarkerLogicCenter.initWindow(mMarkerLogicCenter.context);
                            }
                            if (mMarkerLogicCenter.settingView != null) {
                                mMarkerLogicCenter.settingView.showLargerView();
                                mMarkerLogicCenter.showTabs();
                            }
                            if (mMarkerLogicCenter.tabView != null) {
                                mMarkerLogicCenter.tabView.setVisibility(View.INVISIBLE);
                            }
                            if (mMarkerLogicCenter.floatingView != null) {
                                mMarkerLogicCenter.floatingView.setVisibility(View.GONE);
                            }
                            mMarkerLogicCenter.tabHidden = true;
                        } else {
                            if (!mMarkerLogicCenter.started.get()) {
                                mMarkerLogicCenter.initWindow(mMarkerLogicCenter.context);
                            }
                            if (mMarkerLogicCenter.settingView != null) {
                                mMarkerLogicCenter.settingView.showListView();
                            }
                            if (mMarkerLogicCenter.tabView != null) {
                                mMarkerLogicCenter.tabView.setVisibility(View.VISIBLE);
                            }
                            mMarkerLogicCenter.tabHidden = false;
                            mMarkerLogicCenter.showFloatingView();
                            mMarkerLogicCenter.showTabs();
                            if (bigmapTypeTime > 0) {
                                bigmapTypeTime = 0;
                            }
                        }
                    }
                });

            } else if (mMarkerLogicCenter.isShowing()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mMarkerLogicCenter.hideViews();
                    }
                });
            }
        }

    }

    @Override
    public void onPubgHasSmallMap(PubgSmallMap pubgSmallMap, Object target, int flags, int result) {

    }

    /**
     * Hides the float ball at once on the controller's handler, then dismisses the game board and
     * both guides on the calling thread.
     */
    public void stopGame() {
        if (null != pubgViewController) {
            final PubgFloatBallController controller = pubgViewController;
            controller.handler.post(new Runnable() {
                @Override
                public void run() {
                    controller.hideFloatBallNow();
                }
            });
            controller.dismissGameBoard();
            InGameGuideService.noOp();
            controller.dismissStartGuide();
            controller.dismissResourceGuide();

        }
    }

    /**
     * Queues the float ball to show, then may schedule the delayed show task. It also recomputes
     * the radar toggle from the subscription state.
     */
    public void resumeGame() {
        if (null != pubgViewController) {
            final PubgFloatBallController controller = pubgViewController;
            controller.handler.post(new Runnable() {
                @Override
                public void run() {
                    controller.showFloatBallDelayed();
                }
            });
            long curTs = System.currentTimeMillis();
            // Scheduled when the task never fired or more than 30 min (1800000 ms) passed since
            // lastStartTime. The delay is 5 s minus time since lastShownTime, for example shown 2
            // s ago gives 3 s, and a negative delay runs at once.
            if (!pubgViewController.ballShowFired || ((curTs - pubgViewController.lastStartTime) > 1800000L)) {
                long delta = 5000L - (System.currentTimeMillis() - pubgViewController.lastShownTime);
                pubgViewController.handler.postDelayed(pubgViewController.delayedShowTask, delta);
            }
        }
        int subState = BillingManager.getInstance().getSubState();

        // subscription states 0 and 3 count as subscribed
        boolean isSubscribed = subState == 0 || subState == 3;
        // Unlike the constructor, a non-subscribed state forces the radar off.
        if (isSubscribed) {
            isRadarOpen = FloatWindowSettings.getShowRadar(true);
        } else {
            isRadarOpen = false;
        }
    }

    /**
     * Hides the float ball, cancels any pending delayed show, dismisses prompts and guides, then
     * hides the radar, overlay and crosshair.
     */
    public void pausePubgGame() {
        if (null != pubgViewController) {
            pubgViewController.handler.post(new Runnable() {
                @Override
                public void run() {
                    pubgViewController.hideFloatBall();
                }
            });
            pubgViewController.handler.removeCallbacks(pubgViewController.delayedShowTask);
            pubgViewController.handler.post(new Runnable() {
                @Override
                public void run() {
                    pubgViewController.dismissPays();
                }
            });
            pubgViewController.scheduleRefresh();

            Context mContext = pubgViewController.context;
            InGameGuideService.noOp();
            pubgViewController.dismissStartGuide();
            pubgViewController.dismissResourceGuide();

        }

        if (mRadarView.isShowRadar()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mRadarView.hideView();
                }
            });
        }

        if (mMarkerLogicCenter.isShowing()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mMarkerLogicCenter.hideViews();
                }
            });
        }

        if (CrossHairManager.getInstance(context).isShowCrossHair()) {
            // Unlike the radar and overlay, the crosshair is hidden directly rather than posted to
            // the handler.
            CrossHairManager.getInstance(context).hideView();
        }

        // Clearing bit 0 lets the radar-shown report fire again after resuming; the crosshair show
        // report is reset the same way.
        gameViewState &= ~(1 << 0);
        CrossHairManager.getInstance(context).setIsCrossHairShowReport(false);
    }

    /**
     * Null or empty package names are ignored.
     */
    public void setGamePkg(String packageName) {
        if (null != pubgViewController && !TextUtils.isEmpty(packageName)) {
            pubgViewController.setGameFromPackage(packageName);
        }
    }


    /**
     * Written only inside the synchronized start and stop, but read without a lock by the frame
     * methods, hence volatile.
     */
    public volatile boolean started;
}
