package app.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.tordabex.pubg.PubgApp;

import app.usage.TopAppDetector;
import app.capture.CaptureHolder;
import app.capture.FrameForwarder;
import app.log.DebugLogger;
import app.billing3.BillingManager;
import app.client.ClientInfoRepository;
import app.client.FrameListener;
import app.client.settings.FloatWindowSettings;
import app.state.AppState;
import assistant.util.CpuInfo;
import assistant.util.DeviceUtils;
import assistant.util.MemoryUtil;
import assistant.util.OrientationNames;
import app.screencapture.mirror.ScreenCapturer;
import app.anchor.detect.AnchorWindowManager;
import app.status.CaptureState;
import util.AppUtils2;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.game.libs.screencapture.GlobalMediaProjectionHolder;
import pubg.assistant.gamepermission.activity.GameCaptureActivity;

/**
 * Listens for app-state changes and drives two handlers that share one loop thread: a heartbeat
 * that polls the foreground app and orientation, and a capture handler that opens, pauses or stops
 * screen capture.
 */
public class GameProcessor implements AppState.StateListener, ScreenCapturer.BitmapSink, ScreenCapturer.ByteBufferSink {

    public final static AtomicInteger threadCounter = new AtomicInteger(1);
    public volatile long loopInterval = 1000;
    public volatile int countdown = 1500;
    public volatile static int number = 0;
    public HandlerThread loopThread = new HandlerThread("game-loop-" + threadCounter.getAndIncrement());
    public CaptureHandler captureHandler;
    public HeartbeatHandler heartbeatHandler;

