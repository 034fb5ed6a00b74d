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
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.map.supply.SupplyMapLoader;
import com.tordabex.pubg.PubgApp;
import com.tordabex.pubg.events.PubgBigMapTF;
import com.tordabex.pubg.scene.SceneManager;
import com.tordabex.titan.events.TFLabel;
import pubg.assistant.floatview.util.FloatWindowUtils;
import pubg.assistant.pubg.resource.R;
import pubg.assistant.pubg.resource.component.ShareActivity;
import pubg.assistant.pubg.resource.data.base.PubgDatabase;
import pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity;
import pubg.assistant.pubg.resource.data.entity.SupplyInfoEntity;
import pubg.assistant.pubg.resource.marker.MakerChooseAdapter;

/** Issue 10: the resource map overlay as PubgApp drives it, share to unlock, and the marker image preload. */
@RunWith(RobolectricTestRunner.class)
public class ResourceMapTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private PubgApp pubg;
    private Process server;

    /** The app's start imports supply_pubg.txt (the config server cannot be reached); PubgApp starts as the game loop starts it. */
    @Before
    public void startPubgApp() throws Exception {
        await(() -> FloatWindowUtils.getFloatingString(app, PrefKeys.appVersionKey, null) != null
                && PubgDatabase.getInstance().getSupplyDao().getGroupsByPkgLike("com.tencent.ig%").size() == 4);
        // each test is a fresh process: Robolectric keeps the singletons of earlier tests
        PubgApp.instance = null;
        SceneManager.sceneManager = null;
        PubgDatabase.getInstance().initialized = false;
        pubg = PubgApp.getInstance(app);
        pubg.start(250);
        ShadowLooper.idleMainLooper();
        assertTrue(pubg.mMarkerLogicCenter.ready);
    }

    @After
    public void stop() {
        if (pubg != null) pubg.stop();
        if (server != null) server.destroy();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The recognition's big-map event for the island map (com.tencent.ig.pe), then the scale of a 720x720 map rect. */
    private MapOverlayController bigMapSeen() {
        TFLabel label = new TFLabel();
        label.setLabel("pubg island");
        label.setProbability(0.9f);
        PubgBigMapTF event = new PubgBigMapTF();
        event.setLabelList(new TFLabel[]{label});
        pubg.onPubgBigMapTFEnd(event, null, 0, 0);
        MapOverlayController mc = pubg.mMarkerLogicCenter;
        mc.floatingView.setScale(720 / 1440f, 720 / 1440f);
        return mc;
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
        // pe_weapon's markers (320,410) and (760,880), 40x40 on the 1440-px reference, at half scale
        assertEquals(List.of("160,205 20x20", "380,440 20x20"), markers(mc));

        MakerChooseAdapter.ViewHolder weapons = row(mc, 0);
        assertTrue(weapons.checkBox.isChecked());
        weapons.checkBox.performClick();
        assertEquals(List.of(), markers(mc));
        weapons.checkBox.performClick();
        assertEquals(List.of("160,205 20x20", "380,440 20x20"), markers(mc));

        mc.settingView.hideAllView.performClick();
        assertEquals(View.GONE, mc.floatingView.getVisibility());
        assertEquals(app.getString(R.string.fw_show_all), mc.settingView.hideAllView.getText().toString());
        mc.settingView.hideAllView.performClick();
        assertEquals(View.VISIBLE, mc.floatingView.getVisibility());
        assertEquals(app.getString(R.string.fw_hide_all), mc.settingView.hideAllView.getText().toString());

        // the population tab: the type "1" group and its marker (700,700) 60x60
        mc.tabView.populationIcon.performClick();
        assertEquals(List.of("pe_hot"), ids(mc.groups));
        assertEquals(List.of("350,350 30x30"), markers(mc));
        mc.tabView.resourceIcon.performClick();
        assertEquals(List.of("pe_weapon", "pe_vehicle"), ids(mc.groups));
        assertEquals(List.of("160,205 20x20", "380,440 20x20"), markers(mc));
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
        assertTrue(markers(mc).contains("505,300 20x20"));
        assertEquals(3, markers(mc).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twitterShareSendsTheTextWithTheTwitterLinkToTheTwitterApp() {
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
        assertEquals("I find loot faster with this resource map for PUBG MOBILE: "
                + "https://play.google.com/store/apps/details?id=com.valrono.assistant"
                + "&referrer=utm_source%3Dshare%26cid%3D900001%26platform%3Dtwitter", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void preloadFetchesMarkerImagesFromAssetsAndTheImageServer() throws Exception {
        // hot.png is not bundled in assets/img: it comes from the image server (stand-in)
        File served = new File(dir.getRoot(), "hot.png");
        Files.copy(new File("src/main/assets/img/vehicle.png").toPath(), served.toPath());
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/StubServer.java", "0",
                dir.getRoot().getPath()).redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        System.setProperty("assistant.assets.url", "http://127.0.0.1:" + line.replaceAll("\\D", ""));
        try {
            SupplyMapLoader.fileCache.clear();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // PubgApp runs its PreloadTask 2 s after start
            await(() -> SupplyMapLoader.fileCache.size() == 3);
        } finally {
            System.clearProperty("assistant.assets.url");
        }
        for (String name : new String[]{"weapon.png", "vehicle.png"}) {
            assertArrayEquals(name, Files.readAllBytes(new File("src/main/assets/img/" + name).toPath()),
                    Files.readAllBytes(new File(SupplyMapLoader.fileCache.get(name)).toPath()));
        }
        assertArrayEquals(Files.readAllBytes(served.toPath()),
                Files.readAllBytes(new File(SupplyMapLoader.fileCache.get("hot.png")).toPath()));
    }
}
