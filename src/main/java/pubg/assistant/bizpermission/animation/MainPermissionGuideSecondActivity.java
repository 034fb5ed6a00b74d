/*
 * Shows the second permission guide over a full-screen window, or reports the flow done and
 * finishes when the intent's flow item turns animation off. It follows the same path as the first
 * guide: a main-thread post reveals the layout and then posts a SecondGuideStartTask, and back
 * presses or countAndAdvanceGuide post further start tasks. Unlike the first guide, it sets no
 * animation assets or animator listener here and logs no show event. recordMethod is an empty
 * hook, so recordMethodFor has no effect. The remaining static methods forward to the given
 * activity's views, handler, count and flow calls.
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

import app.permission.guide.SecondGuideClickListener;
import app.permission.guide.SecondGuideStartTask;

import pubg.assistant.bizpermission.R;
import pubg.assistant.bizpermission.activity.AbsPermissionActivity;
import pubg.assistant.libpermission.model.PermissionFlowItem;

public class MainPermissionGuideSecondActivity extends AbsPermissionActivity {

    /**
     * Built in the constructor on the main thread, so start tasks and the reveal task all run on
     * the UI looper, in the order they are posted.
     */
    public Handler handler;
    public RelativeLayout guideLayout;
    public LottieAnimationView animationView;
    /**
     * Back presses plus countAndAdvanceGuide calls; set to 0 only when the animated path runs.
     */
    public int backPressCount;

    public MainPermissionGuideSecondActivity() {
        super();
        this.handler = new Handler();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing FLAG_FULLSCREEN as both flags and mask sets only that window bit.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_permission_second_guide_layout);
        AppUtils2.setupWindow(this);
        final Intent intent = this.getIntent();
        // A PermissionFlowItem is required under this key; a missing extra yields null and the
        // showAnim read throws.
        final PermissionFlowItem flowItem = intent.getParcelableExtra("permission_not_anim");
        if (!flowItem.showAnim) {
            // 不显示动画时直接结束
            notifyFlowDone(400, 1);
            finishOnce();
        } else {
            guideLayout = this.findViewById(R.id.ry_main_permission_second_guide);
            // Only looked up here; no asset folder or animation file is set on it in this class.
            animationView = this.findViewById(R.id.lv_main_permission_second_guide_view);
            guideLayout.setOnClickListener(new SecondGuideClickListener(this));
            backPressCount = 0;
            // The reveal waits for the next main-loop pass; a failure makes the layout transparent
            // and finishes the activity.
            handler.post(() -> {
                try {
                    guideLayout.setAlpha(1.0f);
                    AppUtils2.showWithAnimation(guideLayout);
                    // Queued behind the current task, so the start task begins only after
                    // showWithAnimation has been called.
                    handler.post(new SecondGuideStartTask(MainPermissionGuideSecondActivity.this));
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
     */
    public final void advanceGuide() {
        final Handler mainThreadHandler = handler;
        final SecondGuideStartTask startTask = new SecondGuideStartTask(this);
        mainThreadHandler.post(startTask);
    }

    /**
     * 此引导不上报任何事件。
     */
    public final void recordMethod(final String method) {
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The key is consumed, so super's default back handling is skipped; the count is bumped, a
        // start task is queued, then onBackKeyPressed runs.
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
        // NEW_TASK lets a non-activity context start this intent.
        Intent newIntent = new Intent(someContext, MainPermissionGuideSecondActivity.class);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return newIntent;
    }
    public static void recordMethodFor(MainPermissionGuideSecondActivity activity, String method) {
        activity.recordMethod(method);
    }

    /**
     * Mirrors a back press without calling onBackKeyPressed.
     */
    public static void countAndAdvanceGuide(MainPermissionGuideSecondActivity activity) {
        activity.backPressCount++;
        activity.advanceGuide();
    }

    public static LottieAnimationView getAnimationView(MainPermissionGuideSecondActivity activity) {
        return activity.animationView;
    }

    /**
     * Both reportFlowDone and reportFlowState pass code and state straight to notifyFlowDone;
     * finishGuide and closeGuide likewise both call finishOnce.
     */
    public static void reportFlowDone(MainPermissionGuideSecondActivity activity, int code, int state) {
        activity.notifyFlowDone(code, state);
    }

    public static RelativeLayout getGuideLayout(MainPermissionGuideSecondActivity activity) {
        return activity.guideLayout;
    }

    public static boolean finishGuide(MainPermissionGuideSecondActivity activity) {
        return activity.finishOnce();
    }

    public static Handler getGuideHandler(MainPermissionGuideSecondActivity activity) {
        return activity.handler;
    }

    public static void reportFlowState(MainPermissionGuideSecondActivity activity, int code, int state) {
        activity.notifyFlowDone(code, state);
    }

    public static int getBackPressCount(MainPermissionGuideSecondActivity activity) {
        return activity.backPressCount;
    }

    public static boolean closeGuide(MainPermissionGuideSecondActivity activity) {
        return activity.finishOnce();
    }
}
