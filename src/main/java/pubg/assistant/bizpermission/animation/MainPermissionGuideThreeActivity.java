/*
 * Shows the third permission guide, reached as a retry prompt, or reports the flow done and
 * finishes when the intent's flow item turns animation off. On the animated path it logs two show
 * events tagged "miss_two". A posted main-thread task then reveals the layout and posts a
 * ThirdGuideStartTask. Back presses count up, post another start task and log a click with method
 * "2" before calling onBackKeyPressed. Unlike the first two guides, it sets no fullscreen flag and
 * does not call setupWindow. The static methods forward to the given activity's fields,
 * recordMethod and flow calls.
 */
package pubg.assistant.bizpermission.animation;

import util.AppUtils2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import app.permission.guide.ThirdGuideClickListener;
import app.permission.guide.ThirdGuideStartTask;

import java.util.HashMap;

import pubg.assistant.bizpermission.R;
import pubg.assistant.bizpermission.activity.AbsPermissionActivity;
import pubg.assistant.libpermission.model.PermissionFlowItem;

public class MainPermissionGuideThreeActivity extends AbsPermissionActivity {

    /**
     * Created in the constructor, so it is bound to the main looper; the reveal task, start tasks
     * and any later advances share its queue.
     */
    public Handler handler;
    public RelativeLayout guideLayout;
    public LottieAnimationView animationView;
    /**
     * Starts at 0 from its initializer; onCreate does not reset it, unlike the other two guides.
     */
    public int backPressCount = 0;

    public MainPermissionGuideThreeActivity() {
        super();
        this.handler = new Handler();
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_permission_three_guide_layout);
        final Intent intent = this.getIntent();
        // The launching intent must hold a PermissionFlowItem under this key, otherwise the
        // showAnim read below throws on the null result.
        final PermissionFlowItem flowItem = intent.getParcelableExtra("permission_not_anim");
        if (!flowItem.showAnim) {
            notifyFlowDone(400, 1);
            finishOnce();
        } else {
            guideLayout = this.findViewById(R.id.ry_main_permission_three_guide);
            animationView = this.findViewById(R.id.lv_main_permission_three_guide_view);
            guideLayout.setOnClickListener(new ThirdGuideClickListener(this));
            // One entry, so an initial capacity of 1 is enough; the same "missnumber" value also
            // goes into every click event from recordMethod.
            final HashMap<String, Object> argMap = new HashMap<>(1);
            argMap.put("missnumber", "miss_two");

            // Both event names are logged for one showing: the first with an empty argument and
            // the second with the map.
            AppUtils2.logEvent("main_2perm_retry_prompt_show","");
            AppUtils2.logEvent("main_perm_retry_prompt_show", argMap);
            // Runs after onCreate returns; if the reveal throws, the layout goes transparent and
            // the activity finishes.
            handler.post(() -> {
                try {
                    guideLayout.setAlpha(1.0f);
                    AppUtils2.showWithAnimation(guideLayout);
                    // Queued rather than called, so it runs only after this reveal task completes.
                    handler.post(new ThirdGuideStartTask(MainPermissionGuideThreeActivity.this));
                } catch (Exception e) {
                    guideLayout.setAlpha(0.0f);
                    MainPermissionGuideThreeActivity.this.finishOnce();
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
        final ThirdGuideStartTask startTask = new ThirdGuideStartTask(this);
        mainThreadHandler.post(startTask);
    }

    /**
     * Deal with back-key events.
     *
     * @param keyCode the code of the key event.
     * @param event   the event instance of the back-key activity.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Order matters for the click log: the count rises and a start task is queued before
            // the "2" method is recorded and onBackKeyPressed runs; returning true blocks the
            // default back action.
            ++this.backPressCount;
            advanceGuide();
            recordMethod("2");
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
        // NEW_TASK is needed when the caller is not an activity.
        Intent newIntent = new Intent(someContext, MainPermissionGuideThreeActivity.class);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return newIntent;
    }


    /**
     * 上报引导关闭方式的点击事件。
     */
    public final void recordMethod(final String method) {
        // Two entries, method and missnumber; the same map is sent under both click event names,
        // so each click produces two events with identical arguments.
        final HashMap<String, Object> argumentMap = new HashMap<>(2);
        argumentMap.put("method", method);
        argumentMap.put("missnumber", "miss_two");
        AppUtils2.logEvent("main_2perm_retry_prompt_click", argumentMap);
        AppUtils2.logEvent("main_perm_retry_prompt_click", argumentMap);
    }
    public static void recordMethodFor(MainPermissionGuideThreeActivity activity, String method) {
        activity.recordMethod(method);
    }

    /**
     * Like a back press, but it neither records a method nor calls onBackKeyPressed.
     */
    public static void countAndAdvanceGuide(MainPermissionGuideThreeActivity activity) {
        activity.backPressCount++;
        activity.advanceGuide();
    }

    public static LottieAnimationView getAnimationView(MainPermissionGuideThreeActivity activity) {
        return activity.animationView;
    }

    /**
     * reportFlowDone and reportFlowState are identical forwards, and so are finishGuide and
     * closeGuide.
     */
    public static void reportFlowDone(MainPermissionGuideThreeActivity activity, int code, int state) {
        activity.notifyFlowDone(code, state);
    }

    public static RelativeLayout getGuideLayout(MainPermissionGuideThreeActivity activity) {
        return activity.guideLayout;
    }

    public static boolean finishGuide(MainPermissionGuideThreeActivity activity) {
        return activity.finishOnce();
    }

    public static Handler getGuideHandler(MainPermissionGuideThreeActivity activity) {
        return activity.handler;
    }

    public static void reportFlowState(MainPermissionGuideThreeActivity activity, int code, int state) {
        activity.notifyFlowDone(code, state);
    }

    public static int getBackPressCount(MainPermissionGuideThreeActivity activity) {
        return activity.backPressCount;
    }

    public static boolean closeGuide(MainPermissionGuideThreeActivity activity) {
        return activity.finishOnce();
    }
}
