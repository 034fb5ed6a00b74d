package com.valrono.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.client.settings.FloatWindowSettings;
import util.AppUtils2;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromManifestSetsUpItsProcess() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AssistantApp);
        // the main process's start-up work, through the one preference store
        assertEquals(1500, AppUtils2.getInt("retry_capture", 0));
        assertTrue(AppUtils2.getString("app_session_id").startsWith("app_"));
        assertEquals(android.os.Process.myPid(), FloatWindowSettings.preferences.getInt("ui_process_id", -1));
    }
}