    public GameProcessor() {
        //init loop thread
        loopThread.start();
        // The app-wide handler posts to the same looper, so its work runs in turn with both
        // handlers below and never alongside them.
        BaseApplication.instance.setHandler(new Handler(loopThread.getLooper()));
        //init loop handlers
        captureHandler = new CaptureHandler(loopThread.getLooper(), capture -> {
            capture.captureMode = 200;
            capture.outputMode = 272;
            // The heartbeat field is read when the listener runs, not when it is built, so the
            // assignment further down has happened by then. It is -1 until the first beat, which
            // gives the slowest rate.
            int deviceLevel = HeartbeatHandler.getDeviceLevel(heartbeatHandler);
            // A higher device level gives faster capture, e.g. level 82 gives 350 ms and anything
            // below 65 gives 550 ms.
            capture.intervalMs = deviceLevel >= 85 ? 300 : (deviceLevel >= 80 ? 350 : (deviceLevel >= 75 ? 400 : (deviceLevel >= 70 ? 450 : (deviceLevel >= 65 ? 500 : 550))));
            capture.addBitmapSink(this);
        });
        heartbeatHandler = new HeartbeatHandler(loopThread.getLooper(), () -> {
            int deviceLevel = HeartbeatHandler.getDeviceLevel(heartbeatHandler);
            // Delay before the next beat, e.g. level 72 gives 2000 ms and anything below 60 gives
            // 2550 ms.
            loopInterval = deviceLevel >= 85 ? 1200 : (deviceLevel >= 80 ? 1400 : (deviceLevel >= 75 ? 1700 : (deviceLevel >= 70 ? 2000 : (deviceLevel >= 65 ? 2300 : (deviceLevel >= 60 ? 2400 : 2550)))));
            return loopInterval;
        }, () -> {
            //如果MediaProjection为空，也会自动重新请求截屏权限
            countdown = AppUtils2.getInt("retry_capture", -1);
            if(BaseApplication.instance.getAppHelper().supported){
                // Waits 5000 ms after the last support change before asking for capture again.
                boolean duration = System.currentTimeMillis() - BaseApplication.instance.getAppHelper().lastChangeTime > 5000;
                boolean mediaProjectionNull = GlobalMediaProjectionHolder.INSTANCE.getMediaProjection() == null;
                if(duration && mediaProjectionNull){
                    //countdown
                    if(countdown>0){
                        // Only the caller that flips the flag launches the request, so one request
                        // is open at a time. The budget drops only on a real launch, e.g. a stored
                        // 3 allows three launches.
                        if(CaptureState.getInstance().captureFlag.compareAndSet(false,true)){
                            countdown --;
                            //cache countdown
                            AppUtils2.putInt("retry_capture",countdown);
                            GameCaptureActivity.launchCapture();
                        }
                    }
                }
            }
            number++;
            //send message
            captureHandler.sendEmptyMessage(CaptureHandler.MSG_OPEN_CAPTURE_CHECK);
            refreshState();
        });
        //load Template file from assets
        Context context = BaseApplication.instance;
        // If loading fails, the properties stay empty and "host" never reads as "true".
        Properties props = new Properties();
        InputStream in;
        try {
            in = context.getAssets().open("templateConfig");
            props.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean input_simulation = "true".equals(props.getProperty("host"));
    }

    public void release() {
        // The cast assumes the engine is a FrameForwarder, the only type this class stores there.
        FrameListener listener = CaptureHolder.getInstance().engine;
        if (listener != null) {
            ((FrameForwarder) listener).release();
        }
        Message msg = heartbeatHandler.obtainMessage();
        msg.what = HeartbeatHandler.MSG_CANCEL;
        msg.sendToTarget();
        captureHandler.sendEmptyMessage(CaptureHandler.MSG_STOP_CAPTURE);
        resetState();
        loopThread.quit();
    }

    public final synchronized void resetState() {

    }

    public final synchronized void refreshState() {
    }

    @Override
    public void update(AppState state, String name, Object value) {
        switch (name) {
            case "orientation":
                Log.v("GameProcessor", "CLQ==" + "AppState---update--ORIENTATION::" + OrientationNames.nameOf(state.orientation));
                // Capture size depends on orientation, so the capture is dropped. The next check
                // finds it null and reopens it 2000 ms later with the new orientation.
                captureHandler.sendEmptyMessage(CaptureHandler.MSG_STOP_CAPTURE);
                resetState();
                AnchorWindowManager.getInstance().ready = false;
                break;
            case "supportApp":
                if (state == null || state.topApp == null || TextUtils.isEmpty(state.topApp)) {
                    break;
                }
                CaptureHolder captureHolder = CaptureHolder.getInstance();
                String topApp = state.topApp;
                FrameListener engine = captureHolder.engine;
                // gamePkg must be non-null here. A listed engine that lost the foreground is
                // paused, and with no break it falls through, so switching to another listed
                // package replaces the engine.
                if (!captureHolder.gamePkg.equals(topApp) && engine != null) {
                    PubgApp.getInstance(((FrameForwarder) engine).context).pausePubgGame();
                    String tag = FrameForwarder.TAG;
                } else if (captureHolder.gamePkg.equals(topApp) && engine != null) {
                    PubgApp.getInstance(((FrameForwarder) captureHolder.engine).context).resumeGame();
                    String tag = FrameForwarder.TAG;
                    BaseApplication.instance.getAppHelper().requestSubscribe();
                    break;
                }

                Context context = captureHolder.context;
                FrameForwarder newEngine;
                // Only these packages get an engine. Any other top app leaves the current engine
                // paused and in place.
                switch (topApp) {
                    case "com.google.android.apps.photos":
                    case "com.huawei.himovie":
                    case "com.sec.android.gallery3d":
                    case "com.tencent.ig":
                    case "com.tencent.tmgp.pubgmhd":
                        Log.e("Template", "start load template by " + topApp + ",current template is: TemplatePubg");
                        newEngine = new FrameForwarder(context, topApp);
                        break;
                    default:
                        newEngine = null;
                }
                if (newEngine != null) {
                    // Each new engine starts a new session id, stored in prefs and in the game
                    // state.
                    String gameId = "game_" + DeviceUtils.generateId();
                    AppUtils2.putString("game_session_id", gameId);
                    BaseApplication.instance.getGameState().setGameSessionId(gameId);
                }

                if (newEngine != null) {
                    // The old engine is released before the swap, so only one engine captures at a
                    // time.
                    if (engine != null) {
                        ((FrameForwarder) engine).release();
                    }
                    captureHolder.engine = newEngine;
                    captureHolder.gamePkg = topApp;
                    ((FrameForwarder) captureHolder.engine).startCapture();
                }
                break;
            case "requestSubscribeState":
                BillingManager.getInstance().refreshPurchases();
                break;
            default:
                break;
        }

    }

    @Override
    public String identifier() {
        return "GameProcessor";
    }

    /**
     * Captured frames go to the engine of the current game session, if there is one.
     */
    @Override
    public void onBitmapAvailable(Bitmap bitmap) {
        FrameListener engine = CaptureHolder.getInstance().engine;
        if (engine != null) {
            engine.pushBitmap(bitmap);
        }
    }

    @Override
    public void onBufferAvailable(ByteBuffer buffer, int width, int height) {
        FrameListener engine = CaptureHolder.getInstance().engine;
        if (engine != null) {
            engine.pushBuffer(buffer, width, height);
        }
    }

    /**
     * Beats reschedule themselves at the end of each run. Both message kinds run on one looper, so
     * a cancel always lands between beats, and removing the queued beat ends the chain.
     */
    public static class HeartbeatHandler extends Handler {
        public static final int MSG_BEAT = 20000;
        public static final int MSG_CANCEL = 10000;
        public final DelayProvider delayProvider;
        public TopAppDetector tracker;
        public Runnable extraTask;

        public volatile int deviceLevel = -1;
        public long createdAt = 0;

        public HeartbeatHandler(Looper loop, DelayProvider delay, Runnable runnable) {
            super(loop);
            delayProvider = delay;
            tracker = new TopAppDetector(BaseApplication.instance);
            extraTask = runnable;
            createdAt = System.currentTimeMillis();
        }

        /**
         * Returns the level cached from CpuInfo.getDeviceLevel(), or -1 before the first beat.
         */
        public static int getDeviceLevel(HeartbeatHandler handler) {
            return handler.deviceLevel;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_BEAT:
                    long now = System.currentTimeMillis();
                    long startTime = createdAt;
                    if (deviceLevel < 0) {
                        deviceLevel = CpuInfo.getDeviceLevel();
                    }
                    // The first beat only stores the timestamp. The event fires once 1800000 ms
                    // (30 × 60 × 1000) have passed, and the timestamp persists across restarts.
                    long lastTimestampIn30Min = AppUtils2.getLong("alive_timestamp_30m");
                    if (lastTimestampIn30Min <= 0) {
                        AppUtils2.putLong("alive_timestamp_30m", System.currentTimeMillis());
                    } else {
                        long duration = System.currentTimeMillis() - lastTimestampIn30Min;
                        if (duration >= 1800000L) {
                            AppUtils2.putLong("alive_timestamp_30m", System.currentTimeMillis());
                            AppUtils2.logEvent("heartbeat_30min", "");
                        }
                    }
                    //beat 6h
                    long lastTimestampIn6H = AppUtils2.getLong("alive_timestamp_6h");
                    if (lastTimestampIn6H <= 0) {
                        AppUtils2.putLong("alive_timestamp_6h", System.currentTimeMillis());
                    } else {
                        long duration = System.currentTimeMillis() - lastTimestampIn6H;
                        // 21600000 ms is 6 × 3600 × 1000.
                        if (duration >= 21600000L) {
                            AppUtils2.putLong("alive_timestamp_6h", System.currentTimeMillis());
                            AppUtils2.logEvent("heartbeat_6h", "");
                        }
                    }
                    //beat 5m  MER
                    BaseApplication context = BaseApplication.instance;
                    long lastMemoryTimeTimestamp = AppUtils2.getLong("alive_keep_mer_timestamp_5m");
                    // memory is reported on the first beat and then at most every 5 minutes
                    boolean collectMemory = true;
                    if (lastMemoryTimeTimestamp <= 0) {
                        AppUtils2.putLong("alive_keep_mer_timestamp_5m", System.currentTimeMillis());
                        DebugLogger.INSTANCE.log("heartbeat..5m....I'a alive mer....000");
                    } else {
                        long duration = System.currentTimeMillis() - lastMemoryTimeTimestamp;
                        // 300000 ms is 5 minutes.
                        if (duration < 300000L) {
                            DebugLogger.INSTANCE.log("heartbeat...5m...I'a alive mer...." + duration);
                            collectMemory = false;
                        }
                    }
                    if (collectMemory) {
                        String[] packagesName = new String[]{"ui", "game", "daemon"};
                        int[] pidArrays = new int[packagesName.length];
                        // A pid that was never stored reads as 0.
                        pidArrays[0] = FloatWindowSettings.preferences.getInt("ui_process_id", 0);
                        pidArrays[1] = FloatWindowSettings.preferences.getInt("game_process_id", 0);
                        pidArrays[2] = FloatWindowSettings.preferences.getInt("daemon_process_id", 0);
                        Map<String, Long> meminfos = MemoryUtil.getProcessMemoryMap(context, pidArrays, packagesName);
                        AppUtils2.putLong("alive_keep_mer_timestamp_5m", System.currentTimeMillis());
                        HashMap<String, Object> eventParams = new HashMap<>();
                        eventParams.put("allMer", MemoryUtil.getTotalMemory(context));
                        eventParams.put("surplusMer", MemoryUtil.getFreeMemory(context));
                        if (meminfos != null) {
                            eventParams.putAll(meminfos);
                        }
                        AppUtils2.logEvent("main_keepalive_meminfo_pubg_igg", eventParams);
                    }
                    String top = tracker.getTopApp();
                    // The device level is re-read whenever setTopApp returns true. "supportApp" is
                    // only sent when the flag actually flips, so listeners hear each transition
                    // once.
                    if (BaseApplication.instance.getAppHelper().setTopApp(top)) {
                        deviceLevel = CpuInfo.getDeviceLevel();
                        AppState appState = BaseApplication.instance.getAppHelper();
                        boolean appSupport = AppUtils2.isSupportedApp(top);
                        if (appState.supported != appSupport) {
                            appState.supported = appSupport;
                            appState.onSupportChanged();
                            appState.notifyListeners("supportApp", Boolean.valueOf(appState.supported));
                        }
                    } else if (BaseApplication.instance.getAppHelper().topAppRefreshPending) {
                        // The flag is cleared first so the forced refresh happens once per
                        // request.
                        BaseApplication.instance.getAppHelper().topAppRefreshPending = false;
                        BaseApplication.instance.getAppHelper().refreshTopApp();
                        AppState appState = BaseApplication.instance.getAppHelper();
                        boolean appSupport = AppUtils2.isSupportedApp(BaseApplication.instance.getAppHelper().topApp);
                        if (appState.supported != appSupport) {
                            appState.supported = appSupport;
                            appState.onSupportChanged();
                            appState.notifyListeners("supportApp", Boolean.valueOf(appState.supported));
                        }
                    }
                    int oldOrientation = BaseApplication.instance.getAppHelper().orientation;
                    int newOrientation = OrientationNames.getOrientation(BaseApplication.instance);
                    if (BaseApplication.instance.getAppHelper().setOrientation(newOrientation)) {
                        if (BaseApplication.instance.getAppHelper().supported) {
                            //In game
                            //statistics
                            HashMap<String, Object> screenEvent = new HashMap<>(1);
                            screenEvent.put("startgamename", BaseApplication.instance.getAppHelper().topApp);
                            screenEvent.put("pre_direction", OrientationNames.nameOf(oldOrientation));
                            screenEvent.put("new_direction", OrientationNames.nameOf(newOrientation));
                            screenEvent.put("gid", String.valueOf(BaseApplication.instance.getGameState().getGameId()));
                            ClientInfoRepository clientInfoRepository = ClientInfoRepository.ClientInfoHolder.INSTANCE;
                            // A source id of 0 is reported as 1.
                            if (clientInfoRepository.sourceId == 0) {
                                clientInfoRepository.sourceId = 1;
                            }
                            screenEvent.put("source_id", String.valueOf(clientInfoRepository.sourceId));
                            AppUtils2.logEvent("main_rotate_screen", screenEvent);

                            // True only for a flip between 0 and 2, e.g. 0→2 or 2→0, not 0→1.
                            boolean baset = oldOrientation == 0 && newOrientation == 2 || (oldOrientation == 2 && newOrientation == 0);
                            if (baset) {
                                HashMap<String, Object> udEvent = new HashMap<>(1);
                                udEvent.put("startgamename", BaseApplication.instance.getAppHelper().topApp);
                                udEvent.put("gid", String.valueOf(BaseApplication.instance.getGameState().getGameId()));
                                ClientInfoRepository udRepository = ClientInfoRepository.ClientInfoHolder.INSTANCE;
                                if (udRepository.sourceId == 0) {
                                    udRepository.sourceId = 1;
                                }
                                udEvent.put("source_id", String.valueOf(udRepository.sourceId));
                                AppUtils2.logEvent("main_rotate_screen_ud", udEvent);
                            }
                            BaseApplication.instance.getGameState().setOritation(OrientationNames.nameOf(newOrientation));
                        }
                    }

                    if (extraTask != null) {
                        // Runs after the top app and orientation are updated, so it sees the
                        // current support state.
                        extraTask.run();
                    }
                    AppUtils2.putBoolean("has_capture_intent", GlobalMediaProjectionHolder.INSTANCE.getMediaProjection() != null);
                    //start next beat
                    msg.getTarget().sendEmptyMessageDelayed(HeartbeatHandler.MSG_BEAT, delayProvider.getDelayMs());
                    break;
                case MSG_CANCEL:
                    removeMessages(HeartbeatHandler.MSG_BEAT);
                    break;
            }
        }
    }

