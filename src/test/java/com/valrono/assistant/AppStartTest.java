package com.valrono.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.client.settings.FloatWindowSettings;
import app.state.AppState;
import pubg.assistant.common.app.BaseApplication;
import util.AppUtils2;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromManifestSetsUpItsProcessAndBaseState() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AssistantApp);
        assertSame(app, BaseApplication.instance);
        assertEquals("com.valrono.assistant", app.processName);
        // the main process's start-up work, through the one preference store
        assertEquals(1500, AppUtils2.getInt("retry_capture", 0));
        assertTrue(AppUtils2.getString("app_session_id").startsWith("app_"));
        assertEquals(app.getChannel(), AppUtils2.getString("app_session_id"));
        assertEquals(android.os.Process.myPid(), FloatWindowSettings.preferences.getInt("ui_process_id", -1));

        // app state: listeners hear changes once, and global values land in the values map
        List<String> heard = new ArrayList<>();
        app.getAppHelper().addListener(new AppState.StateListener() {
            @Override public void update(AppState state, String name, Object value) { heard.add(name + "=" + value); }
            @Override public String identifier() { return "test"; }
        });
        assertTrue(app.getAppHelper().setTopApp("com.tencent.ig"));
        assertFalse(app.getAppHelper().setTopApp("com.tencent.ig"));
        BaseApplication.Companion.getInstance().setGlobalValue("isCrossHairOpen", true);
        assertEquals(Boolean.TRUE, app.getAppHelper().values.get("isCrossHairOpen"));
        assertEquals(List.of("topApp=com.tencent.ig", "isCrossHairOpen=true"), heard);

        // game state
        app.getGameState().setGameId("g1");
        assertEquals("g1", BaseApplication.Companion.getInstance().getGameState().getGameId());
    }
}
