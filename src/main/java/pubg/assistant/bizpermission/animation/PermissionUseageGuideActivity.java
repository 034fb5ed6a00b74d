/*
 * Shows a single Lottie usage guide in a translucent window and closes it after five seconds, or
 * sooner on the back key or when a touch ends. onCreate inflates the layout, may make the window
 * pass touches through, binds three views, sets the "useage_guide_start" preference to true and
 * registers a soft reference with the application. It then calls showUsageGuide and schedules
 * finish. onDestroy drops any pending finish and sets the preference back to false.
 */
package pubg.assistant.bizpermission.animation;

import util.AppUtils2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import assistant.util.DeviceCapabilities;

import java.lang.ref.SoftReference;

import pubg.assistant.bizpermission.R;
import pubg.assistant.common.app.BaseApplication;

public class PermissionUseageGuideActivity extends Activity {
    public RelativeLayout styleLayout;
    public RelativeLayout usageGuideLayout;
    public LottieAnimationView usageAnimation;
    public Handler handler = new Handler();

    @Override
    public void finish() {
        super.finish();
        styleLayout.setVisibility(View.GONE);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_useage_guide_layout);
        // Touches pass through only when the device is a fourth-style device and
        // allowsTouchPassThrough is also true; in that case dismissal relies on the timer or the
        // back key.
        if (DeviceCapabilities.isFourthStyleDevice() && DeviceCapabilities.allowsTouchPassThrough()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        setFinishOnTouchOutside(false);

        // Full display width; showUsageGuide sets height and gravity per device.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(params);

        try {
            styleLayout = findViewById(R.id.ry_permission_lottie_guide_style_useage);
            usageGuideLayout = findViewById(R.id.ry_permission_lottie_guide_useage);
            usageAnimation = findViewById(R.id.lottie_guide_view_useage);

            AppUtils2.putBoolean("useage_guide_start", true);
            BaseApplication.instance.addActivityRef(new SoftReference<Activity>(this));
            showUsageGuide();
            // Auto-dismiss after 5000 ms; this runnable is the one onDestroy removes.
            handler.postDelayed(() -> finish(), 5000);
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending 5-second finish so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        AppUtils2.putBoolean("useage_guide_start", false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finish();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Picks the asset folder and window shape in check order: isVivo gets a 256dp window at the
     * bottom, isMotorola 217dp centred, isLg keeps the current window attributes, and all others
     * 199dp centred.
     */
    public final void showUsageGuide() {
        styleLayout.setVisibility(View.VISIBLE);
        if (DeviceCapabilities.isVivo()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = getResources().getDimensionPixelSize(R.dimen.dimen_256dp);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().setAttributes(params);
            AppUtils2.loadLottieGuide("images_permission_useage_vivo/", usageGuideLayout, usageAnimation,
                    "permission_lottie_guide_useage_vivo.json");
        } else if (DeviceCapabilities.isMotorola()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = getResources().getDimensionPixelSize(R.dimen.dimen_217dp);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setAttributes(params);
            AppUtils2.loadLottieGuide("images_permission_useage_moto/", usageGuideLayout, usageAnimation,
                    "permission_lottie_guide_useage_moto.json");
        } else if (DeviceCapabilities.isLg()) {
            AppUtils2.loadLottieGuide("images_permission_useage_lg/", usageGuideLayout, usageAnimation,
                    "permission_lottie_guide_useage_lg.json");
        } else {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = getResources().getDimensionPixelSize(R.dimen.dimen_199dp);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setAttributes(params);
            AppUtils2.loadLottieGuide("images_permission_useage/", usageGuideLayout, usageAnimation,
                    "permission_lottie_guide_useage.json");
        }
    }

    /**
     * Same flags as the other guides: it can start outside an activity task and is hidden from
     * recents.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PermissionUseageGuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }
}
