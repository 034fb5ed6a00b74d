/*
 * Base activity for the dependent-permission guides. It either plays a device-specific Lottie
 * guide and closes itself after 6 seconds, or dims the screen around a target rectangle with a
 * pointing-hand animation. onCreate first suppresses the transition, then runs the subclass hooks
 * markGuideStarted and trackGuideScene before any view exists, inflates the layout and binds the
 * views. The "start" extra chooses the timed guide; otherwise, a "scene" extra other than
 * "accessList" chooses the highlight, using the "success" and "rect" extras. Every finish skips
 * the exit animation, stopping the activity finishes it, and onDestroy drops every callback still
 * queued on the handler.
 */
package pubg.assistant.bizpermission.animation;

import util.AppUtils2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import assistant.util.DeviceCapabilities;

import pubg.assistant.bizpermission.R;
import pubg.assistant.common.app.BaseApplication;

/**
 * 依赖权限引导动画的基类Activity，显示Lottie引导并可高亮指定区域。
 */
public abstract class PermissionAdditionalGuideBaseActivity extends Activity {

    /**
     * The dim overlay around the highlighted area; hidden at creation and shown only by a valid
     * rect.
     */
    public RelativeLayout style4Layout;
    public RelativeLayout additionalLayout;
    public RelativeLayout guide4Layout;
    public LottieAnimationView additionalLottieView;
    public LottieAnimationView guide4LottieView;
    public Handler handler;
    /**
     * Cached status bar height in pixels; 0 means not yet looked up, so a lookup that yields 0 is
     * repeated on each call.
     */
    public int statusBarHeight;

    /**
     * 开始依赖权限引导准备显示
     *
     */
    public abstract void markGuideStarted();
    /**
     * 追踪引导打开的情节
     */
    public abstract void trackGuideScene();
    
    public PermissionAdditionalGuideBaseActivity() {
        super();
        this.handler = new Handler();
    }

    /**
     * 根据目标区域调整遮罩和手势动画的位置，区域无效时隐藏。
     */
    public final void showHighlight(Rect rect) {
        // A null rect, or any side equal to -1, hides the overlay and stops the hand animation
        // instead of positioning it.
        boolean rectInvalid = rect == null || rect.left == -1 || rect.right == -1 || rect.top == -1 || rect.bottom == -1;
        if (rectInvalid)  {
            style4Layout.setVisibility(View.GONE);
            guide4Layout.clearAnimation();
        } else {
            style4Layout.setVisibility(View.VISIBLE);
            // Looked up once from the platform dimen "status_bar_height" and then reused; if the
            // identifier is missing, the height stays 0.
            if (statusBarHeight == 0) {
                Context applicationContext = getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = BaseApplication.instance;
                }
                int statusBarResId = applicationContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
                statusBarHeight = 0;
                if (statusBarResId > 0) {
                    statusBarHeight = applicationContext.getResources().getDimensionPixelSize(statusBarResId);
                }
            }

            // Example at density 2 with a 60px status bar and a rect of top 500, bottom 620:
            // marginOffset = 500 - 60 - 40 = 400 and topViewHeight = 620 - 60 + 70 = 630. The dim
            // bands then cover 0 to 400 and from 630 down, leaving the gap between them clear.
            // rect.top must exceed the status bar height plus 20dp for the top band to get a
            // positive height.
            int marginOffset = rect.top - statusBarHeight - AppUtils2.dpToPx(getApplicationContext(), 20.0F);
            int topViewHeight = rect.bottom - statusBarHeight + AppUtils2.dpToPx(getApplicationContext(), 35.0F);

            final RelativeLayout topView = findViewById(R.id.view_top);
            final RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, marginOffset);
            topView.setBackgroundResource(R.color.transparent_black_30);
            topView.setLayoutParams(topParams);

            final RelativeLayout bottomView = findViewById(R.id.view_bottom);
            final RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            bottomView.setBackgroundResource(R.color.transparent_black_30);
            bottomParams.topMargin = topViewHeight;
            bottomView.setLayoutParams(bottomParams);

