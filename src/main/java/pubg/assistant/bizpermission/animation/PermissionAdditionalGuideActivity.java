/*
 * Marks the access-list guide scene. It registers the activity with the application through a
 * SoftReference and holds the "additional_guide_start" preference at true from onCreate until
 * onDestroy.
 */
package pubg.assistant.bizpermission.animation;

import util.AppUtils2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.SoftReference;

import pubg.assistant.common.app.BaseApplication;

public class PermissionAdditionalGuideActivity extends PermissionAdditionalGuideBaseActivity {

    @Override
    public void trackGuideScene() {
        // A SoftReference does not by itself keep this activity from being garbage-collected.
        BaseApplication.instance.addActivityRef(new SoftReference<Activity>(this));
        AppUtils2.putString("additional_guide_scene" , "accessList");
    }

    @Override
    public void markGuideStarted() {
        AppUtils2.putBoolean("additional_guide_start",true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the flag reads true for the whole lifetime of the
        // activity.
        AppUtils2.putBoolean("additional_guide_start",false);
    }

    /**
     * 创建开启依赖界面的新的Intent
     * @param context 从哪个上下文情景启动这个Activity
     * @return 启动Activity的Intent
     */
    public static Intent createIntent(Context context) {
        // NEW_TASK allows a non-activity caller to start it.
        Intent intent = new Intent(context, PermissionAdditionalGuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }
}
