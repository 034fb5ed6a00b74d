/*
 * Drives frame-by-frame recognition of game screens. process() throttles incoming frames, wraps
 * each one in a TitanScene and hands it to a worker pool. On the worker, bufferAvailable() queues
 * the frame natively, waits for a stable black-border inset, and starts inference on the scene
 * class that matches the last known game state. The four scene objects report back through the
 * PubgEventListener callbacks: each result is forwarded with the frame image to the
 * PubgSceneEventListener, may advance lastGameState, or, on a negative result, passes the frame to
 * the next scene in the cycle recorded in serial. updateTaskCount() releases a frame once its task
 * count reads zero, and its end time gates the next frame; start() must run before any frame is
 * accepted.
 */
package com.tordabex.pubg.scene;

import util.AppUtils2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Surface;

import com.tordabex.pubg.Pubg;
import com.tordabex.pubg.events.PubgAirLine;
import com.tordabex.pubg.events.PubgBigMap;
import com.tordabex.pubg.events.PubgBigMapCV;
import com.tordabex.pubg.events.PubgBigMapTF;
import com.tordabex.pubg.events.PubgBigMapZoomPoint;
import com.tordabex.pubg.events.PubgDownedCV;
import com.tordabex.pubg.events.PubgDownedFlagTF;
import com.tordabex.pubg.events.PubgDownedTF;
import com.tordabex.pubg.events.PubgFrontSight;
import com.tordabex.pubg.events.PubgGameHall;
import com.tordabex.pubg.events.PubgGameLobby;
import com.tordabex.pubg.events.PubgGameOver;
import com.tordabex.pubg.events.PubgGameOverReport;
import com.tordabex.pubg.events.PubgGamerAngleCV;
import com.tordabex.pubg.events.PubgInGameArms;
import com.tordabex.pubg.events.PubgInGameBlood;
import com.tordabex.pubg.events.PubgInGameDrive;
import com.tordabex.pubg.events.PubgInGameIcon;
import com.tordabex.pubg.events.PubgInGameSwim;
import com.tordabex.pubg.events.PubgInGameWatchWar;
import com.tordabex.pubg.events.PubgKillCV;
import com.tordabex.pubg.events.PubgKillTF;
import com.tordabex.pubg.events.PubgRadarCV;
import com.tordabex.pubg.events.PubgRadarTF;
import com.tordabex.pubg.events.PubgSmallMap;
import com.tordabex.pubg.events.PubgSmallMapCV;
import com.tordabex.pubg.listener.PubgEventListener;
import com.tordabex.pubg.listener.PubgSceneEventListener;
import com.tordabex.titan.events.BlackFrameEvent;
import com.tordabex.titan.listeners.BlackFrameListener;
import com.tordabex.titan.task.TitanScene;
import com.tordabex.zeus.BaseSceneManager;
import com.tordabex.zeus.CaptureMode;
import com.tordabex.zeus.Mode;
import com.tordabex.zeus.SingleSceneMode;
import com.tordabex.zeus.TFRunningMode;
import com.tordabex.zeus.utils.AppUtils;
import com.tordabex.zeus.utils.Triple;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pubg.assistant.common.app.BaseApplication;

/**
 * A single shared instance (see getInstance) that is both the result listener of all four scene
 * classes and the black-frame listener, so every recognition callback lands here.
 */
public class SceneManager extends BaseSceneManager implements PubgEventListener, BlackFrameListener {

    public static final String TAG = "SceneManager";

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core size is the CPU count minus one, clamped to 2..4. With 8 cores, min(7,4)=4 and
     * max(2,4)=4; with 2 cores, min(1,4)=1 and max(2,1)=2.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 cores this allows 8*2+1 = 17 threads; past that, the pool's DiscardPolicy drops new
     * tasks.
     */
    public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

    /**
     * Volatile so that the double-checked locking in getInstance() publishes a fully built
     * instance to other threads.
     */
    public static volatile SceneManager sceneManager;
    public Context context;
    public Mode sceneMode;
    /**
     * Wall-clock millis. checkInterval() stamps the start of each accepted frame; the end is
     * stamped whenever a frame is refused, released before inference or finishes all its tasks. In
     * single-scene mode, start > end means a frame is still in flight.
     */
    public long lastInferStartTime;
    public long lastInferEndTime;
    /**
     * Inset seen on the previous unsettled frame; the black border counts as settled only when two
     * consecutive frames report the same non-empty inset.
     */
    public Rect preInsetRect = new Rect();
    /**
     * False until that match happens. detectBlackFrame() or a rotation change clears it again, and
     * bufferAvailable() then drops frames until a new match.
     */
    public boolean blackInitialized;
    public CaptureMode captureMode = CaptureMode.IMAGE_READER;
    /**
     * Frames currently under inference, keyed by identity. Each entry holds a native scene that is
     * released with Pubg.releaseScene when the entry is removed.
     */
    public ConcurrentHashMap<String, TitanScene> sceneMap = new ConcurrentHashMap<>();
    public PubgSceneEventListener pubgSceneEventListener;

    public PubgInGameScene pubgInGameScene;
    public PubgGameHallScene pubgGameHallScene;
    public PubgGameOverScene pubgGameOverScene;
    public PubgWatchWarScene pubgWatchWarScene;

