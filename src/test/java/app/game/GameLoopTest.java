package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowUsageStatsManager;

import app.anchor.detect.AnchorResult;
import app.anchor.detect.AnchorWindowManager;
import app.billing3.BillingManager;
import app.capture.CaptureHolder;
import app.capture.FrameForwarder;
import app.screencapture.mirror.ScreenCapturer;
import com.tordabex.pubg.PubgApp;
import com.tordabex.pubg.scene.SceneManager;
import com.valrono.assistant.GameFacade;
import com.valrono.assistant.service.BaseDaemonService;
import com.valrono.assistant.service.DaemonService;
import com.valrono.assistant.service.GameService;
import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.floatview.util.FloatWindowUtils;
import pubg.assistant.game.libs.screencapture.GlobalMediaProjectionHolder;
import pubg.assistant.gamepermission.activity.GameCaptureActivity;
import pubg.assistant.keepalive.R;
import pubg.assistant.keepalive.strategy.singlepixel.SinglePixelActivity;

/** The background services and the game loop, from the running game to frames reaching PubgApp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h400dp-land-mdpi")
public class GameLoopTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Each test is a fresh process: Robolectric keeps singletons from test to test. */
    @Before
    public void freshProcess() {
        BillingManager.instance = null;
        CaptureHolder.instance = null;
        AnchorWindowManager.instance = null;
        PubgApp.instance = null;
        SceneManager.sceneManager = null;
        GlobalMediaProjectionHolder.INSTANCE.mediaProjection = null;
    }

    /** Robolectric's binder for the peer that bindService reaches. */
    private void bindable(BaseDaemonService service) {
        Intent bind = new Intent(app, service.getClass()).setAction(app.getPackageName() + ".DAEMONBIND");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, service.getClass()), service.onBind(null));
    }

    /** Usage access granted and the game moved to the foreground a second ago. */
    private void gameInForeground() {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode("android:get_usage_stats", app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage("com.tencent.ig")
                .setTimeStamp(System.currentTimeMillis() - 1000).setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
    }

    /** GameService's onCreate and its first heartbeat on the game-loop thread. */
    private GameService startGameLoop() {
        GameService service = Robolectric.buildService(GameService.class).create().get();
        shadowOf(GameFacade.INSTANCE.mGameProcessor.loopThread.getLooper()).idle();
        return service;
    }

    @Test
    public void servicesBindEachOtherRunInTheForegroundAndKeepAlive() throws Exception {
        DaemonService daemon = Robolectric.buildService(DaemonService.class).create().get();
        GameService game = Robolectric.buildService(GameService.class).create().get();
        bindable(daemon);
        bindable(game);
        daemon.onStartCommand(new Intent(BaseDaemonService.ACTION_START_FOREGROUND), 0, 1);
        game.onStartCommand(new Intent(BaseDaemonService.ACTION_START_FOREGROUND), 0, 1);
        ShadowLooper.idleMainLooper();

        String title = app.getString(R.string.keepalive_notificatio_title);
        for (BaseDaemonService service : new BaseDaemonService[]{daemon, game}) {
            assertTrue(service.bound);
            assertSame("the peer's messenger", (service == daemon ? game : daemon).messenger, service.remoteMessenger);
            Notification notification = shadowOf(service).getLastForegroundNotification();
            assertEquals(1000, shadowOf(service).getLastForegroundNotificationId());
            assertEquals(title, shadowOf(notification).getContentTitle());
        }

        // MainActivity's keep-alive call: the unique periodic work "a"
        FloatWindowUtils.startKeepAlive(app);
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("a").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        // DaemonService follows the screen: off starts the one-pixel activity, unlocking finishes it
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SinglePixelActivity.class.getName(), started.getComponent().getClassName());
        Activity pixel = Robolectric.buildActivity(SinglePixelActivity.class, started).setup().get();
        assertEquals(1, pixel.getWindow().getAttributes().width);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        assertTrue(pixel.isFinishing());
    }

    @Test
    public void heartbeatFindsTheGameAndBuildsItsEngine() {
        gameInForeground();
        startGameLoop();

        assertEquals("com.tencent.ig", BaseApplication.instance.getAppHelper().topApp);
        assertTrue(BaseApplication.instance.getAppHelper().supported);
        FrameForwarder engine = (FrameForwarder) CaptureHolder.getInstance().engine;
        assertEquals("com.tencent.ig", engine.gamePkg);
        assertEquals("com.tencent.ig", CaptureHolder.getInstance().gamePkg);
    }

    /** An 800x400 black frame with 2x2 calibration squares (#ff00ff) at the given top-left corners. */
    public static Bitmap calibrationFrame(int... xy) {
        Bitmap frame = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        for (int k = 0; k < xy.length; k += 2) {
            for (int d = 0; d < 4; d++) {
                frame.setPixel(xy[k] + d % 2, xy[k + 1] + d / 2, 0xffff00ff);
            }
        }
        return frame;
    }

    /** The game in the foreground and the user's consent: GameService opens the capture that frames are handed to. */
    public ScreenCapturer openCapture() throws Exception {
        gameInForeground();
        GameService service = startGameLoop();
        GameProcessor processor = GameFacade.INSTANCE.mGameProcessor;
        Looper loop = processor.loopThread.getLooper();
        bindable(Robolectric.buildService(DaemonService.class).create().get());

        // the user's consent in GameCaptureActivity reaches GameService as "action_permission_init"
        GameCaptureActivity consent = Robolectric.buildActivity(GameCaptureActivity.class).setup().get();
        Binder token = new Binder();
        token.attachInterface(new IMediaProjection.Default(), IMediaProjection.class.getName());
        Intent data = new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", (IBinder) token);
        Intent request = shadowOf(consent).getNextStartedActivityForResult().intent;
        shadowOf(app).clearStartedServices(); // the game board's guide, started with the engine
        shadowOf(consent).receiveResult(request, Activity.RESULT_OK, data);
        Intent init = shadowOf(app).getNextStartedService();
        assertEquals(GameService.ACTION_PERMISSION_INIT, init.getAction());
        service.onStartCommand(init, 0, 1);
        assertNotNull(GlobalMediaProjectionHolder.INSTANCE.getMediaProjection());

        // the next heartbeat schedules the capture, which opens 2 s later
        for (int i = 0; i < 2; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
            shadowOf(loop).idle();
        }
        ScreenCapturer capture = processor.captureHandler.capture;
        assertFalse(capture.paused);
        assertSame(GlobalMediaProjectionHolder.INSTANCE.getMediaProjection(), capture.projection);
        return capture;
    }

    /** Hands a frame to the capture on the game loop's thread, where its timer hands them. */
    public static void deliver(ScreenCapturer capture, Bitmap frame) {
        Looper loop = GameFacade.INSTANCE.mGameProcessor.loopThread.getLooper();
        new Handler(loop).post(() -> capture.deliver(frame));
        shadowOf(loop).idle();
    }

    @Test
    public void consentOpensTheCaptureWhoseFramesCalibrateAndReachPubgApp() throws Exception {
        ScreenCapturer capture = openCapture();

        // first frame: the marker windows go up; a frame with the squares where they are calibrates
        AnchorWindowManager anchor = AnchorWindowManager.getInstance();
        Bitmap blank = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        deliver(capture, blank);
        assertTrue(anchor.windowsShown);
        Bitmap frame = calibrationFrame(anchor.leftParams.x, anchor.leftParams.y, anchor.centerParams.x,
                anchor.centerParams.y, anchor.rightParams.x, anchor.rightParams.y);
        anchor.lastDetectTime = System.currentTimeMillis() - 2100; // the markers have been up over 2 s
        deliver(capture, frame);
        assertTrue(anchor.ready);
        assertEquals(0, anchor.lastResult.leftOffset);
        assertEquals(0, anchor.lastResult.topOffset);
        assertEquals(1f, anchor.lastResult.scale, 0f);

        // letterboxed capture: content 40 px in, 10 px down, 720 px wide
        anchor.lastDetectTime = System.currentTimeMillis() - 2100;
        AnchorResult shifted = anchor.detectAnchor(calibrationFrame(40, 10, 420, 200, 639, 398));
        assertEquals(40, shifted.leftOffset);
        assertEquals(10, shifted.topOffset);
        assertEquals(800f / 720f, shifted.scale, 0.01f);

        // PubgApp takes a frame every 250 ms; two alike give it the frame's non-black bounds
        SceneManager scenes = SceneManager.getInstance();
        Rect expected = new Rect(0, 0, 680, 400);
        for (int i = 0; i < 1000 && !expected.equals(PubgApp.getInstance(app).mPubgRecognition.availableRect); i++) {
            if (scenes.lastInferEndTime >= scenes.lastInferStartTime && System.currentTimeMillis() - scenes.lastInferStartTime > 250) {
                deliver(capture, frame);
            }
            Thread.sleep(10);
        }
        assertEquals(expected, PubgApp.getInstance(app).mPubgRecognition.availableRect);
    }
}
