/*
 * Logs a "main_perm_prompt_click" event with an empty value on each tap, then calls
 * countAndAdvanceGuide on the activity to move the guide on.
 */
package app.permission.guide;

import util.AppUtils2;

import android.view.View;

import pubg.assistant.bizpermission.animation.MainPermissionGuideFirstActivity;

public class FirstGuideClickListener implements View.OnClickListener {
    public final MainPermissionGuideFirstActivity activity;

    public FirstGuideClickListener(MainPermissionGuideFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils2.logEvent("main_perm_prompt_click", "");
        MainPermissionGuideFirstActivity.countAndAdvanceGuide(activity);
    }
}
