/*
 * Shows a translucent overlay activity that plays a Lottie guide animation in one of five prepared
 * layouts, picked by a chain of DeviceCapabilities checks. onCreate chooses the theme before
 * super.onCreate and inflates the layout. bindViews then caches the views, and showGuideForState
 * sizes and places the window, makes the chosen style layout visible and hides the other four. The
 * "overlay_guide_start" preference is set to true while the guide is up and set to false in
 * onDestroy. The back key, or a touch that ends, calls finish. finish hides the style layout by
 * repeating the same check chain, so the two chains must be kept in the same order.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import assistant.util.DeviceCapabilities;

import java.lang.ref.SoftReference;

import pubg.assistant.bizpermission.R;
import pubg.assistant.common.app.BaseApplication;

/**
 * One activity hosts all five guide styles; only one style layout is visible after
 * showGuideForState runs.
 */
public class PermissionGuideActivity extends Activity {
    private static final String TAG = PermissionGuideActivity.class.getSimpleName();
    /**
     * Outer containers, one per style; showGuideForState switches their visibility. The fourth and
     * fifth styles have no text views to fill.
     */
    public RelativeLayout firstStyleLayout, secondStyleLayout, thirdStyleLayout, fourthStyleLayout, fifthStyleLayout;
    public TextView firstComment, thirdTitle, thirdComment;
    /**
     * Animation views, each paired by number with a guide layout and passed together to
     * AppUtils2.loadLottieGuide.
     */
    public LottieAnimationView firstAnimation, secondAnimation, thirdAnimation, fourthAnimation, fifthAnimation;
    public RelativeLayout firstGuideLayout, secondGuideLayout, thirdGuideLayout, fourthGuideLayout, fifthGuideLayout;
    public Handler handler = new Handler();

    /**
     * Asks for sticky immersive mode with the navigation bar hidden; any exception is swallowed,
     * so on failure the normal system bars stay.
     */
    public void enterImmersiveMode() {
        try {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } catch (Exception e) {
        }
    }

    /**
     * Must run after setContentView. Every later method reads these fields, so a failed lookup
     * surfaces as an exception in showGuideForState, which onCreate catches before finishing.
     */
    public final void bindViews() {
        firstStyleLayout = (RelativeLayout) findViewById(R.id.ry_permission_lottie_guide_style_1);
        firstComment = (TextView) findViewById(R.id.tv_guide_comment_1);

        secondStyleLayout = (RelativeLayout) findViewById(R.id.ry_permission_lottie_guide_style_2);

        thirdStyleLayout = (RelativeLayout) findViewById(R.id.ry_permission_lottie_guide_style_3);
        thirdTitle = (TextView) findViewById(R.id.tv_guide_title_3);
        thirdComment = (TextView) findViewById(R.id.tv_guide_comment_3);

        firstGuideLayout = (RelativeLayout) findViewById(R.id.ry_permission_lottie_guide_1);
        secondGuideLayout = (RelativeLayout) findViewById(R.id.ry_permission_lottie_guide_2);
        thirdGuideLayout = (RelativeLayout) findViewById(R.id.ry_permission_lottie_guide_3);

        firstAnimation = (LottieAnimationView) findViewById(R.id.lottie_guide_view_1);
        secondAnimation = (LottieAnimationView) findViewById(R.id.lottie_guide_view_2);
        thirdAnimation = (LottieAnimationView) findViewById(R.id.lottie_guide_view_3);

        fourthStyleLayout = (RelativeLayout) findViewById(R.id.ry_permission_lottie_guide_style_4);

        fourthGuideLayout = (RelativeLayout) findViewById(R.id.ry_permission_lottie_guide_4);

        fourthAnimation = (LottieAnimationView) findViewById(R.id.lottie_guide_view_4);

        fifthStyleLayout = (RelativeLayout) findViewById(R.id.ry_permission_lottie_guide_style_5);

        fifthGuideLayout = (RelativeLayout) findViewById(R.id.ry_permission_lottie_guide_5);
        fifthAnimation = (LottieAnimationView) findViewById(R.id.lottie_guide_view_5);
    }