    /**
     * Starts at ROTATION_90, so the first frame at any other orientation counts as a rotation
     * change.
     */
    public int lastScreenRotation = Surface.ROTATION_90;
    /**
     * Copied into each scene only in start(), so a later change reaches only scenes built by a
     * later start().
     */
    public float minProbability = 0.98f;
    /**
     * UNKnown until some scene confirms a state. resetState() never writes UNKnown back, so this
     * field keeps the last confirmed state.
     */
    public PubgGameSceneState lastGameState = PubgGameSceneState.UNKnown;
    /**
     * Written by bufferAvailable() on a worker thread and read by checkInterval() on the capturing
     * thread, hence atomic.
     */
    public AtomicBoolean requestBuffer = new AtomicBoolean(false);
    /**
     * Like minProbability, read only in start() when the scenes are built.
     */
    public TFRunningMode sceneRunningMode = TFRunningMode.JAVA;

    /**
     * The unsynchronized null check keeps the common path lock-free; the second check inside the
     * lock stops two racing threads from building two instances.
     */
    public static SceneManager getInstance() {
        if (sceneManager == null) {
            synchronized (SceneManager.class) {
                if (sceneManager == null) {
                    sceneManager = new SceneManager();
                }
            }
        }
        return sceneManager;
    }

    /**
     * Guards start() and stop() against repeated calls and, through checkInterval(), decides
     * whether frames are accepted at all.
     */
    public volatile AtomicBoolean started = new AtomicBoolean(false);
    /**
     * True for the three running states only; UNKnown, InHALL, Over and WatchWar all count as not
     * in game.
     */
    public static boolean isInGame(PubgGameSceneState state) {
        return state == PubgGameSceneState.Running
                || state == PubgGameSceneState.RunningSmallMap
                || state == PubgGameSceneState.RunningBigMap;
    }

    public String S_1_2_3_4 = "1234";// pubgGameHallScene->pubgInGameScene->pubgGameOverScene->pubgWatchWarScene
    public String S_2_3_4_1 = "2341";// pubgInGameScene->pubgGameOverScene->pubgWatchWarScene->pubgGameHallScene
    public String S_3_4_1_2 = "3412";// pubgGameOverScene->pubgWatchWarScene->pubgGameHallScene->pubgInGameScene
    public String S_4_1_2_3 = "4123";// pubgWatchWarScene->pubgGameHallScene->pubgInGameScene->pubgGameOverScene
    /**
     * Records which scene received the current frame first, so the result callbacks know which
     * scene closes the cycle. The scene of the last digit ends with UNKnown instead of passing the
     * frame on. bufferAvailable() sets this for each frame from lastGameState.
     */
    public String serial = S_1_2_3_4;

    /**
     * Role codes stored in currentRoleState; they are set by the arms, drive and swim callbacks.
     */
    public static final int RoleState_None = 0;
    public static final int RoleState_Shooter = 1;// 枪手
    public static final int RoleState_Crawl = 2;
    public static final int RoleState_Drive = 3;// 开车
    public static final int RoleState_Swim = 4;// 游泳

    /**
     * Volatile because the callbacks write it from worker threads while getCurrentRoleState() may
     * read it on another thread.
     */
    public volatile int currentRoleState = RoleState_None;// 当前状态

    /**
     * Forces the black-border inset to be detected again; bufferAvailable() releases frames until
     * two consecutive frames agree.
     */
    public void detectBlackFrame() {
        blackInitialized = false;
    }

    public int getCurrentRoleState() {
        return currentRoleState;
    }

    /**
     * Does nothing before start() has created the in-game scene.
     */
    public void setCloudSmallMapRect(Rect originSmallMapRect) {
        if (pubgInGameScene != null) {
            pubgInGameScene.setCloudSmallMapRect(originSmallMapRect);
        }
    }

