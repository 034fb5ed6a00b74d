package com.valrono.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import pubg.assistant.gamepermission.activity.GameCaptureActivity;

/** Given an app id, the Application's start starts the crash SDK, and the app's caught exceptions reach it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CrashReportingTest.WithCrashAppId.class)
public class CrashReportingTest {
    /** The manifest's Application, started with the app id setting given (as the start command's -Dassistant.crash.appid). */
    public static class WithCrashAppId extends AssistantApp {
        @Override
        protected void attachBaseContext(Context base) {
            System.setProperty("assistant.crash.appid", "test-app-id");
            super.attachBaseContext(base);
        }
    }

    @After
    public void clearSetting() {
        System.clearProperty("assistant.crash.appid");
    }

    /** The crash records the SDK keeps until it can send them (its database's crash table). */
    private static long keptCrashes(Application app) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("bugly_db_").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.queryNumEntries(db, "t_cr");
        } finally {
            db.close();
        }
    }

    @Test
    public void theCaptureScreensCaughtExceptionReachesTheStartedCrashSdk() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("test-app-id", CrashReport.getAppID());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("com.tencent.bugly"));
        assertEquals(0, keptCrashes(app));

        // a device with no screen-capture service: the capture screen's NPE is caught and handed to the SDK
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).removeSystemService(Context.MEDIA_PROJECTION_SERVICE);
        GameCaptureActivity activity = Robolectric.buildActivity(GameCaptureActivity.class).setup().get();
        for (int i = 0; i < 100 && keptCrashes(app) == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, keptCrashes(app));
        // the full-screen capture screen does not stay open over the game
        assertTrue(activity.isFinishing());
    }
}
