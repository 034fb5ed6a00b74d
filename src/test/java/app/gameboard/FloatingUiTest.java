package app.gameboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.assistant.game.floatview.window.ball.PubgFloatBallController;
import app.billing3.BillingManager;
import app.client.settings.FloatWindowSettings;
import app.gameboard.controls.FunctionCardItem;
import cn.jzvd.Jzvd;
import pubg.assistant.crosshair.manager.CrossHairManager;
import pubg.assistant.game.libs.floatview.R;
import pubg.assistant.game.libs.floatview.activity.video.VideoActivity;
import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardCrossHairView;
import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardMinimapHUDView;
import pubg.assistant.game.libs.floatview.pubg_gameboard.PubgGameBoardView;
import pubg.assistant.game.libs.floatview.service.InGameGuideService;
import pubg.assistant.pubg.resource.billing.BillingActivity;
import util.AppUtils2;

/** The in-game floating UI, driven the way PubgApp joins it (showGameBoard, then taps). */
@RunWith(RobolectricTestRunner.class)
public class FloatingUiTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The billing singleton outlives Robolectric's per-test application; start each test unpaid. */
    @Before
    public void unpaid() {
        BillingManager.instance = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** PubgApp.start's call, then a tap (down/up without a drag) on the ball. */
    private PubgFloatBallController showBallAndTap() {
        PubgFloatBallController c = new PubgFloatBallController(app);
        c.showGameBoard();
        idle();
        long t = SystemClock.uptimeMillis();
        c.floatBall.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        c.floatBall.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        return c;
    }

    private Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void ballShowsAndATapOpensTheBoardWithItsThreeCards() {
        PubgFloatBallController c = showBallAndTap();
        assertNotNull(c.floatBall.getParent());
        assertTrue(c.floatBall.isShown());

        PubgGameBoardView board = c.gameBoardView;
        assertNotNull(board.getParent());
        assertEquals(View.VISIBLE, board.getVisibility());
        List<String> titles = new ArrayList<>();
        for (FunctionCardItem card : PubgGameBoardView.getCards(board)) titles.add(card.title);
        assertEquals(List.of(app.getString(R.string.card_name_mimimap_hud),
                app.getString(R.string.card_name_resource_map),
                app.getString(R.string.card_name_crosshair)), titles);
        assertEquals(3, board.tabGrid.getAdapter().getCount());

        // a hidden board still leaves the screen when the game ends
        c.refreshState();
        c.dismissGameBoard();
        idle();
        assertNull(board.getParent());
    }

    @Test
    public void crosshairPanelSavesItsSettingsAndTheOverlayFollows() {
        PubgGameBoardView board = showBallAndTap().gameBoardView;
        board.tabGrid.performItemClick(null, 2, 2);
        GameBoardCrossHairView panel = board.crossHairView;
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("fw_crosshair_skin_2_-65536_100", AppUtils2.getString("crosshair_skin_path"));

        // skin 5, 200 %, green: saved as one path
        panel.skinRadioBtn5.performClick();
        panel.sizeSeekBar.setProgress(170);
        panel.colorPickerListener.onColorChanged(panel.colorPicker, 0xff00ff00);
        assertEquals("fw_crosshair_skin_5_-16711936_200", AppUtils2.getString("crosshair_skin_path"));
        assertEquals("200%", panel.sizeValueText.getText().toString());
        assertEquals(View.VISIBLE, panel.selectDefaultView.getVisibility());
        // the panel's view state comes back through a parcel, as a saved instance state does
        panel.colorPicker.pointX = 30;
        SparseArray<Parcelable> saved = new SparseArray<>();
        panel.saveHierarchyState(saved);
        panel.colorPicker.pointX = 0;
        Parcel parcel = Parcel.obtain();
        parcel.writeSparseArray(saved);
        parcel.setDataPosition(0);
        panel.restoreHierarchyState(parcel.readSparseArray(getClass().getClassLoader(), Parcelable.class));
        parcel.recycle();
        assertEquals(30, panel.colorPicker.pointX);

        // the game loop calibrates (edges 100/60, offset 10) and shows the overlay
        CrossHairManager.setBlackEdgeAndLeftOffset(100, 60, 10, 1f);
        CrossHairManager overlay = CrossHairManager.getInstance(app);
        overlay.showView();
        idle();
        assertTrue(overlay.isShowCrossHair());
        assertNotNull(overlay.crossHairView.getParent());
        assertEquals(pubg.assistant.crosshair.R.drawable.fw_crosshair_skin_5, overlay.crossHairView.resId);
        WindowManager.LayoutParams lp = overlay.crossHairView.getLayoutParams();
        // 200 % of the skin: 200 / 3 * 115 / 100 = 75 dp, square
        assertEquals(AppUtils2.dpToPx(app, 75), lp.width);
        assertEquals(lp.width, lp.height);
        int centreX = (100 + overlay.screenWidth - 60) / 2 - 10;
        assertTrue("x=" + lp.x, Math.abs(lp.x + lp.width / 2 - centreX) <= 1);
        assertTrue("y=" + lp.y, Math.abs(lp.y + lp.height / 2 - overlay.screenHeight / 2) <= 1);

        // reset restores the defaults; the switch turns the crosshair card off
        panel.selectDefaultView.performClick();
        assertEquals("fw_crosshair_skin_2_-65536_100", AppUtils2.getString("crosshair_skin_path"));
        // the overlay of the old skin leaves the screen; the next instance adds its own
        idle();
        assertNull(overlay.crossHairView.getParent());
        assertEquals(View.GONE, panel.selectDefaultView.getVisibility());
        assertTrue(panel.crossHairSwitch.isChecked());
        panel.crossHairSwitch.performClick();
        assertFalse(FloatWindowSettings.getShowCrosshair(true));
        assertFalse(PubgGameBoardView.getCards(board).get(2).selected);
    }

    @Test
    public void radarSwitchIsGatedBySubscriptionAndSubscribeOpensBilling() {
        PubgFloatBallController c = showBallAndTap();
        PubgGameBoardView board = c.gameBoardView;
        GameBoardMinimapHUDView hud = board.minimapHud;
        // unpaid (the billing stand-in buys nothing): state 1, the board opens on the locked radar panel
        assertEquals(1, BillingManager.getInstance().getSubState());
        assertEquals(View.VISIBLE, hud.getVisibility());
        assertEquals(View.GONE, hud.hudSwitch.getVisibility());
        assertEquals(View.VISIBLE, hud.disableIcon.getVisibility());
        assertEquals(app.getString(R.string.free_7day_trial), hud.subscribeButton.getText().toString());
        hud.hudSwitch.performClick();
        assertFalse(hud.isMinimapAvailable());
        assertFalse(PubgGameBoardView.getCards(board).get(0).selected);

        hud.subscribeButton.performClick();
        idle();
        assertEquals(BillingActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals(View.GONE, board.getVisibility());

        // paid (state 0): the switch shows and saves what it is set to
        BillingManager.getInstance().setSubState(0);
        hud.showView();
        assertEquals(View.VISIBLE, hud.hudSwitch.getVisibility());
        assertTrue(hud.hudSwitch.isChecked());
        hud.hudSwitch.performClick();
        assertFalse(FloatWindowSettings.getShowRadar(true));
        assertFalse(PubgGameBoardView.getCards(board).get(0).selected);
    }

    @Test
    public void startPayPromptTrialButtonOpensBilling() {
        PubgFloatBallController c = new PubgFloatBallController(app);
        c.showGameBoard();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(c.startPay);
        assertTrue(c.startPay.isShown());

        c.startPay.findViewById(R.id.bug_vip).performClick();
        assertEquals(BillingActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertFalse(c.startPay.isShown());
        assertTrue(c.lastStartTime > 0);
    }

    @Test
    public void firstGameStartsTheGuideServiceWhichShowsTheLoadingGuide() {
        new PubgFloatBallController(app).showGameBoard();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(InGameGuideService.class.getName(), start.getComponent().getClassName());
        new PubgFloatBallController(app).showGameBoard();
        assertNull(shadowOf(app).getNextStartedService());

        InGameGuideService service = Robolectric.buildService(InGameGuideService.class, start)
                .create().startCommand(0, 1).get();
        idle();
        assertNotNull(service.loadingGuide);
        assertTrue(service.loadingGuide.isShown());
    }

    @Test
    public void videoActivityPlaysTheGivenFileAndCloseFinishesIt() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        video.deleteOnExit();
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class,
                new Intent(app, VideoActivity.class).putExtra("path", video.getPath())).setup().get();
        assertEquals(video.getPath(), activity.videoPlayer.jzDataSource.getCurrentUrl());
        assertSame(activity.videoPlayer, Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_PREPARING, activity.videoPlayer.state);

        activity.findViewById(R.id.close_view).performClick();
        assertTrue(activity.isFinishing());
        assertNull(activity.videoPlayer);
    }
}