    /**
     * A SynchronousQueue holds no tasks, so each execute() hands the frame to an idle thread or to
     * a new one, up to the maximum. Beyond that, DiscardPolicy drops the task silently and that
     * frame's bufferAvailable() never runs. Idle threads above the core size end after 60 s.
     */
    public ExecutorService taskThreadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 60L,
            TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
            new ThreadFactory() {
                public final AtomicInteger mCount = new AtomicInteger(1);

                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r);
                    // Threads are named SceneManager#1, SceneManager#2 and so on, in creation
                    // order.
                    thread.setName("SceneManager#" + mCount.getAndIncrement());
                    return thread;
                }
            }, new ThreadPoolExecutor.DiscardPolicy());

    /**
     * Runs on a pool thread. It is synchronized so that frames are handled one at a time and the
     * rotation, inset and state fields see no races. The steps run in this order: apply rotation,
     * enqueue natively, settle black borders, register the frame, then start inference on the
     * scene that matches lastGameState.
     */
    private synchronized void bufferAvailable(TitanScene titanScene) {


        int rotation = BaseApplication.instance.getAppHelper().orientation;
        // A rotation change invalidates the in-game scene's layout and the detected black borders,
        // so both are redone.
        if (lastScreenRotation != rotation) {
            if (pubgInGameScene != null) {
                pubgInGameScene.rotation();
            }
            blackInitialized = false;
            lastScreenRotation = rotation;
        }

        // Rotation, capture mode and the resize flag are set before enqueueScene, so the queued
        // scene carries them.
        titanScene.setRotation(rotation);
        titanScene.setCaptureMode(captureMode.getCaptureMode());
        titanScene.setNeedResize(needResize);

        int code = Pubg.enqueueScene(titanScene);

        // When the native queue refuses the scene, requestBuffer lets the next process() call skip
        // the interval wait; the refused frame is stamped as finished, as below.
        if (code == -1) {
            requestBuffer.set(true);
            lastInferEndTime = System.currentTimeMillis();
            return;
        }

        String identity = titanScene.getIdentity();

        // Until the borders settle, each frame is checked. A first frame with inset (0,0,80,720)
        // only records it; the next frame with the same inset sets blackInitialized and notifies
        // the scenes and the listener. An empty inset never counts, and any mismatch simply
        // becomes the new reference.
        if (!blackInitialized) {
            BlackFrameEvent blackEvent = Pubg.inferBlackFrame(identity);
            Rect insetRect = blackEvent.getCoordinate();
            if (!insetRect.isEmpty()) {
                if (insetRect.left == preInsetRect.left
                        && insetRect.right == preInsetRect.right
                        && insetRect.top == preInsetRect.top
                        && insetRect.bottom == preInsetRect.bottom) {
                    blackInitialized = true;
                    onBlackFrameEvent(blackEvent);
                }
            }
            // Updated on every attempt, so the two matching frames must be consecutive.
            preInsetRect = insetRect;
        }

        // Frames that arrive before the borders settle are not inferred. Releasing the native
        // scene and stamping the end time lets single-scene mode accept the next frame.
        if (!blackInitialized) {
            Pubg.releaseScene(identity);
            lastInferEndTime = System.currentTimeMillis();
            return;
        }

        // Registered before inference starts, so the result callbacks can find the frame in
        // sceneMap.
        sceneMap.put(identity, titanScene);
        Pubg.removeBlackFrame(titanScene.getIdentity());

        // The scene for the last confirmed state tries first, and serial records where the
        // four-scene cycle starts. For example, after Over the frame goes to game-over first and,
        // if that is negative, on to watch-war, hall and in-game. UNKnown starts at the hall like
        // InHALL does.
        if (lastGameState == PubgGameSceneState.UNKnown) {
            currentRoleState = RoleState_None;
            serial = S_1_2_3_4;
            pubgGameHallScene.doInference(titanScene, lastGameState);
        } else if (lastGameState == PubgGameSceneState.InHALL) {
            currentRoleState = RoleState_None;
            serial = S_1_2_3_4;
            pubgGameHallScene.doInference(titanScene, lastGameState);
        } else if (lastGameState == PubgGameSceneState.RunningSmallMap
                || lastGameState == PubgGameSceneState.RunningBigMap
                || lastGameState == PubgGameSceneState.Running) {
            // Running and watch-war frames keep the current role state; the other branches clear
            // it.
            serial = S_2_3_4_1;
            pubgInGameScene.doInference(titanScene, lastGameState);
        } else if (lastGameState == PubgGameSceneState.Over) {
            currentRoleState = RoleState_None;
            serial = S_3_4_1_2;
            pubgGameOverScene.doInference(titanScene, lastGameState);
        } else if (lastGameState == PubgGameSceneState.WatchWar) {
            serial = S_4_1_2_3;
            pubgWatchWarScene.doInference(titanScene, lastGameState);
        }
    }

    @Override
    public synchronized void stop() {
        if (!started.get()) return;
        started.set(false);
        pubgInGameScene.setStarted(false);
        pubgGameHallScene.setStarted(false);
        pubgGameOverScene.setStarted(false);
        pubgWatchWarScene.setStarted(false);
        lastInferEndTime = 0;
        lastInferStartTime = 0;
        // The iterator of ConcurrentHashMap tolerates removal during iteration. When remove()
        // returns null, another thread already took that frame, so it is not released twice here.
        for (String identity : sceneMap.keySet()) {
            TitanScene titanScene = sceneMap.remove(identity);
            if (titanScene != null) {
                Pubg.releaseScene(titanScene.getIdentity());
            }
        }
        sceneMap.clear();
    }

    /**
     * Called on the capturing thread for every frame; true means the frame is accepted. Example:
     * with an interval of 200 ms, a last start at 1000 and now at 1150, 150 < 200, so the frame is
     * skipped unless a buffer request is pending.
     */
    private boolean checkInterval() {
        if (sceneMode == null || !started.get()) {
            return false;
        }

        long interval = System.currentTimeMillis() - lastInferStartTime;

        // a pending buffer request skips the interval wait
        if (!requestBuffer.get() && interval < sceneMode.interval) {
            return false;
        }

        // In single-scene mode only one frame may be in flight; a start time after the last end
        // time means the previous frame has not finished.
        if (sceneMode instanceof SingleSceneMode &&
                lastInferStartTime > lastInferEndTime) {
            return false;
        }
        // The start time is stamped only for accepted frames, so rejected calls do not push the
        // next interval back. An accepted frame uses up a pending buffer request.
        requestBuffer.set(false);
        lastInferStartTime = System.currentTimeMillis();
        return true;
    }

    /**
     * Unlike !isInGame, this excludes UNKnown, so a move from UNKnown to a running state does not
     * reset the in-game scene.
     */
    private boolean isNotInGame(PubgGameSceneState state) {
        return state == PubgGameSceneState.Over
                || state == PubgGameSceneState.InHALL
                || state == PubgGameSceneState.WatchWar;
    }

    /**
     * Prefers the ByteBuffer frame and falls back to the Bitmap. Returns null for a frame that is
     * no longer in sceneMap, and callers then skip the listener call.
     */
    private Triple<Object, Integer, Integer> getSceneImage(
            String str, TitanScene titanScene, String identity) {
        Triple<Object, Integer, Integer> sceneImage = new Triple<>();
        if (titanScene != null) {
            if (titanScene.getByteBuffer() != null) {
                sceneImage.first = titanScene.getByteBuffer();
            } else {
                sceneImage.first = titanScene.getBitmap();
            }
            sceneImage.second = titanScene.getWidth();
            sceneImage.third = titanScene.getHeight();
        } else {
            return null;
        }
        return sceneImage;
    }

    /**
     * Reports the end of state recognition, together with the image of the frame that the given
     * scene is holding.
     */
    private void inferEnd(String str, BaseScene baseScene, PubgGameSceneState gameState) {
        if (pubgSceneEventListener == null) {
            return;
        }
        TitanScene titanScene = baseScene.getTitanScene();
        Triple<Object, Integer, Integer> sceneImage = getSceneImage(
                "inferEnd", titanScene, titanScene.getIdentity());
        if (sceneImage != null) {
            pubgSceneEventListener.onSceneInferEnd(gameState, sceneImage.first,
                    sceneImage.second, sceneImage.third);
        }
    }

    /**
     * Entering a running state from hall, game-over or watch-war resets the in-game scene for a
     * new match; a move between running states keeps it. UNKnown never overwrites lastGameState,
     * so the next frame still starts at the last confirmed scene.
     */
    private void resetState(String str, PubgGameSceneState state) {
        if (isInGame(state) && isNotInGame(lastGameState)) {
            pubgInGameScene.reset();
        }
        if (state != PubgGameSceneState.UNKnown) {
            lastGameState = state;
        }
    }

    /**
     * Passes a frame that one scene rejected to the next scene in the cycle hall, in-game,
     * game-over, watch-war, hall, unless that next scene is where the frame started (the first
     * digit of serial). Example: serial 2341 started at in-game. When watch-war rejects, the hall
     * is tried; when the hall rejects, the lobby callback sees 2341 and ends instead of calling
     * here. Only UNKnown triggers a hand-off.
     */
    public void onStateChanged(BaseScene baseScene, PubgGameSceneState state) {
        if (baseScene instanceof PubgInGameScene) {
            if (state == PubgGameSceneState.UNKnown) {
                if (S_1_2_3_4.equals(serial) || S_2_3_4_1.equals(serial) || S_4_1_2_3.equals(serial)) {
                    pubgGameOverScene.doInference(baseScene.getTitanScene(), lastGameState);
                }
            }
        } else if (baseScene instanceof PubgGameHallScene) {
            if (state == PubgGameSceneState.UNKnown) {
                if (S_1_2_3_4.equals(serial) || S_3_4_1_2.equals(serial) || S_4_1_2_3.equals(serial)) {
                    pubgInGameScene.doInference(baseScene.getTitanScene(), lastGameState);
                }
            }
        } else if (baseScene instanceof PubgGameOverScene) {
            if (state == PubgGameSceneState.UNKnown) {
                if (S_1_2_3_4.equals(serial) || S_2_3_4_1.equals(serial) || S_3_4_1_2.equals(serial)) {
                    pubgWatchWarScene.doInference(baseScene.getTitanScene(), lastGameState);
                }
            }
        } else if (baseScene instanceof PubgWatchWarScene) {
            if (state == PubgGameSceneState.UNKnown) {
                if (S_2_3_4_1.equals(serial) || S_3_4_1_2.equals(serial) || S_4_1_2_3.equals(serial)) {
                    pubgGameHallScene.doInference(baseScene.getTitanScene(), lastGameState);
                }
            }
        }
    }

    /**
     * Synchronized with bufferAvailable() so that a frame is not released while another is being
     * set up. A null identity is ignored. A frame missing from sceneMap, because it was already
     * released, only stamps the end time.
     */
    private synchronized void updateTaskCount(String str, String identity) {
        if (identity == null) {
            return;
        }

        TitanScene titanScene = sceneMap.get(identity);

        if (titanScene == null) {
            lastInferEndTime = System.currentTimeMillis();
            return;
        }

        // A zero count reports the total time, removes and natively releases the frame, and makes
        // all four scenes drop their reference to it. A non-zero count leaves the frame registered
        // for the remaining callbacks.
        if (titanScene.taskCount.get() == 0) {
            lastInferEndTime = System.currentTimeMillis();
            if (pubgSceneEventListener != null) {
                pubgSceneEventListener.onSceneAllTaskEnd(identity,
                        lastInferEndTime - lastInferStartTime);
            }
            titanScene = sceneMap.remove(identity);
            if (titanScene != null) {
                Pubg.releaseScene(titanScene.getIdentity());
            }

            pubgGameHallScene.setTitanScene(null);
            pubgInGameScene.setTitanScene(null);
            pubgGameOverScene.setTitanScene(null);
            pubgWatchWarScene.setTitanScene(null);
        }
    }

    /*------------------------------------------------------------------------------------------*/
    /*                                         Public                                           */
    /*------------------------------------------------------------------------------------------*/

    @Override
    public synchronized void start(final Context context,
                                   final Mode sceneMode) {
        // Ignored when already started or when given null arguments, so a second start() keeps the
        // first configuration.
        if (context == null || sceneMode == null || started.get()) {
            return;
        }

        // Stored before initNativeTemplate(), which loads the template bitmaps through this field.
        this.context = context.getApplicationContext();
        this.sceneMode = sceneMode;
        AppUtils.init(context);

        int screenHeight = AppUtils2.getScreenHeight(context);
        // Only these three heights skip resizing; any other height keeps needResize true and uses
        // the 720 templates.
        if (screenHeight == 720 || screenHeight == 1080 || screenHeight == 1440) {
            needResize = false;
        }
        initNativeTemplate(screenHeight);

        // Each scene gets the running mode, the probability threshold and this object as its
        // result listener; air-line is set only on the in-game scene.
        pubgInGameScene = new PubgInGameScene(context);
        pubgInGameScene.setTFRunningMode(sceneRunningMode);
        pubgInGameScene.setMinProbability(minProbability);
        pubgInGameScene.setPubgEventListener(this);
        pubgInGameScene.setAirLine(enableAirLine);

        pubgGameHallScene = new PubgGameHallScene(context);
        pubgGameHallScene.setTFRunningMode(sceneRunningMode);
        pubgGameHallScene.setMinProbability(minProbability);
        pubgGameHallScene.setPubgEventListener(this);

        pubgGameOverScene = new PubgGameOverScene(context);
        pubgGameOverScene.setTFRunningMode(sceneRunningMode);
        pubgGameOverScene.setMinProbability(minProbability);
        pubgGameOverScene.setPubgEventListener(this);

        pubgWatchWarScene = new PubgWatchWarScene(context);
        pubgWatchWarScene.setTFRunningMode(sceneRunningMode);
        pubgWatchWarScene.setMinProbability(minProbability);
        pubgWatchWarScene.setPubgEventListener(this);

        // started is set last, so checkInterval() accepts no frame before all four scenes exist
        // and are started.
        pubgInGameScene.setStarted(true);
        pubgGameHallScene.setStarted(true);
        pubgGameOverScene.setStarted(true);
        pubgWatchWarScene.setStarted(true);
        started.set(true);
    }

    public void setCaptureMode(CaptureMode captureMode) {
        this.captureMode = captureMode;
    }

    public void setLastScreenRotation(int screenRotation) {
        this.lastScreenRotation = screenRotation;
    }

    @Override
    public void process(final ByteBuffer byteBuffer, final int width, final int height) {
        if (!checkInterval()) {
            return;
        }
        // The scene is built on the caller's thread before hand-off, with an identity taken from
        // the current time; the Bitmap overload builds its scene on the worker thread instead.
        final TitanScene titanScene = PubgScene.create("scene_" + System.currentTimeMillis(),
                byteBuffer, width, height);
        taskThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bufferAvailable(titanScene);
            }
        });
    }

    @Override
    public void process(final Bitmap bitmap) {
        if (!checkInterval()) {
            return;
        }
        taskThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Built inside the task, so the identity's timestamp is taken when the worker
                // runs, not when the frame arrived.
                TitanScene titanScene = PubgScene.create("scene_" + System.currentTimeMillis(), bitmap);
                bufferAvailable(titanScene);
            }
        });
    }

    /**
     * Read only in start(), so it has to be called before start() to take effect.
     */
    public void setTFRunningMode(TFRunningMode sceneRunningMode) {
        this.sceneRunningMode = sceneRunningMode;
    }

    /*------------------------------------------------------------------------------------------*/
    /*                                         JNI                                              */
    /*------------------------------------------------------------------------------------------*/

    private void initNativeTemplate(int h) {
        String locationName;
        String plusName;
        String setName;

        // Picks templates by screen height: 1080 and 1440 get their own files, and every other
        // height falls back to the 720 set.
        if (h == 1080) {
            locationName = "location_1080.bmp";
            plusName = "plus_1080.bmp";
            setName = "set_1080.bmp";
        } else if (h == 1440) {
            locationName = "location_1440.bmp";
            plusName = "plus_1440.bmp";
            setName = "set_1440.bmp";
        } else {
            locationName = "location_720.bmp";
            plusName = "plus_720.bmp";
            setName = "set_720.bmp";
        }

        // The bottom-bar template is always the 720 file, whatever the height.
        Pubg.setTemplate(AppUtils2.loadBitmap(context, "botton_bar720.bmp"),
                AppUtils2.loadBitmap(context, plusName),
                AppUtils2.loadBitmap(context, setName),
                AppUtils2.loadBitmap(context, "dot.bmp"),
                AppUtils2.loadBitmap(context, locationName));
    }


    /*------------------------------------------------------------------------------------------*/
    /*                                      PubgEventListener                                   */
    /*------------------------------------------------------------------------------------------*/

    @Override
    public void onPubgBigMapZoomPoint(PubgBigMapZoomPoint event) {

        // Forwards the zoom point with its frame image, then counts the task as done; most
        // callbacks below follow the same forward-then-count pattern.
        if (pubgSceneEventListener != null) {
            TitanScene titanScene = sceneMap.get(event.getSceneIdentity());
            Triple<Object, Integer, Integer> sceneImage = getSceneImage(
                    "onPubgBigMapZoomPoint", titanScene, event.getSceneIdentity());
            if (sceneImage != null) {
                pubgSceneEventListener.onPubgBigMapZoomPointEnd(event, sceneImage.first,
                        sceneImage.second, sceneImage.third);
            }
        }

        updateTaskCount("onPubgBigMapZoomPoint", event.getSceneIdentity());
    }


    /**
     * Downed-detection results are neither forwarded nor counted against the frame's tasks.
     */
    @Override
    public void onPubgDownedCVEnd(PubgDownedCV event) {

    }

    @Override
    public void onPubgDownedTFEnd(PubgDownedTF event) {

    }

    @Override
    public void onPubgDownedFlagTFEnd(PubgDownedFlagTF event) {

    }

    @Override
    public void onPubgKillCVEnd(PubgKillCV event) {
        if (pubgSceneEventListener != null) {
            TitanScene titanScene = sceneMap.get(event.getSceneIdentity());
            Triple<Object, Integer, Integer> sceneImage = getSceneImage(
                    "onPubgKillCVEnd", titanScene, event.getSceneIdentity());
            if (sceneImage != null) {
                pubgSceneEventListener.onPubgKillCVEnd(
                        event, sceneImage.first, sceneImage.second, sceneImage.third);
            }
        }

        updateTaskCount("onPubgKillCVEnd", event.getSceneIdentity());
    }

    /**
     * Forwarded without a frame image.
     */
    @Override
    public void onPubgKillTFEnd(PubgKillTF event) {
        if (pubgSceneEventListener != null) {
            pubgSceneEventListener.onPubgKillTFEnd(event);
        }

        updateTaskCount("onPubgKillTFEnd", event.getSceneIdentity());
    }

    @Override
    public void onPubgRadarCVEnd(PubgRadarCV event) {
        if (pubgSceneEventListener != null) {
            TitanScene titanScene = sceneMap.get(event.getSceneIdentity());
            Triple<Object, Integer, Integer> sceneImage = getSceneImage(
                    "onPubgRadarCVEnd", titanScene, event.getSceneIdentity());
            if (sceneImage != null) {
                pubgSceneEventListener.onPubgRadarCVEnd(event, sceneImage.first,
                        sceneImage.second, sceneImage.third);
            }
        }

        updateTaskCount("onPubgRadarCVEnd", event.getSceneIdentity());
    }

    @Override
    public void onPubgRadarTFEnd(PubgRadarTF event) {
        if (pubgSceneEventListener != null) {
            TitanScene titanScene = sceneMap.get(event.getSceneIdentity());
            Triple<Object, Integer, Integer> sceneImage = getSceneImage(
                    "onPubgRadarTFEnd", titanScene, event.getSceneIdentity());
            if (sceneImage != null) {
                pubgSceneEventListener.onPubgRadarTFEnd(event, sceneImage.first,
                        sceneImage.second, sceneImage.third);
            }
        }

        updateTaskCount("onPubgRadarTFEnd", event.getSceneIdentity());
    }

    @Override
    public void onPubgSmallMapEnd(PubgSmallMapCV event) {
        if (pubgSceneEventListener != null) {
            TitanScene titanScene = sceneMap.get(event.getSceneIdentity());
            Triple<Object, Integer, Integer> sceneImage = getSceneImage(
                    "onPubgSmallMapEnd", titanScene, event.getSceneIdentity());
            if (sceneImage != null) {
                pubgSceneEventListener.onPubgSmallMapEnd(event, sceneImage.first,
                        sceneImage.second, sceneImage.third);
            }
        }

        // A NONE status changes neither the state nor the task count for this frame here.
        if (event.getStatus() != PubgSmallMapCV.SmallMapState.NONE) {
            // inferEnd runs before resetState, so the listener hears the state while lastGameState
            // still holds the previous one.
            inferEnd("onPubgSmallMapEnd", pubgInGameScene, PubgGameSceneState.RunningSmallMap);
            resetState("onPubgSmallMapEnd", PubgGameSceneState.RunningSmallMap);
            updateTaskCount("onPubgSmallMapEnd", event.getSceneIdentity());
        }
    }

    @Override
    public void onPubgAirLineEnd(PubgAirLine event) {
        // Counts the task before forwarding, unlike the other callbacks; if this was the last
        // task, the frame is already released when the listener runs.
        updateTaskCount("onPubgAirLineEnd", event.getSceneIdentity());

        if (pubgSceneEventListener != null) {
            pubgSceneEventListener.onPubgAirLineEnd(event);
        }
    }

    @Override
    public void onPubgInGameDriver(PubgInGameDrive event) {
        // Only a positive result sets Drive; a negative one leaves the previous role state.
        if (event.isGameDrive()) {
            currentRoleState = RoleState_Drive;
        }
        updateTaskCount("onPubgInGameDriver", event.getSceneIdentity());
    }

    @Override
    public void onPubgInGameArms(PubgInGameArms event) {
        // 0 means shooter and 1 means crawl; any other value clears the role state.
        if (event.getGameArms() == 0) {
            currentRoleState = RoleState_Shooter;
        } else if (event.getGameArms() == 1) {
            currentRoleState = RoleState_Crawl;
        } else {
            currentRoleState = RoleState_None;
        }

        updateTaskCount("onPubgInGameArms", event.getSceneIdentity());
    }

    @Override
    public void onPubgInGameSwim(PubgInGameSwim event) {
        // As with driving, a negative result keeps the previous role state.
        if (event.isGameSwim()) {
            currentRoleState = RoleState_Swim;
        }
        updateTaskCount("onPubgInGameSwim", event.getSceneIdentity());
    }



    @Override
    public void onPubgInGameIconEnd(PubgInGameIcon event) {
        if (pubgSceneEventListener != null) {
            TitanScene titanScene = sceneMap.get(event.getSceneIdentity());
            Triple<Object, Integer, Integer> sceneImage = getSceneImage(
                    "onPubgInGameIconEnd", titanScene, event.getSceneIdentity());
            if (sceneImage != null) {
                pubgSceneEventListener.onPubgInGameIconEnd(event, sceneImage.first,
                        sceneImage.second, sceneImage.third);
            }
        }

        // Only a positive icon result confirms the running state; a negative one neither counts
        // the task nor hands the frame on here.
        if (event.isInGame()) {
            inferEnd("onPubgInGameIconEnd", pubgInGameScene, PubgGameSceneState.Running);
            resetState("onPubgInGameIconEnd", PubgGameSceneState.Running);
            updateTaskCount("onPubgInGameIconEnd", event.getSceneIdentity());
        }
    }

    @Override
    public void onPubgInGameBlood(PubgInGameBlood event) {
        if (pubgSceneEventListener != null) {
            TitanScene titanScene = sceneMap.get(event.getSceneIdentity());
            Triple<Object, Integer, Integer> sceneImage = getSceneImage(
                    "onPubgInGameBlood", titanScene, event.getSceneIdentity());
            if (sceneImage != null) {
                pubgSceneEventListener.onPubgInGameBloodEnd(event,
                        sceneImage.first, sceneImage.second, sceneImage.third);
            }
        }

        // On a negative blood result: if the frame started at game-over (serial 3412), in-game is
        // last in its cycle, so recognition ends with UNKnown; otherwise the frame moves on to the
        // game-over scene.
        if (event.isGameBlood()) {
            inferEnd("onPubgInGameBlood", pubgInGameScene, PubgGameSceneState.Running);
            resetState("onPubgInGameBlood", PubgGameSceneState.Running);
            updateTaskCount("onPubgInGameBlood", event.getSceneIdentity());
        } else {
            if (S_3_4_1_2.equals(serial)) {
                inferEnd("onPubgInGameBlood", pubgInGameScene, PubgGameSceneState.UNKnown);
                resetState("onPubgInGameBlood", PubgGameSceneState.UNKnown);
                updateTaskCount("onPubgInGameBlood", event.getSceneIdentity());
            } else {
                onStateChanged(pubgInGameScene, PubgGameSceneState.UNKnown);
            }
        }
    }

    @Override
    public void onPubgInGameWatchWar(PubgInGameWatchWar event) {
        if (pubgSceneEventListener != null) {
            pubgSceneEventListener.onPubgInGameWatchWarEnd(event);
        }

        // On a negative result: with serial 1234, watch-war is last, so recognition ends as
        // UNKnown; otherwise the frame moves on to the hall scene.
        if (event.isGameWatchWar()) {
            inferEnd("onPubgInGameWatchWar", pubgWatchWarScene, PubgGameSceneState.WatchWar);
            resetState("onPubgInGameWatchWar", PubgGameSceneState.WatchWar);
            updateTaskCount("onPubgInGameWatchWar", event.getSceneIdentity());
        } else {
            if (S_1_2_3_4.equals(serial)) {
                inferEnd("onPubgInGameWatchWar", pubgWatchWarScene, PubgGameSceneState.UNKnown);
                resetState("onPubgInGameWatchWar", PubgGameSceneState.UNKnown);
                updateTaskCount("onPubgInGameWatchWar", event.getSceneIdentity());
            } else {
                onStateChanged(pubgWatchWarScene, PubgGameSceneState.UNKnown);
            }
        }
    }

    @Override
    public void onPubgGameHallEnd(PubgGameHall event) {
        if (pubgSceneEventListener != null) {
            TitanScene titanScene = sceneMap.get(event.getSceneIdentity());
            Triple<Object, Integer, Integer> sceneImage = getSceneImage(
                    "onPubgGameHallEnd", titanScene, event.getSceneIdentity());
            if (sceneImage != null) {
                pubgSceneEventListener.onPubgGameHallEnd(event,
                        sceneImage.first, sceneImage.second, sceneImage.third);
            }
        }

        // Only a positive hall result is handled here; the lobby callback handles the negative
        // case.
        if (event.isGameHall()) {
            inferEnd("onPubgGameHallEnd", pubgGameHallScene, PubgGameSceneState.InHALL);
            resetState("onPubgGameHallEnd", PubgGameSceneState.InHALL);
            updateTaskCount("onPubgGameHallEnd", event.getSceneIdentity());
        }
    }

    @Override
    public void onPubgGameLobby(PubgGameLobby event) {
        if (pubgSceneEventListener != null) {
            TitanScene titanScene = sceneMap.get(event.getSceneIdentity());
            Triple<Object, Integer, Integer> sceneImage = getSceneImage(
                    "onPubgGameLobby", titanScene, event.getSceneIdentity());
            if (sceneImage != null) {
                pubgSceneEventListener.onPubgGameLobbyEnd(event,
                        sceneImage.first, sceneImage.second, sceneImage.third);
            }
        }

        // On a negative result: with serial 2341, the hall is last, so recognition ends; otherwise
        // the frame moves on to the in-game scene.
        if (event.isGameLobby()) {
            inferEnd("onPubgGameLobby", pubgGameHallScene, PubgGameSceneState.InHALL);
            resetState("onPubgGameLobby", PubgGameSceneState.InHALL);
            updateTaskCount("onPubgGameLobby", event.getSceneIdentity());
        } else {
            if (S_2_3_4_1.equals(serial)) {
                inferEnd("onPubgGameLobby", pubgGameHallScene, PubgGameSceneState.UNKnown);
                resetState("onPubgGameLobby", PubgGameSceneState.UNKnown);
                updateTaskCount("onPubgGameLobby", event.getSceneIdentity());
            } else {
                onStateChanged(pubgGameHallScene, PubgGameSceneState.UNKnown);
            }
        }
    }

    @Override
    public void onPubgGameOverEnd(PubgGameOver event) {
        if (pubgSceneEventListener != null) {
            TitanScene titanScene = sceneMap.get(event.getSceneIdentity());
            Triple<Object, Integer, Integer> sceneImage = getSceneImage(
                    "onPubgGameOverEnd", titanScene, event.getSceneIdentity());
            if (sceneImage != null) {
                pubgSceneEventListener.onPubgGameOverEnd(event,
                        sceneImage.first, sceneImage.second, sceneImage.third);
            }
        }

        // A negative game-over result is left to the report callback.
        if (event.isGameOver()) {
            inferEnd("onPubgGameOverEnd", pubgGameOverScene, PubgGameSceneState.Over);
            resetState("onPubgGameOverEnd", PubgGameSceneState.Over);
            updateTaskCount("onPubgGameOverEnd", event.getSceneIdentity());
        }
    }

    @Override
    public void onPubgGameOverReport(PubgGameOverReport event) {
        if (pubgSceneEventListener != null) {
            TitanScene titanScene = sceneMap.get(event.getSceneIdentity());
            Triple<Object, Integer, Integer> sceneImage = getSceneImage(
                    "onPubgGameOverReport", titanScene, event.getSceneIdentity());
            if (sceneImage != null) {
                pubgSceneEventListener.onPubgGameOverReport(event,
                        sceneImage.first, sceneImage.second, sceneImage.third);
            }
        }

        // On a negative result: with serial 4123, game-over is last, so recognition ends;
        // otherwise the frame moves on to the watch-war scene.
        if (event.isReport()) {
            inferEnd("onPubgGameOverReport", pubgGameOverScene, PubgGameSceneState.Over);
            resetState("onPubgGameOverReport", PubgGameSceneState.Over);
            updateTaskCount("onPubgGameOverReport", event.getSceneIdentity());
        } else {
            if (S_4_1_2_3.equals(serial)) {
                inferEnd("onPubgGameOverReport", pubgGameOverScene, PubgGameSceneState.UNKnown);
                resetState("onPubgGameOverReport", PubgGameSceneState.UNKnown);
                updateTaskCount("onPubgGameOverReport", event.getSceneIdentity());
            } else {
                onStateChanged(pubgGameOverScene, PubgGameSceneState.UNKnown);
            }
        }
    }


    @Override
    public void onPubgFrontSightEnd(PubgFrontSight event) {
        if (pubgSceneEventListener != null) {
            pubgSceneEventListener.onPubgFrontSightEnd(event);
        }

        updateTaskCount("onPubgFrontSightEnd", event.getSceneIdentity());
    }

    @Override
    public void onPubgBigMapCVEnd(PubgBigMapCV event) {
        if (pubgSceneEventListener != null) {
            TitanScene titanScene = sceneMap.get(event.getSceneIdentity());
            Triple<Object, Integer, Integer> sceneImage = getSceneImage(
                    "onPubgBigMapCVEnd", titanScene, event.getSceneIdentity());
            if (sceneImage != null) {
                pubgSceneEventListener.onPubgBigMapCVEnd(event, sceneImage.first,
                        sceneImage.second, sceneImage.third);
            }
        }

        // Any big-map state other than NONE confirms RunningBigMap; NONE counts no task here.
        if (event.getBigMapState() != PubgBigMap.BigMapState.NONE) {
            inferEnd("onPubgBigMapCVEnd", pubgInGameScene, PubgGameSceneState.RunningBigMap);
            resetState("onPubgBigMapCVEnd", PubgGameSceneState.RunningBigMap);
            updateTaskCount("onPubgBigMapCVEnd", event.getSceneIdentity());
        }
    }

    @Override
    public void onPubgBigMapTFEnd(PubgBigMapTF event) {
        if (pubgSceneEventListener != null) {
            TitanScene titanScene = sceneMap.get(event.getSceneIdentity());
            Triple<Object, Integer, Integer> sceneImage = getSceneImage(
                    "onPubgBigMapTFEnd", titanScene, event.getSceneIdentity());
            if (sceneImage != null) {
                pubgSceneEventListener.onPubgBigMapTFEnd(event, sceneImage.first,
                        sceneImage.second, sceneImage.third);
            }
        }

        updateTaskCount("onPubgBigMapTFEnd", event.getSceneIdentity());
    }

    @Override
    public void onPubgGamerAngleCVEnd(PubgGamerAngleCV event) {
        if (pubgSceneEventListener != null) {
            pubgSceneEventListener.onPubgGamerAngleEnd(event);
        }

        updateTaskCount("onPubgGamerAngleCVEnd", event.getSceneIdentity());
    }

    @Override
    public void onPubgHasSmallMapEnd(PubgSmallMap event) {
        if (pubgSceneEventListener != null) {
            TitanScene titanScene = sceneMap.get(event.getSceneIdentity());
            Triple<Object, Integer, Integer> sceneImage = getSceneImage(
                    "onPubgHasSmallMapEnd", titanScene, event.getSceneIdentity());
            if (sceneImage != null) {
                pubgSceneEventListener.onPubgHasSmallMap(event,
                        sceneImage.first, sceneImage.second, sceneImage.third);
            }
        }

        updateTaskCount("onPubgHasSmallMapEnd", event.getSceneIdentity());
    }

    @Override
    public void onBlackFrameEvent(BlackFrameEvent event) {
        pubgGameHallScene.setBlackFrameEvent(event);
        pubgInGameScene.setBlackFrameEvent(event);
        pubgGameOverScene.setBlackFrameEvent(event);
        if (pubgSceneEventListener != null) {
            pubgSceneEventListener.onBlackFrameEvent(event);
        }
    }

    /*------------------------------------------------------------------------------------------*/
    /*                                         Setter                                           */
    /*------------------------------------------------------------------------------------------*/

    public void setAirLine(boolean enable) {
        // Kept in a field so that start() can apply it to an in-game scene created later;
        // forwarded at once when the scene already exists.
        enableAirLine = enable;
        if (pubgInGameScene != null) {
            pubgInGameScene.setAirLine(enableAirLine);
        }
    }

    /**
     * Read by start() when it builds the in-game scene.
     */
    public volatile boolean enableAirLine = false;

    public void setPubgSceneEventListener(PubgSceneEventListener sceneEventListener) {
        this.pubgSceneEventListener = sceneEventListener;
    }

    /**
     * Passed to each frame in bufferAvailable(). start() clears it for heights 720, 1080 and 1440,
     * and nothing here sets it back to true.
     */
    public boolean needResize = true;
}
