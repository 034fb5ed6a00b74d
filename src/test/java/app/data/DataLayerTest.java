package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.map.supply.SupplyMapLoader;
import app.resource.PrefKeys;
import pubg.assistant.floatview.util.FloatWindowUtils;
import app.report.ReportManager;
import app.report.dao.ReporterDaoImpl;
import pubg.assistant.libreport.database.base.AppDatabase;
import pubg.assistant.libreport.database.entity.ReporterEntity;
import pubg.assistant.pubg.resource.data.base.PubgDatabase;

/** Supply data import and reporting, against the server stand-in (stubs/server) on this machine. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private Process server;

    @After
    public void stopServer() {
        if (server != null) server.destroy();
    }

    private String startServer() throws Exception {
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/StubServer.java", "0",
                dir.getRoot().getPath()).redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        return "http://127.0.0.1:" + line.replaceAll("\\D", "");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    private static long testEvents(ReporterDaoImpl dao) {
        return dao.getLatest(50).stream().filter(row -> row.reporterJson.contains("test_event")).count();
    }

    /** The start's import is done once it has recorded the app version it imported for. */
    private static void awaitStartImport() throws InterruptedException {
        await(() -> FloatWindowUtils.getFloatingString(RuntimeEnvironment.getApplication(), PrefKeys.appVersionKey, null) != null);
    }

    private static int groups() {
        return PubgDatabase.getInstance().getSupplyDao().getGroupsByPkgLike("com.tencent.ig%").size();
    }

    @Test
    public void startImportsBundledSupplyDataWhenTheConfigServerDoesNotAnswer() throws Exception {
        // the Application asked https://cfg.example at start; it cannot be reached, so the bundled file is read
        awaitStartImport();
        assertEquals(4, groups());
        assertEquals(2, PubgDatabase.getInstance().getSupplyDao().getGroupsByPkgAndType("com.tencent.ig.pe", "0").size());
    }

    @Test
    public void newerRemoteConfigReplacesTheStoredGroups() throws Exception {
        awaitStartImport();
        assertEquals(4, groups());
        JSONObject config = SupplyMapLoader.parseJsonObject("supply_pubg.txt");
        JSONObject map = config.getJSONArray("map").getJSONObject(0).put("version", 2);
        map.getJSONArray("group").put(new JSONObject(map.getJSONArray("group").getJSONObject(0).toString()).put("id", "pe_extra"));
        // an entry with no groups is skipped; the other entries' groups are still stored
        config.getJSONArray("map").put(new JSONObject().put("group", new JSONArray()));
        File file = new File(dir.getRoot(), "900106/pubg_supply");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("assistant.config.url", startServer() + "/");
        try {
            SupplyMapLoader.requestSupplyData();
            await(() -> groups() == 5);
        } finally {
            System.clearProperty("assistant.config.url");
        }
    }

    @Test
    public void eventsAreStoredThenUploadedInOneBatchAndDeleted() throws Exception {
        System.setProperty("assistant.report.url", startServer() + "/v2");
        // the database outlives each test's application: start from the empty queue a new install has
        AppDatabase.instance.clearAllTables();
        try {
            ReporterDaoImpl dao = (ReporterDaoImpl) AppDatabase.instance.reporterDao();
            File upload = new File(dir.getRoot(), "posted.txt");
            // the insert that comes once 20 have gone in (the app's own events count too) sends the stored batch first
            for (int i = 0; i < 30 && !upload.exists(); i++) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("n", i);
                ReportManager.InstanceHolder.instance.report("test_event", params);
                int stored = i + 1;
                await(() -> testEvents(dao) == stored || upload.exists());
            }
            await(() -> testEvents(dao) == 1);
            String posted = new String(Files.readAllBytes(upload.toPath()), StandardCharsets.UTF_8);
            assertTrue(posted.startsWith("/v2\t"));
            assertTrue(posted.contains("test_event"));
        } finally {
            System.clearProperty("assistant.report.url");
        }
    }

    @Test
    public void aMalformedStoredEventDoesNotHoldBackTheValidOnesAfterIt() throws Exception {
        System.setProperty("assistant.report.url", startServer() + "/v2");
        AppDatabase.instance.clearAllTables();
        try {
            ReporterDaoImpl dao = (ReporterDaoImpl) AppDatabase.instance.reporterDao();
            ReporterEntity broken = new ReporterEntity();
            broken.reporterJson = "{broken";
            broken.createTime = 1;
            ReporterEntity valid = new ReporterEntity();
            valid.reporterJson = "{\"type\":\"test_event\"}";
            valid.createTime = 2;
            dao.insertionAdapter.insert(broken);
            dao.insertionAdapter.insert(valid);
            Application app = RuntimeEnvironment.getApplication();
            app.getContentResolver().call(Uri.parse("content://" + app.getPackageName() + ".OZreporter"), "DB_METHOD_FLUSH", null, new Bundle());
            await(() -> testEvents(dao) == 0);
            String posted = new String(Files.readAllBytes(new File(dir.getRoot(), "posted.txt").toPath()), StandardCharsets.UTF_8);
            assertTrue(posted.contains("test_event"));
        } finally {
            System.clearProperty("assistant.report.url");
        }
    }
}