            int width = AppUtils2.dpToPx(getApplicationContext(), 70.0F);
            int height = AppUtils2.dpToPx(getApplicationContext(), 80.0F);
            final RelativeLayout.LayoutParams guideParams = new RelativeLayout.LayoutParams(width , height);
            // The hand sits 30dp below the top band's edge (460px in the example above), pinned to
            // the right edge at a size of 70 by 80dp.
            guideParams.topMargin = marginOffset + AppUtils2.dpToPx(getApplicationContext(), 30.0F);
            guideParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            guide4Layout.setLayoutParams(guideParams);

            AppUtils2.loadLottieGuide("images_permission_addition_hand/", guide4Layout, guide4LottieView, "permission_lottie_guide_addition_hand.json");
        }
    }

    public final void startAdditionalGuide() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dimen_30dp);
        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dimen_30dp);
        additionalLottieView.setLayoutParams(layoutParams);
        // Motorola is checked before LG, and any other device gets the generic animation.
        boolean isMoto = DeviceCapabilities.isMotorola();
        if (isMoto){
            AppUtils2.loadLottieGuide("images_permission_addition_moto/", additionalLayout, additionalLottieView, "permission_lottie_guide_addition_moto.json");
        } else {
        boolean isLg = DeviceCapabilities.isLg();
        if (isLg) {
            AppUtils2.loadLottieGuide("images_permission_addition_lg/", additionalLayout, additionalLottieView, "permission_lottie_guide_addition_lg.json");
        }else {
            AppUtils2.loadLottieGuide("images_permission_addition/", additionalLayout, additionalLottieView, "permission_lottie_guide_addition.json");
        }
        }
        // The timed guide closes itself 6 seconds after it starts; onDestroy removes this callback
        // if the activity goes away first.
        handler.postDelayed(PermissionAdditionalGuideBaseActivity.this::finish, 6000L);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the closing transition is replaced with no animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the opening transition is suppressed too.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        markGuideStarted();
        trackGuideScene();
        this.setContentView(R.layout.permission_additional_guide_layout);
        DeviceCapabilities.refreshDeviceInfo();
        setFinishOnTouchOutside(false);

        additionalLayout = this.findViewById(R.id.ry_permission_lottie_guide_additional);
        additionalLottieView = this.findViewById(R.id.lottie_guide_view_additional);
        style4Layout = this.findViewById(R.id.ry_permission_lottie_guide_style_4);
        style4Layout.setVisibility(View.GONE);
        guide4Layout = this.findViewById(R.id.ry_permission_lottie_guide_4);
        guide4LottieView = findViewById(R.id.lottie_guide_view_4);
        // With "start" set, only the timed guide runs and the scene and rect extras are ignored; a
        // failure while loading it finishes the activity at once.
        if (getIntent().getBooleanExtra("start", false))  {
            try {
                startAdditionalGuide();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
            handler.postDelayed(() -> getApplicationContext(), 1000L);
            return;
        }
            // A missing scene, or the "accessList" scene, shows nothing further: the additional
            // layout keeps its inflated state and the overlay stays hidden.
            if (getIntent().getStringExtra("scene") != null && !getIntent().getStringExtra("scene").equals("accessList")){
               boolean show = getIntent().getBooleanExtra("success",false);
               Rect rect = getIntent().getParcelableExtra("rect");
               // Without success, a visible additional guide is left alone and no highlight is
               // drawn; otherwise the rect decides whether the highlight shows.
               if (!show) {
                   if (additionalLayout != null && additionalLayout.getVisibility() == View.VISIBLE) {
                       return;
                   } else {
                       showHighlight(rect);
                       return;
                   }
               } else {
                   // On success, the additional guide is hidden before the highlight is placed, so
                   // the two are never shown together.
                   if (additionalLayout != null) {
                       additionalLayout.setVisibility(View.GONE);
                   }
                   showHighlight(rect);
                   return;
               }
            }

    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, including the delayed finish
        // tasks, so none runs after destruction.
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
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen ends the guide, so a stopped guide is never resumed later.
        finish();
    }
}
