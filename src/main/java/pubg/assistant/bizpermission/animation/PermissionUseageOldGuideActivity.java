/*
 * Plays the "old" usage guide animation once and closes after 4050 ms, or sooner on the back key
 * or when a touch ends. The window is set up by AppUtils2.setupWindow. Unlike the other guides, it
 * sets no preference flag and does not register with the application.
 */
package pubg.assistant.bizpermission.animation;

import util.AppUtils2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import pubg.assistant.bizpermission.R;

public class PermissionUseageOldGuideActivity extends Activity {
    public RelativeLayout oldStyleLayout;
    public RelativeLayout oldGuideLayout;
    public LottieAnimationView oldAnimation;
    public Handler handler = new Handler();

    /**
     * Hides the guide layout after super.finish and turns off the exit transition.
     */
    @Override
    public void finish() {
        super.finish();
        oldStyleLayout.setVisibility(View.GONE);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_useage_old_guide_layout);
        // setupWindow runs after setContentView, so it works on the window of the inflated
        // content.
        setFinishOnTouchOutside(false);
        AppUtils2.setupWindow(this);
        try {
            oldStyleLayout = findViewById(R.id.ry_permission_lottie_old_guide_style_useage);
            oldGuideLayout = findViewById(R.id.ry_permission_lottie_old_guide_useage);
            oldAnimation = findViewById(R.id.lottie_old_guide_view_useage);
            oldStyleLayout.setVisibility(View.VISIBLE);
            AppUtils2.loadLottieGuide("images_permission_useage_old/", oldGuideLayout, oldAnimation,
                    "permission_lottie_guide_useage_old.json");
            // Auto-dismiss after 4050 ms; any exception while binding or loading closes the
            // activity at once.
            handler.postDelayed(() -> finish(), 4050);
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the pending timed finish so it cannot fire on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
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
        // Lifting a finger or a cancelled gesture ends the guide early.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finish();
                break;
        }
        return super.onTouchEvent(event);
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PermissionUseageOldGuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }
}
