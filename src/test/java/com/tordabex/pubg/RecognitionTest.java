package com.tordabex.pubg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.billing3.BillingManager;
import com.tordabex.pubg.events.PubgGameOver;
import com.tordabex.pubg.events.PubgRadarElementTF;
import com.tordabex.pubg.events.PubgRadarTF;
import com.tordabex.pubg.events.PubgSmallMapCV;
import com.tordabex.pubg.radar.views.TagView;
import com.tordabex.pubg.scene.SceneManager;
import com.tordabex.titan.events.BlackFrameEvent;
import com.tordabex.titan.events.TFLabel;

/** Frames through the engine (native stand-in) to PubgApp, and PubgApp's reactions to the scene events. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
    private static final int W = 240, H = 108;
    /** the frame's content: columns 10..224 are lit, the sides are a black letterbox */
    private static final Rect CONTENT = new Rect(10, 0, 225, H);

    private final Application app = RuntimeEnvironment.getApplication();

    /** Each test is a fresh process: Robolectric keeps the singletons of earlier tests. */
    @Before
    @After
    public void freshProcess() {
        if (PubgApp.instance != null) PubgApp.instance.stop();
        PubgApp.instance = null;
        SceneManager.sceneManager = null;
        BillingManager.instance = null;
    }

    private static Bitmap letterboxed() {
        Bitmap b = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLACK);
        for (int y = 0; y < H; y++)
            for (int x = CONTENT.left; x < CONTENT.right; x++) b.setPixel(x, y, Color.rgb(90, 120, 60));
        return b;
    }

    /** The frame as screen capture hands it over: RGBA_8888 bytes. */
    private static ByteBuffer asBuffer(Bitmap b) {
        ByteBuffer buf = ByteBuffer.allocateDirect(W * H * 4);
        for (int y = 0; y < H; y++)
            for (int x = 0; x < W; x++) {
                int c = b.getPixel(x, y);
                buf.put((byte) Color.red(c)).put((byte) Color.green(c)).put((byte) Color.blue(c)).put((byte) Color.alpha(c));
            }
        buf.rewind();
        return buf;
    }

    /** Frames are worked on the engine's own threads: wait (on the clock too) until it has happened. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void letterboxedFramesGivePubgAppTheContentRect() throws Exception {
        PubgApp pubg = PubgApp.getInstance(app);
        pubg.start(50);
        SceneManager scenes = SceneManager.getInstance();
        // a bitmap frame: the engine measures its non-black bounds; one frame alone is not trusted
        pubg.onBitmapAvailable(letterboxed());
        await(() -> CONTENT.equals(scenes.preInsetRect));
        assertTrue(pubg.mPubgRecognition.availableRect.isEmpty());
        // the same picture as a ByteBuffer frame: two alike in a row give PubgApp the rect
        ByteBuffer frame = asBuffer(letterboxed());
        await(() -> {
            pubg.onBufferAvailable(frame, W, H);
            return CONTENT.equals(pubg.mPubgRecognition.availableRect);
        });
        assertTrue(scenes.blackInitialized);
    }

    @Test
    public void refusedFrameLetsTheNextFrameThroughOnceThenTheIntervalHolds() throws Exception {
        PubgApp pubg = PubgApp.getInstance(app);
        pubg.start(60_000);
        SceneManager scenes = SceneManager.getInstance();
        // a frame the engine cannot take (buffer too short for its size) is refused
        pubg.onBufferAvailable(ByteBuffer.allocateDirect(16), W, H);
        await(() -> scenes.requestBuffer.get());
        // the next frame goes in at once, inside the minute's interval
        ByteBuffer frame = asBuffer(letterboxed());
        pubg.onBufferAvailable(frame, W, H);
        await(() -> CONTENT.equals(scenes.preInsetRect) && scenes.lastInferEndTime >= scenes.lastInferStartTime);
        assertFalse(scenes.requestBuffer.get());
        // ...and the interval is back: a third frame within the minute is not taken
        long accepted = scenes.lastInferStartTime;
        pubg.onBufferAvailable(frame, W, H);
        assertEquals(accepted, scenes.lastInferStartTime);
    }

    private static PubgSmallMapCV smallMap() {
        PubgSmallMapCV small = new PubgSmallMapCV();
        small.setStatus(PubgSmallMapCV.SmallMapState.NORMAL);
        small.setCoordinate(new Rect(1900, 20, 2300, 420));
        return small;
    }

    private static PubgRadarTF footsteps() {
        TFLabel label = new TFLabel();
        label.setLabel("pgradarfoot");
        label.setProbability(0.9f);
        PubgRadarElementTF element = new PubgRadarElementTF();
        element.setAngle(120);
        element.setFarNear(0.8f);
        element.setLabelList(new TFLabel[]{label});
        PubgRadarTF radar = new PubgRadarTF();
        radar.setElementList(new PubgRadarElementTF[]{element});
        return radar;
    }

    /** As the engine reports a game: letterbox, small map on screen, one radar element. */
    private static void inGameWithFootsteps(PubgApp pubg) {
        BlackFrameEvent black = new BlackFrameEvent();
        black.coordinate = new Rect(60, 0, 2340, 1080);
        black.imageWidth = 2400;
        pubg.onBlackFrameEvent(black);
        pubg.onPubgSmallMapEnd(smallMap(), null, 0, 0);
        pubg.onPubgRadarTFEnd(footsteps(), null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void radarShowsTagsForSubscribersOnly() {
        // the billing stand-in answers unpaid (state 1): the radar stays closed
        assertEquals(1, BillingManager.getInstance().getSubState());
        PubgApp pubg = PubgApp.getInstance(app);
        assertFalse(pubg.isRadarOpen);
        inGameWithFootsteps(pubg);
        assertFalse(pubg.mRadarView.isShowRadar());
        assertTrue(pubg.mRadarView.mView.mOldViewList.isEmpty());

        // subscribed (state 0): on the game's resume the radar opens and shows the footsteps
        BillingManager.getInstance().setSubState(0);
        pubg.resumeGame();
        assertTrue(pubg.isRadarOpen);
        inGameWithFootsteps(pubg);
        assertTrue(pubg.mRadarView.isShowRadar());
        assertEquals(1, pubg.mRadarView.mView.mOldViewList.size());
        TagView tag = pubg.mRadarView.mView.mOldViewList.get(0);
        assertEquals("foot", tag.getRecognition().getTitle());
        assertEquals(new Rect(60, 0, 2340, 1080), pubg.mPubgRecognition.availableRect);
    }

    @Test
    public void gameOverStopsTheGameAndShowsTheEndPayPrompt() {
        PubgApp pubg = PubgApp.getInstance(app);
        pubg.lastState = PubgGameState.Running;
        pubg.gameViewState = 1 << 2;
        PubgGameOver over = new PubgGameOver();
        over.setGameOver(true);
        pubg.onPubgGameOverEnd(over, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PubgGameState.Stop, pubg.lastState);
        assertEquals(0, pubg.gameViewState);
        assertTrue(pubg.pubgViewController.endPay.isShown());
    }
}
