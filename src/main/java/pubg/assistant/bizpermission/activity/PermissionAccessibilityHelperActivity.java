/*
 * Walks through three grants in a fixed order and finishes once all are present. The order is:
 * overlay permission, checked with CaptureState.canCapture; then screen-capture consent, guarded
 * by PermissionAccessibilityService.enabled; then usage-stats access. requestNextPermission
 * launches the system screen for the first missing grant, and onActivityResult records the
 * outcome. For the capture, usage and 0x259 codes it calls requestNextPermission again; for the
 * overlay code it schedules AccessibilityHelperInitTask instead. The LoadingTextView progress
 * callbacks schedule retry or refresh tasks. onCreate and onDestroy keep helper-state flags
 * through AppUtils2.putBoolean.
 */
package pubg.assistant.bizpermission.activity;

import util.AppUtils2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.status.CaptureState;

import permission.ui.listeners.AccessibilityHelperInitTask;
import permission.ui.listeners.AccessibilityHelperRefreshTask;
import permission.ui.listeners.AccessibilityHelperRetryTask;

import pubg.assistant.floatview.util.FloatWindowUtils;

import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicBoolean;

import pubg.assistant.bizpermission.service.FilterService;
import pubg.assistant.bizpermission.service.PermissionAccessibilityService;
import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.view.LoadingTextView;

/**
 * 权限流程中辅助权限相关的功能
 */
public class PermissionAccessibilityHelperActivity extends AppCompatActivity implements LoadingTextView.ProgressListener {

    private static String TAG = PermissionAccessibilityHelperActivity.class.getSimpleName();

    public Handler handler = new Handler();
    public MediaProjectionManager projectionManager;
    public AtomicBoolean finishRequested = new AtomicBoolean(false);

    @Override
    public void onStart(int type) {
    }

    /**
     * Static wrapper that only starts the next request on the given activity.
     */
    public static void startPermissionFlow(PermissionAccessibilityHelperActivity activity) {
        activity.requestNextPermission();
    }

    // 依次申请悬浮窗、截屏、使用情况访问权限，全部具备后结束
    public final void requestNextPermission() {
        if (!CaptureState.getInstance().canCapture()) {
            try {
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + BaseApplication.instance.getPackageName()));
                startActivityForResult(intent, 0x7d);
            } catch (Exception e) {
            }
            AppUtils2.logEvent("main_require_float_auxiliary_new", "");
        } else {
            if (!PermissionAccessibilityService.enabled) {
                // projectionManager is assigned in onCreate before the first call, so this branch
                // relies on that ordering.
                Intent cIntent = projectionManager.createScreenCaptureIntent();
                startActivityForResult(cIntent, 201);
                overridePendingTransition(0, 0);
            } else {
                if (!FloatWindowUtils.hasUsageStatsAccess(BaseApplication.instance)) {
                    Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivityForResult(intent, 0x12d);
                } else {
                    // finishOnce is used here, so repeated passes through the chain close the
                    // screen only once.
                    this.finishOnce();
                }
            }

        }
    }

    @Override
    public void finish() {
        super.finish();
        // 处理无切换动画的开关
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK) {
                // The capture intent is stored only on RESULT_OK, but enabled is set either way. A
                // refused capture therefore moves the chain on to usage access instead of asking
                // again.
                CaptureState.getInstance().captureIntent = data;
            }
            PermissionAccessibilityService.enabled = true;
            requestNextPermission();
        } else if (requestCode == 0x7d) {
            // FilterService is started only when overlay access now exists and the service is not
            // already running.
            if (CaptureState.getInstance().canCapture() && !FloatWindowUtils.isServiceRunning(getApplicationContext(), FilterService.class)) {
                FilterService.startWithAction(this, "action_notification_start");
            }
            handler.postDelayed(new AccessibilityHelperInitTask(this), 1500L);
        } else if (requestCode == 0x12d) {
            requestNextPermission();
        } else if (requestCode == 0x259) {
            requestNextPermission();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both flags are set on creation, but onDestroy clears only additional_helper_start.
        AppUtils2.putBoolean("additional_helper_start", true);
        AppUtils2.putBoolean("additional_open_state", true);
        // Holding the activity through a SoftReference lets the garbage collector reclaim it under
        // memory pressure.
        BaseApplication.instance.addActivityRef(new SoftReference<Activity>(this));
        projectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);

        requestNextPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils2.putBoolean("additional_helper_start", false);
    }

    public boolean finishOnce() {
        // The same once-only guard as in the flow activities, using this class's own flag.
        if (finishRequested.get()) {
            return false;
        }
        finishRequested.set(true);
        finish();
        // 处理无切换动画的开关
        overridePendingTransition(0, 0);
        return true;
    }

    @Override
    public void onStop(int type) {
        // Type 2 schedules a refresh task and any other type schedules a retry task, each after
        // one second.
        if (type != 2) {
            handler.postDelayed(new AccessibilityHelperRetryTask(this), 1000L);
        } else {
            handler.postDelayed(new AccessibilityHelperRefreshTask(this), 1000L);
        }
    }
}
