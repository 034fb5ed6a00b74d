package app.resource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.facebook.internal.NativeProtocol;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.anchor.detect.AnchorWindowManager;
import app.game.GameLoopTest;
import app.map.supply.SupplyMapLoader;
import app.screencapture.mirror.ScreenCapturer;
import com.tordabex.pubg.PubgApp;
import com.tordabex.pubg.events.PubgBigMap;
import com.tordabex.pubg.events.PubgBigMapCV;
import com.tordabex.pubg.events.PubgBigMapTF;
import com.tordabex.titan.events.TFLabel;
import pubg.assistant.floatview.util.FloatWindowUtils;
import pubg.assistant.pubg.resource.R;
import pubg.assistant.pubg.resource.component.ShareActivity;
import pubg.assistant.pubg.resource.data.base.PubgDatabase;
import pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity;
import pubg.assistant.pubg.resource.data.entity.SupplyInfoEntity;
import pubg.assistant.pubg.resource.marker.MakerChooseAdapter;

/** The resource map overlay as PubgApp drives it, share to unlock, and the marker image preload. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h400dp-land-mdpi")
public class ResourceMapTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private PubgApp pubg;
    private Process server;
    private ScreenCapturer capture;

    /**
     * The app's start imports supply_pubg.txt (the config server cannot be reached); the game loop opens the capture
     * and starts PubgApp, which preloads the marker images: hot.png is not bundled in assets/img, the image server
     * (stand-in) serves it.
     */
    @Before
    public void startTheGame() throws Exception {
        await(() -> FloatWindowUtils.getFloatingString(app, PrefKeys.appVersionKey, null) != null
                && PubgDatabase.getInstance().getSupplyDao().getGroupsByPkgLike("com.tencent.ig%").size() == 4);
        Files.copy(new File("src/main/assets/img/vehicle.png").toPath(), new File(dir.getRoot(), "hot.png").toPath());
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/StubServer.java", "0",
                dir.getRoot().getPath()).redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        System.setProperty("assistant.assets.url", "http://127.0.0.1:" + line.replaceAll("\\D", ""));
        SupplyMapLoader.fileCache.clear();
        // each test is a fresh process: Robolectric keeps the singletons of earlier tests
        GameLoopTest game = new GameLoopTest();
        game.freshProcess();
        PubgDatabase.getInstance().initialized = false;
        capture = game.openCapture();
        pubg = PubgApp.getInstance(app);
        ShadowLooper.idleMainLooper();
        assertTrue(pubg.mMarkerLogicCenter.ready);
    }

    @After
    public void stop() {
        if (pubg != null) pubg.stop();
        if (server != null) server.destroy();
        System.clearProperty("assistant.assets.url");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The anchor calibration of a letterboxed capture (content 40 px in, 720 px wide), then the recognition's big map: a
     * 324x324 rect at (80,20) of the capture, which is 360x360 at (44,22) of the screen, and its label, the island map.
     */
    private MapOverlayController bigMapSeen() {
        GameLoopTest.deliver(capture, Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888)); // the marker windows go up
        AnchorWindowManager.getInstance().lastDetectTime = System.currentTimeMillis() - 2100; // and stay up over 2 s
        GameLoopTest.deliver(capture, GameLoopTest.calibrationFrame(40, 10, 420, 200, 639, 398));
        PubgBigMapCV map = new PubgBigMapCV();
        map.setBigMapState(PubgBigMap.BigMapState.NORMAL);
        map.setCoordinate(new Rect(80, 20, 404, 344));
        pubg.onPubgBigMapCVEnd(map, null, 0, 0);
        TFLabel label = new TFLabel();
        label.setLabel("pubg island");
        label.setProbability(0.9f);
        PubgBigMapTF event = new PubgBigMapTF();
        event.setLabelList(new TFLabel[]{label});
        pubg.onPubgBigMapTFEnd(event, null, 0, 0);
        ShadowLooper.idleMainLooper();
        return pubg.mMarkerLogicCenter;
    }

    private static List<String> ids(List<SupplyGroupEntity> groups) {
        List<String> ids = new ArrayList<>();
        for (SupplyGroupEntity g : groups) ids.add(g.getId());
        return ids;
    }

    /** Markers handed to the renderer: "x,y wxh" in map-rect pixels. */
    private static List<String> markers(MapOverlayController mc) {
        List<String> out = new ArrayList<>();
        for (SupplyInfoEntity s : mc.floatingView.drawer.supplies) out.add(s.x + "," + s.y + " " + s.w + "x" + s.h);
        return out;
    }

    private MakerChooseAdapter.ViewHolder row(MapOverlayController mc, int position) {
        MakerChooseAdapter adapter = mc.settingView.adapter;
        MakerChooseAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /** A click on a locked group's row; returns what it started (the share screen). */
    private Intent clickLocked(MakerChooseAdapter.ViewHolder row) {
        row.checkBox.performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private ShareActivity shareScreen(Intent intent) {
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void bigMapShowsCheckedGroupsMarkersScaledToTheMapAndThePanelTogglesThem() {
        MapOverlayController mc = bigMapSeen();
        assertEquals("com.tencent.ig.pe", mc.mapId);
        assertEquals(List.of("pe_weapon", "pe_vehicle"), ids(mc.groups));
        // nothing saved yet: the unlocked group and the flight route are checked, the locked one is not
        assertEquals(List.of("pe_weapon", "FLIGHT_ROUTE_ID"), mc.selectedIds);
        // the marker surface over the map's place on the screen, the group panel and the tabs beside it
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        assertTrue(windows.containsAll(List.of(mc.floatingView, mc.settingView, mc.tabView)));
        WindowManager.LayoutParams surface = (WindowManager.LayoutParams) mc.floatingView.getLayoutParams();
        assertEquals(List.of(44, 22, 360, 360), List.of(surface.x, surface.y, surface.width, surface.height));
        // pe_weapon's markers (320,410) and (760,880), 40x40 on the 1440-px reference, at a quarter scale
        assertEquals(List.of("80,102 10x10", "190,220 10x10"), markers(mc));

        MakerChooseAdapter.ViewHolder weapons = row(mc, 0);
        assertTrue(weapons.checkBox.isChecked());
        weapons.checkBox.performClick();
        assertEquals(List.of(), markers(mc));
        weapons.checkBox.performClick();
        assertEquals(List.of("80,102 10x10", "190,220 10x10"), markers(mc));

        mc.settingView.hideAllView.performClick();
        assertEquals(View.GONE, mc.floatingView.getVisibility());
        assertEquals(app.getString(R.string.fw_show_all), mc.settingView.hideAllView.getText().toString());
        mc.settingView.hideAllView.performClick();
        assertEquals(View.VISIBLE, mc.floatingView.getVisibility());
        assertEquals(app.getString(R.string.fw_hide_all), mc.settingView.hideAllView.getText().toString());

        // the population tab: the type "1" group and its marker (700,700) 60x60
        mc.tabView.populationIcon.performClick();
        assertEquals(List.of("pe_hot"), ids(mc.groups));
        assertEquals(List.of("175,175 15x15"), markers(mc));
        mc.tabView.resourceIcon.performClick();
        assertEquals(List.of("pe_weapon", "pe_vehicle"), ids(mc.groups));
        assertEquals(List.of("80,102 10x10", "190,220 10x10"), markers(mc));
    }

    @Test
    public void lockedGroupOpensTheShareScreenAndAConfirmedFacebookShareUnlocksIt() {
        MapOverlayController mc = bigMapSeen();
        MakerChooseAdapter.ViewHolder vehicles = row(mc, 1);
        Intent share = clickLocked(vehicles);
        assertFalse(vehicles.checkBox.isChecked());
        assertFalse(mc.selectedIds.contains("pe_vehicle"));
        assertEquals(View.GONE, mc.settingView.getVisibility());
        assertEquals("showShareView", share.getAction());
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("com.tencent.ig.pe", share.getStringExtra("packageName"));

        ShareActivity activity = shareScreen(share);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        activity.findViewById(R.id.view_facebook).performClick();
        ShadowActivity.IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(dialog);
        Bundle posted = new Bundle();
        posted.putString("postId", "1");
        shadowOf(activity).receiveResult(dialog.intent, Activity.RESULT_OK,
                NativeProtocol.createProtocolResultIntent(dialog.intent, posted, null));

        for (SupplyGroupEntity g : PubgDatabase.getInstance().getSupplyDao().getGroupsByPkgLike("com.tencent.ig%")) {
            assertEquals(g.getId(), 0, g.getLocked());
        }
        // PubgApp heard "unlockResourceMap": the pending group is checked and its marker (1010,600) shows
        assertTrue(mc.selectedIds.contains("pe_vehicle"));
        assertTrue(markers(mc).contains("252,150 10x10"));
        assertEquals(3, markers(mc).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twitterShareSendsTheConfigsTextToTheTwitterApp() throws Exception {
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        shadowOf(app.getPackageManager()).installPackage(twitter);
        ShareActivity activity = shareScreen(clickLocked(row(bigMapSeen(), 1)));
        activity.findViewById(R.id.view_twitter).performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("com.twitter.android", sent.getPackage());
        assertEquals("com.twitter.composer.ComposerActivity", sent.getComponent().getClassName());
        // the first share config's content, then what the code appends to it
        JSONObject config = new JSONObject(new String(Files.readAllBytes(new File("src/main/assets/share_config.txt").toPath())));
        assertEquals(config.getJSONArray("share").getJSONObject(0).getString("content") + " ", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void preloadFetchesMarkerImagesFromAssetsAndTheImageServer() throws Exception {
        await(() -> SupplyMapLoader.fileCache.size() == 3);
        for (String name : new String[]{"weapon.png", "vehicle.png"}) {
            assertArrayEquals(name, Files.readAllBytes(new File("src/main/assets/img/" + name).toPath()),
                    Files.readAllBytes(new File(SupplyMapLoader.fileCache.get(name)).toPath()));
        }
        assertArrayEquals(Files.readAllBytes(new File(dir.getRoot(), "hot.png").toPath()),
                Files.readAllBytes(new File(SupplyMapLoader.fileCache.get("hot.png")).toPath()));
    }
}
