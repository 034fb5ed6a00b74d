package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import com.valrono.assistant.activity.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import app.status.CaptureState;
import permission.flow.PermissionFlowManager;
import pubg.assistant.bizpermission.R;
import pubg.assistant.bizpermission.activity.PermissionExplainActivity;
import pubg.assistant.bizpermission.activity.PermissionFlowCaptureActivity;
import pubg.assistant.bizpermission.activity.PermissionFlowOverlayActivity;
import pubg.assistant.bizpermission.animation.MainPermissionGuideFirstActivity;
import pubg.assistant.bizpermission.animation.MainPermissionGuideSecondActivity;
import pubg.assistant.bizpermission.service.PermissionFlowService;
import util.AppUtils2;

/** The main screen's start button walks the permission steps, then launches the game. */
@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {
    static final String GAME = "com.tencent.ig";
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the game is installed and has a launcher activity
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        shadowOf(app.getPackageManager()).installPackage(game);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = GAME;
        launcher.activityInfo.name = GAME + ".SplashActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(GAME), launcher);
        // nothing granted (CaptureState is process-wide, so it is cleared for each test)
        CaptureState.getInstance().captureIntent = null;
        CaptureState.getInstance().overlayGrantReported = false;
        grant(false, false, false);
    }

    void grant(boolean consent, boolean overlay, boolean usage) {
        if (consent) CaptureState.getInstance().captureIntent = new Intent("consent");
        ShadowSettings.setCanDrawOverlays(overlay);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, app.getPackageName(),
                usage ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** The user taps the main screen's start button. */
    void pressStart() {
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.start_fab).performClick();
        runServices();
    }

    /** Robolectric does not run started services: each started PermissionFlowService intent is handed in. */
    void runServices() {
        for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
            if (PermissionFlowService.class.getName().equals(s.getComponent().getClassName())) {
                Robolectric.buildService(PermissionFlowService.class, s).create().startCommand(0, 1);
            }
        }
    }

    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        runServices();
    }

    /** The next activity started with this class, package or action, skipping others (e.g. the splash guide). */
    Intent started(String name) {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (name.equals(i.getAction()) || i.getComponent() != null && (name.equals(i.getComponent().getClassName())
                    || name.equals(i.getComponent().getPackageName()))) return i;
        }
        return null;
    }

    /** Shows the step screen the flow started, as the system would. */
    <T extends Activity> ActivityController<T> show(Class<T> step) {
        Intent i = started(step.getName());
        assertNotNull(step.getSimpleName() + " shown", i);
        ActivityController<T> c = Robolectric.buildActivity(step, i).setup();
        idle(100);
        return c;
    }

    void back(Activity a) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(100);
    }

    @Test
    public void nothingGranted_startShowsTheFirstGuide() {
        pressStart();
        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals(MainPermissionGuideFirstActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("hint-first", first.getStringExtra("permission_name"));
    }

    @Test
    public void allGranted_flowEndsByLaunchingTheGame() {
        grant(true, true, true);
        pressStart();
        Intent game = started(GAME);
        assertNotNull("game launched", game);
        assertEquals(GAME + ".SplashActivity", game.getComponent().getClassName());
        assertTrue(PermissionFlowManager.PermissionFlowHolder.instance.pendingItems.isEmpty());
        assertTrue("capture consent handed on", AppUtils2.getBoolean("has_capture_intent"));
    }

    @Test
    public void firstGuideShowsOncePerInstall() {
        pressStart();
        show(MainPermissionGuideFirstActivity.class);
        pressStart();   // next time: straight to the capture consent
        show(PermissionFlowCaptureActivity.class);
    }

    @Test
    public void overlaySeenGrantedOnTheSettingsPage_flowGoesOnToTheGame() {
        AppUtils2.putBoolean("permission_alert", false);
        grant(true, false, true);
        pressStart();
        ActivityController<PermissionFlowOverlayActivity> step = show(PermissionFlowOverlayActivity.class);
        assertNotNull("settings page asked", started(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        // the user grants it there; the service's check sees it and brings the step back
        ShadowSettings.setCanDrawOverlays(true);
        idle(1000);
        Intent back = started(PermissionFlowOverlayActivity.class.getName());
        assertNotNull(back);
        step.newIntent(back);
        idle(100);
        assertTrue(step.get().isFinishing());
        assertNotNull("game launched", started(GAME));
    }

    /** Consent refused twice brings the explain screen: close ends the flow, grant goes on. */
    @Test
    public void explainScreen_closeCancelsTheRest_grantGoesOn() {
        AppUtils2.putBoolean("permission_alert", false);
        grant(false, true, true);
        walkToExplain().findViewById(R.id.close_view).performClick();
        idle(100);
        assertTrue(PermissionFlowManager.PermissionFlowHolder.instance.pendingItems.isEmpty());
        assertNotNull("back on the main screen", started(MainActivity.class.getName()));

        walkToExplain().findViewById(R.id.grant_view).performClick();
        idle(100);
        show(PermissionFlowCaptureActivity.class);   // the third round's capture step
    }

    Activity walkToExplain() {
        pressStart();
        back(show(PermissionFlowCaptureActivity.class).get());
        MainPermissionGuideSecondActivity guide = show(MainPermissionGuideSecondActivity.class).get();
        guide.findViewById(R.id.ry_main_permission_second_guide).performClick();
        guide.findViewById(R.id.ry_main_permission_second_guide).performClick();
        idle(1000);
        back(show(PermissionFlowCaptureActivity.class).get());
        return show(PermissionExplainActivity.class).get();
    }
}