    public interface DelayProvider {
        long getDelayMs();
    }

    /**
     * Owns the single ScreenCapturer. Only this handler's thread creates, pauses or stops it.
     */
    public static class CaptureHandler extends Handler {
        public static final int MSG_OPEN_CAPTURE_DELAY = 20001;
        public static final int MSG_CANCEL = 20002;
        public static final int MSG_STOP_CAPTURE = 20003;
        public static final int MSG_OPEN_CAPTURE_CHECK = 20004;

        public volatile ScreenCapturer capture;
        public CaptureListener listener;

        public CaptureHandler(Looper loop, CaptureListener listener) {
            super(loop);
            this.listener = listener;
        }


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_OPEN_CAPTURE_DELAY:
                    // Opens only when a projection exists and no capture is live. The listener
                    // sets the capture up before start, so its settings apply from the first
                    // frame.
                    if (GlobalMediaProjectionHolder.INSTANCE.getMediaProjection() != null) {
                        if (capture != null) {
                            Log.w("GameProcessor", "CLQ==" + "startNewCapture existed one. ！！！the old  may should be release");
                        } else {
                            capture = new ScreenCapturer(BaseApplication.instance, this, AppUtils2.getScreenWidth(BaseApplication.instance), AppUtils2.getScreenHeight(BaseApplication.instance), BaseApplication.instance.getAppHelper().orientation);
                            if (listener != null) {
                                listener.onCaptureCreated(capture);
                            }
                            capture.start();
                            // Starts paused when the top app is unsupported, so the next check can
                            // resume it without rebuilding.
                            if (!isGameSupported()) {
                                pauseCapture();
                            }
                        }
                    }
                    break;
                case MSG_CANCEL:
                    pauseCapture();
                    break;
                case MSG_STOP_CAPTURE:
                    if (capture != null) {
                        capture.stop();
                        // Cleared so the next check schedules a fresh capture.
                        capture = null;
                    }
                    break;
                case MSG_OPEN_CAPTURE_CHECK:
                    if (capture != null) {
                        // A live capture makes pending opens useless.
                        removeMessages(MSG_OPEN_CAPTURE_DELAY);
                        //判断capture的屏幕配置是否有变化
                        if (ScreenCapturer.isConfigChanged(capture, GlobalMediaProjectionHolder.INSTANCE.getMediaProjection(), AppUtils2.getScreenWidth(BaseApplication.instance), AppUtils2.getScreenHeight(BaseApplication.instance), BaseApplication.instance.getAppHelper().orientation)) {
                            if (capture != null) {
                                capture.stop();
                                // After a stop, the next check sees null and reopens with the new
                                // screen config.
                                capture = null;
                            }
                        } else {
                            if (isGameSupported()) {
                                capture.paused = false;
                                // Only mode 200 drives a frame timer.
                                if (capture.captureMode == 200) {
                                    capture.frameTimer.resume();
                                }
                            } else {
                                pauseCapture();
                            }
                        }
                    } else if (capture == null) {
                        //判断停止抓屏
                        if (isGameSupported()) {
                            // Opens after 2000 ms rather than at once.
                            sendEmptyMessageDelayed(MSG_OPEN_CAPTURE_DELAY, 2000);
                        } else {
                            removeMessages(MSG_OPEN_CAPTURE_DELAY);
                        }
                    }
                    break;
            }
        }

        /**
         * An empty top app counts as unsupported whatever the flag says.
         */
        public final boolean isGameSupported() {
            if (!TextUtils.isEmpty(BaseApplication.instance.getAppHelper().topApp)) {
                //判断是否PUBG
                return BaseApplication.instance.getAppHelper().supported;
            }
            return false;
        }

        public final void pauseCapture() {
            if (capture != null) {
                capture.paused = true;
                if (capture.captureMode == 200) {
                    capture.frameTimer.pause();
                }
            }
        }


        interface CaptureListener {
            void onCaptureCreated(ScreenCapturer capture);
        }
    }
}
