package pubg.assistant.bizpermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.status.CaptureState;
import permission.flow.BooleanCallback;
import permission.flow.PermissionFlowManager;
import pubg.assistant.bizpermission.activity.PermissionAccessibilityActivity;
import pubg.assistant.bizpermission.activity.PermissionAccessibilityHelperActivity;
import pubg.assistant.bizpermission.activity.PermissionDialogActivity;
import pubg.assistant.bizpermission.animation.PermissionAdditionalGuideActivity;
import pubg.assistant.bizpermission.animation.PermissionGuideActivity;
import pubg.assistant.bizpermission.service.FilterService;
import pubg.assistant.bizpermission.service.PermissionAccessibilityService;
import pubg.assistant.bizpermission.service.PermissionFlowService;
import pubg.assistant.gamepermission.activity.GameWriteExternActivity;
import util.AppUtils2;

/** The permission screens outside the main flow, each started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreensTest {
    Application app;
    BooleanCallback savedCallback;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        savedCallback = PermissionFlowManager.PermissionFlowHolder.instance.resultCallback;
        // the manager outlives each test's application: no step of an earlier run is left queued
        PermissionFlowManager.PermissionFlowHolder.instance.pendingItems.clear();
        PermissionFlowManager.PermissionFlowHolder.instance.currentItem = null;
        CaptureState.getInstance().captureIntent = null;
        PermissionAccessibilityService.enabled = false;
        ShadowSettings.setCanDrawOverlays(false);
        usage(AppOpsManager.MODE_IGNORED);
    }

    @After
    public void tearDown() {
        PermissionFlowManager.PermissionFlowHolder.instance.resultCallback = savedCallback;
        PermissionAccessibilityService.enabled = false;
    }

    void usage(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void dialogShowsItsMessage_buttonReportsTheStepDoneAndCloses() {
        Intent i = new Intent(app, PermissionDialogActivity.class).putExtra("msg", "Allow it").putExtra("permission_name", "retry");
        PermissionDialogActivity a = Robolectric.buildActivity(PermissionDialogActivity.class, i).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Allow it", ((TextView) dialog.findViewById(R.id.home_permission_dialog_msg)).getText().toString());
        assertEquals("Got it", ((TextView) dialog.findViewById(R.id.home_permission_dialog_post_btn)).getText().toString());
        dialog.findViewById(R.id.home_permission_dialog_post_btn).performClick();
        assertTrue(a.isFinishing());
        Intent done = shadowOf(app).getNextStartedService();
        assertEquals(PermissionFlowService.class.getName(), done.getComponent().getClassName());
        assertEquals("permission_flow_done", done.getAction());
        assertEquals("retry", done.getStringExtra("permission_name"));
    }

    /** Granted (Robolectric grants what the manifest asks): the flow goes on at once; else it asks first. */
    @Test
    public void writeExternAsksForStorage_andHandsTheResultToTheFlow() {
        List<Boolean> results = new ArrayList<>();
        PermissionFlowManager.PermissionFlowHolder.instance.resultCallback = results::add;
        assertTrue(Robolectric.buildActivity(GameWriteExternActivity.class).setup().get().isFinishing());
        assertEquals("the flow went on", 1, results.size());

        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions = new String[0];
        GameWriteExternActivity a = Robolectric.buildActivity(GameWriteExternActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        assertFalse(a.isFinishing());
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(a.isFinishing());
        assertEquals("the flow went on", 2, results.size());
    }

    /** Overlay settings, FilterService's float view, screen-capture consent, usage settings, then done. */
    @Test
    public void accessibilityHelperChain_overlayThenCaptureThenUsage() {
        ActivityController<PermissionAccessibilityHelperActivity> c = Robolectric.buildActivity(PermissionAccessibilityHelperActivity.class).setup();
        PermissionAccessibilityHelperActivity a = c.get();
        assertTrue(AppUtils2.getBoolean("additional_helper_start"));
        ShadowActivity.IntentForResult overlay = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());

        ShadowSettings.setCanDrawOverlays(true);   // granted on the settings page
        shadowOf(a).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        Intent filter = shadowOf(app).getNextStartedService();
        assertEquals(FilterService.class.getName(), filter.getComponent().getClassName());
        // the overlay service shows its float view, and takes it down after 15 s
        ServiceController<FilterService> s = Robolectric.buildService(FilterService.class, filter).create().startCommand(0, 1);
        assertTrue(s.get().floatView.isAttachedToWindow());
        idle(1500);   // the chain goes on; the float view's progress text shows after 1 s
        assertEquals(View.VISIBLE, s.get().floatView.loadingTextView.getVisibility());

        ShadowActivity.IntentForResult capture = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(201, capture.requestCode);
        Intent consent = new Intent("consent");
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, consent);
        assertEquals(consent, CaptureState.getInstance().captureIntent);
        ShadowActivity.IntentForResult usageSettings = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, usageSettings.intent.getAction());

        usage(AppOpsManager.MODE_ALLOWED);
        shadowOf(a).receiveResult(usageSettings.intent, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
        c.destroy();
        assertFalse(AppUtils2.getBoolean("additional_helper_start"));
        idle(15000);
        assertFalse(s.get().floatView.isAttachedToWindow());
        assertTrue(shadowOf(s.get()).isStoppedBySelf());
    }

    /** The accessibility screen opens the settings, then the additional guide over them, which closes itself. */
    @Test
    public void accessibilityScreenOpensSettingsAndTheAdditionalGuide() {
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0);   // the service is off
        PermissionAccessibilityActivity a = Robolectric.buildActivity(PermissionAccessibilityActivity.class,
                PermissionAccessibilityActivity.createIntent(app).putExtra("packagename", "com.tencent.ig")).setup().get();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        assertEquals(997, shadowOf(a).getResultCode());
        idle(300);
        Intent guideIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionAdditionalGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(guideIntent.getBooleanExtra("start", false));

        ActivityController<PermissionAdditionalGuideActivity> g = Robolectric.buildActivity(PermissionAdditionalGuideActivity.class, guideIntent).setup();
        assertTrue(AppUtils2.getBoolean("additional_guide_start"));
        assertEquals("accessList", AppUtils2.getString("additional_guide_scene"));
        assertEquals(View.VISIBLE, g.get().additionalLayout.getVisibility());
        idle(6000);
        assertTrue(g.get().isFinishing());
        g.pause().stop().destroy();
        assertFalse(AppUtils2.getBoolean("additional_guide_start"));
    }

    /** On SDK 30+ the overlay guide takes its fourth style (the highlight band); back closes it. */
    @Test
    public void overlayGuideShowsItsLayout_andBackClosesIt() {
        PermissionGuideActivity a = Robolectric.buildActivity(PermissionGuideActivity.class, PermissionGuideActivity.createIntent(app)).setup().get();
        assertEquals(View.VISIBLE, a.fourthStyleLayout.getVisibility());
        assertEquals(View.GONE, a.firstStyleLayout.getVisibility());
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(a.isFinishing());
        assertEquals(View.GONE, a.fourthStyleLayout.getVisibility());
    }
}
