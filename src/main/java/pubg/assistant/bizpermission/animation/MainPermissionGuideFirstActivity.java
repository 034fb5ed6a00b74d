/*
 * Shows the first permission guide as a Lottie animation in a full-screen window. If the intent's
 * flow item turns animation off, it reports the flow done and finishes at once. On the animated
 * path, onCreate wires the animation and click listeners and then posts a main-thread task that
 * reveals the guide layout and posts a FirstGuideStartTask. Each back press, and each
 * countAndAdvanceGuide call, posts a fresh start task on the same handler. The static methods
 * forward to the fields and methods of the activity passed in, so holders of that instance can
 * read its views, handler and count, and can report or end the flow.
 */
package pubg.assistant.bizpermission.animation;

import util.AppUtils2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import app.permission.guide.FirstGuideAnimListener;
import app.permission.guide.FirstGuideClickListener;
import app.permission.guide.FirstGuideStartTask;

import pubg.assistant.bizpermission.R;
import pubg.assistant.bizpermission.activity.AbsPermissionActivity;
import pubg.assistant.libpermission.model.PermissionFlowItem;

public class MainPermissionGuideFirstActivity extends AbsPermissionActivity {

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so every guide task posted here runs on the UI thread.
     */
    public Handler handler;
    public RelativeLayout guideLayout;
    public LottieAnimationView animationView;
    /**
     * Counts back presses plus countAndAdvanceGuide calls; it is reset to 0 only on the animated
     * path of onCreate.
     */
    public int backPressCount;

    public MainPermissionGuideFirstActivity() {
        super();
        this.handler = new Handler();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing FLAG_FULLSCREEN as both flags and mask sets only that window bit and leaves the others
        // unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_permission_fisrt_guide_layout);
        AppUtils2.setupWindow(this);
        final Intent intent = this.getIntent();
        // The launching intent must carry a PermissionFlowItem under this key: getParcelableExtra
        // returns null when it is absent, and the showAnim read below would then throw.
        final PermissionFlowItem flowItem = intent.getParcelableExtra("permission_not_anim");
        if (!flowItem.showAnim) {
            // 不显示动画时直接结束
            notifyFlowDone(400, 1);
            finishOnce();
        } else {
            guideLayout = this.findViewById(R.id.ry_main_permission_first_guide);
            animationView = this.findViewById(R.id.lv_main_permission_first_guide_view);
            animationView.setImageAssetsFolder("images_permission_guide_first/");
            animationView.setAnimation("main_permission_guide_first.json");
            animationView.addAnimatorListener(new FirstGuideAnimListener(this));
            guideLayout.setOnClickListener(new FirstGuideClickListener(this));
            AppUtils2.logEvent("main_perm_prompt_show","");
            backPressCount = 0;
            // Posting defers the reveal until onCreate has returned; if anything in it throws, the
            // layout is made transparent and the activity finishes rather than showing a
            // half-built guide.
            handler.post(() -> {
                try {
                    guideLayout.setAlpha(1.0f);
                    AppUtils2.showWithAnimation(guideLayout);

                    // Posted again rather than run inline, so the start task runs on a later pass
                    // of the main loop, after showWithAnimation has returned.
                    handler.post(new FirstGuideStartTask(MainPermissionGuideFirstActivity.this));
                } catch (Exception e) {
                    guideLayout.setAlpha(0.0f);
                    finishOnce();
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 更新内部进行的引导操作的状态。
     *
     */
    public final void advanceGuide() {
        final Handler mainThreadHandler = handler;
        final FirstGuideStartTask startTask = new FirstGuideStartTask(this);
        mainThreadHandler.post(startTask);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Returning true consumes the key, so super never sees it and default back handling does
        // not run; instead the count rises, a start task is posted and onBackKeyPressed is called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ++this.backPressCount;
            advanceGuide();
            onBackKeyPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Create an intent of this activity with the context given. Flags will be set to:
     * <br>
     * {@code FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS}.
     *
     * @param someContext the context the new intent is created with.
     * @return the new intent created, or null if no context is given.
     */
    public static Intent createIntent(@Nullable Context someContext) {
        if (someContext == null) {
            return null;
        }
        // FLAG_ACTIVITY_NEW_TASK is what allows this intent to be started from a non-activity
        // context such as a service or the application.
        Intent newIntent = new Intent(someContext, MainPermissionGuideFirstActivity.class);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return newIntent;
    }
    /**
     * Same steps as a back press except that onBackKeyPressed is not called.
     */
    public static void countAndAdvanceGuide(MainPermissionGuideFirstActivity activity) {
        activity.backPressCount++;
        activity.advanceGuide();
    }

    public static LottieAnimationView getAnimationView(MainPermissionGuideFirstActivity activity) {
        return activity.animationView;
    }

    /**
     * reportFlowDone and reportFlowState forward identical arguments to notifyFlowDone, and
     * finishGuide and closeGuide both return the result of finishOnce, so each pair is
     * interchangeable.
     */
    public static void reportFlowDone(MainPermissionGuideFirstActivity activity, int code, int state) {
        activity.notifyFlowDone(code, state);
    }

    public static RelativeLayout getGuideLayout(MainPermissionGuideFirstActivity activity) {
        return activity.guideLayout;
    }

    public static boolean finishGuide(MainPermissionGuideFirstActivity activity) {
        return activity.finishOnce();
    }

    public static Handler getGuideHandler(MainPermissionGuideFirstActivity activity) {
        return activity.handler;
    }

    public static void reportFlowState(MainPermissionGuideFirstActivity activity, int code, int state) {
        activity.notifyFlowDone(code, state);
    }

    public static int getBackPressCount(MainPermissionGuideFirstActivity activity) {
        return activity.backPressCount;
    }

    public static boolean closeGuide(MainPermissionGuideFirstActivity activity) {
        return activity.finishOnce();
    }
}
