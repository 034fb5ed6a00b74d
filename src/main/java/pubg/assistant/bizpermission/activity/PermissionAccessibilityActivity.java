/*
 * Checks whether the app's accessibility service is enabled. If it is, the screen finishes at
 * once. If not, it opens the system accessibility settings for result with request code 709 and,
 * 300 ms later, launches the additional guide screen from the application context. On every resume
 * it reports back to its caller: with result 999 and finishing when a capture intent, capture
 * ability and usage-stats access are all present, otherwise with result 997. Both results carry
 * the package name read at creation.
 */
package pubg.assistant.bizpermission.activity;

import util.AppUtils2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.status.CaptureState;

import pubg.assistant.floatview.util.FloatWindowUtils;

import pubg.assistant.bizpermission.animation.PermissionAdditionalGuideActivity;
import pubg.assistant.bizpermission.service.PermissionAccessibilityService;
import pubg.assistant.common.app.BaseApplication;

public class PermissionAccessibilityActivity extends AppCompatActivity {

    private static String TAG = PermissionAccessibilityActivity.class.getSimpleName();

    /**
     * Static, so the package from the launching intent is still available for the onResume
     * results. A later launch overwrites it for every instance.
     */
    public static String targetPackage;
    public Handler handler = new Handler();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 709) {
            // Coming back from settings with the service still disabled counts as a refusal: an
            // event is logged and the screen closes.
            if (!FloatWindowUtils.isAccessibilityServiceEnabled(this, PermissionAccessibilityService.serviceClassName)) {
                AppUtils2.logEvent("main_refuse_auxiliary_perm", "");
                finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        targetPackage = intent.getStringExtra("packagename");
        if (!FloatWindowUtils.isAccessibilityServiceEnabled(this, PermissionAccessibilityService.serviceClassName)) {
            try {
                final Intent intent2 = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                startActivityForResult(intent2, 709);
                AppUtils2.logEvent("main_require_auxiliary1_perm", "");
            } catch (Exception e) {
            }
            handler.postDelayed(() -> {
                Intent intent3 = PermissionAdditionalGuideActivity.createIntent(BaseApplication.instance);
                intent3.putExtra("start", true);
                BaseApplication.instance.startActivity(intent3);
            }, 300L);
            return;
        }
        this.finish();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The guide flag is cleared on every resume, whether or not the permissions are granted.
        AppUtils2.putBoolean(BaseApplication.instance, "show_accessibility_guide", false);
        if (CaptureState.getInstance().hasCaptureIntent() && CaptureState.getInstance().canCapture() &&
                FloatWindowUtils.hasUsageStatsAccess(BaseApplication.instance)) {
            final Intent intent5 = new Intent();
            intent5.putExtra("packagename", targetPackage);
            this.setResult(999, intent5);
            this.finish();
            return;
        }
        final Intent intent6 = new Intent();
        intent6.putExtra("packagename", targetPackage);
        // The activity stays open here, so the 997 result only reaches the caller once the screen
        // later finishes.
        this.setResult(997, intent6);
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PermissionAccessibilityActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }

}
