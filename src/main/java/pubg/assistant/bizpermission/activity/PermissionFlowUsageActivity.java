package pubg.assistant.bizpermission.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.Nullable;

import permission.ui.listeners.UsageCheckRunnable;
import permission.ui.listeners.UsageGuideRunnable;
import pubg.assistant.floatview.util.FloatWindowUtils;

/**
 * Flow step "usage_access": opens the system usage-access page with a guide on top while
 * PermissionFlowService polls the access, then reports whether it was granted.
 */
public class PermissionFlowUsageActivity extends AbsPermissionActivity {

    public static final int REQUEST_USAGE = 301;

    public Handler handler = new Handler(Looper.getMainLooper());

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, PermissionFlowUsageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FloatWindowUtils.hasUsageStatsAccess(getApplicationContext())) {
            deliverUsageResult();
            return;
        }
        try {
            startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQUEST_USAGE);
        } catch (Exception e) {
            e.printStackTrace();
            deliverUsageResult();
            return;
        }
        // The guide goes over the settings page once it is up.
        handler.postDelayed(new UsageGuideRunnable(this), 500L);
        handler.post(new UsageCheckRunnable(this));
    }

    /**
     * Stops the polling and reports usage access as it is now.
     */
    public final void deliverUsageResult() {
        sendServiceAction("permission_usage_check_stop");
        notifyFlowDone(REQUEST_USAGE, FloatWindowUtils.hasUsageStatsAccess(getApplicationContext()) ? 1 : -2);
        finishOnce();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_USAGE) {
            deliverUsageResult();
        }
    }

    /**
     * Brought back over the settings page by the service once access is seen.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliverUsageResult();
    }

    @Override
    public void onBackKeyPressed() {
        deliverUsageResult();
    }
}