    /**
     * The first matching check wins. For example, a device for which both isSecondStyleDevice and
     * isVivo are true gets the second style, not the fifth.
     */
    public final void showGuideForState() {
        if (DeviceCapabilities.isSecondStyleDevice()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // The second style is a 170dp window pinned to the top and centred horizontally; the
            // width was already set to the full display width in onCreate.
            params.height = getResources().getDimensionPixelSize(R.dimen.dimen_170dp);
            getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            getWindow().setAttributes(params);
            firstStyleLayout.setVisibility(View.GONE);
            thirdStyleLayout.setVisibility(View.GONE);
            fourthStyleLayout.setVisibility(View.GONE);
            fifthStyleLayout.setVisibility(View.GONE);
            secondStyleLayout.setVisibility(View.VISIBLE);
            AppUtils2.loadLottieGuide("images_permission_second/", secondGuideLayout, secondAnimation, "permission_lottie_guide_second.json");
        } else if (DeviceCapabilities.isThirdStyleDevice()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // The third style is a 203dp window anchored to the bottom.
            params.height = getResources().getDimensionPixelSize(R.dimen.dimen_203dp);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().setAttributes(params);
            firstStyleLayout.setVisibility(View.GONE);
            secondStyleLayout.setVisibility(View.GONE);
            thirdStyleLayout.setVisibility(View.VISIBLE);
            fourthStyleLayout.setVisibility(View.GONE);
            fifthStyleLayout.setVisibility(View.GONE);
            if (DeviceCapabilities.isThirdStyleDevice()) {
                thirdTitle.setText(getResources().getString(R.string.permission_guide_title_2));
                thirdComment.setText(getResources().getString(R.string.permission_guide_message_4));
            } else if (DeviceCapabilities.isVivo()) {
                thirdTitle.setText(getResources().getString(R.string.permission_guide_title_3));
                thirdComment.setText(getResources().getString(R.string.permission_guide_message_5));
            }
            AppUtils2.loadLottieGuide("images_permission_three/", thirdGuideLayout, thirdAnimation, "permission_lottie_guide_three.json");
        } else if (DeviceCapabilities.isFourthStyleDevice()) {
            // This branch changes only gravity, not height, so the window keeps the size left by
            // the translucent_no_background theme and onCreate.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            getWindow().setAttributes(params);
            // topHeight is the height of the top band and margin is where the bottom region
            // starts, both in dp. Defaults are 123 and 182; isLg gives 121/180 for the alternate
            // model, else 99/150; the large and medium top-offset checks give 152/206 and 145/198.
            int topHeight = 123;
            int margin = 182;
            if (DeviceCapabilities.isLg()) {
                if (DeviceCapabilities.isLgAlternateModel()) {
                    topHeight = 121;
                    margin = 180;
                } else {
                    topHeight = 99;
                    margin = 150;
                }
            } else if (DeviceCapabilities.hasLargeTopOffset()) {
                topHeight = 152;
                margin = 206;
            } else if (DeviceCapabilities.hasMediumTopOffset()) {
                topHeight = 145;
                margin = 198;
            }
            // The top view gets topHeight dp, the bottom view starts margin dp down, and the guide
            // is pushed down by topHeight. With the defaults the guide starts at 123dp and the
            // bottom region at 182dp, leaving a 59dp band between them.
            RelativeLayout topView = findViewById(R.id.view_top);
            topView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    AppUtils2.dpToPx(this, topHeight)));
            RelativeLayout bottomView = findViewById(R.id.view_bottom);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lp.topMargin = AppUtils2.dpToPx(this, margin);
            bottomView.setLayoutParams(lp);
            RelativeLayout.LayoutParams slp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            slp.topMargin = AppUtils2.dpToPx(this, topHeight);
            fourthGuideLayout.setLayoutParams(slp);
            firstStyleLayout.setVisibility(View.GONE);
            secondStyleLayout.setVisibility(View.GONE);
            thirdStyleLayout.setVisibility(View.GONE);
            fourthStyleLayout.setVisibility(View.VISIBLE);
            fifthStyleLayout.setVisibility(View.GONE);
            AppUtils2.loadLottieGuide("images_permission_four/", fourthGuideLayout, fourthAnimation, "permission_lottie_guide_four.json");
        } else if (DeviceCapabilities.isVivo()) {
            firstStyleLayout.setVisibility(View.GONE);
            secondStyleLayout.setVisibility(View.GONE);
            thirdStyleLayout.setVisibility(View.GONE);
            fourthStyleLayout.setVisibility(View.GONE);
            fifthStyleLayout.setVisibility(View.VISIBLE);
            AppUtils2.loadLottieGuide("images_permission_five/", fifthGuideLayout, fifthAnimation, "permission_lottie_guide_five.json");
        } else {
            // Default style: a 428dp window anchored to the bottom.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = getResources().getDimensionPixelSize(R.dimen.dimen_428dp);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().setAttributes(params);

            secondStyleLayout.setVisibility(View.GONE);
            thirdStyleLayout.setVisibility(View.GONE);
            fourthStyleLayout.setVisibility(View.GONE);
            fifthStyleLayout.setVisibility(View.GONE);
            firstStyleLayout.setVisibility(View.VISIBLE);
            // message_1 is shown when usesFirstGuideMessage or isLg is true; otherwise message_2.
            boolean condition = DeviceCapabilities.usesFirstGuideMessage() || DeviceCapabilities.isLg();
            if (condition) {
                firstComment.setText(getResources().getString(R.string.permission_guide_message_1));
            } else {
                firstComment.setText(getResources().getString(R.string.permission_guide_message_2));
            }
            AppUtils2.loadLottieGuide("images_permission_first/", firstGuideLayout, firstAnimation, "permission_lottie_guide_first.json");
        }
    }

    /**
     * Hides the style layout picked by the same check order as showGuideForState, then uses
     * overridePendingTransition(0, 0) so the exit has no animation.
     */
    @Override
    public void finish() {
        super.finish();
        if (DeviceCapabilities.isSecondStyleDevice()) {
            secondStyleLayout.setVisibility(View.GONE);
        } else if (DeviceCapabilities.isThirdStyleDevice()) {
            thirdStyleLayout.setVisibility(View.GONE);
        } else if (DeviceCapabilities.isFourthStyleDevice()) {
            fourthStyleLayout.setVisibility(View.GONE);
        } else if (DeviceCapabilities.isVivo()) {
            fifthStyleLayout.setVisibility(View.GONE);
        } else {
            firstStyleLayout.setVisibility(View.GONE);
        }
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Turns off the enter transition so the overlay appears at once.
        overridePendingTransition(0, 0);
        // The theme has to be set before super.onCreate and setContentView to apply; the fourth
        // style uses a theme without a background.
        if (DeviceCapabilities.isFourthStyleDevice()) {
            setTheme(R.style.translucent_no_background);
        } else {
            setTheme(R.style.translucent_dialog);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_guide_layout);

        enterImmersiveMode();
        // FLAG_NOT_TOUCHABLE lets touches pass to the windows below, so in the fourth style
        // onTouchEvent never fires and only the back key closes the guide.
        if (DeviceCapabilities.isFourthStyleDevice()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        // Touches outside the window do not close it; dismissal goes through onTouchEvent and
        // onKeyDown instead.
        setFinishOnTouchOutside(false);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Stretches the window to the full display width; the height and gravity are set per style
        // later.
        params.width = getResources().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(params);

        // If binding, flag writing or guide setup throws, the activity closes itself rather than
        // showing a partial overlay.
        try {
            bindViews();

            AppUtils2.putBoolean("overlay_guide_start", true);
            // Registers this activity with the application through a soft reference, so the
            // registration does not keep a strong reference to it.
            BaseApplication.instance.addActivityRef(new SoftReference<Activity>(this));
            showGuideForState();
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
        handler.postDelayed(() -> getApplicationContext(), 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils2.putBoolean("overlay_guide_start", false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: an event is logged, the activity finishes, and true stops default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils2.logEvent("main_require_float_user_back", "");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A finger lift or a cancelled gesture dismisses the guide; down and move events only go
        // on to the default handler.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finish();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting it from a non-activity context, and the exclude flag
     * keeps it out of the recents list.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }
}
