/*
 * Mirrors the second guide's click handling for the third activity: each tap calls
 * countAndAdvanceGuide and then records "1" through recordMethodFor, with no event logging.
 */
package app.permission.guide;

import android.view.View;

import pubg.assistant.bizpermission.animation.MainPermissionGuideThreeActivity;

public class ThirdGuideClickListener implements View.OnClickListener {
    public final MainPermissionGuideThreeActivity activity;

    public ThirdGuideClickListener(MainPermissionGuideThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainPermissionGuideThreeActivity.countAndAdvanceGuide(activity);
        MainPermissionGuideThreeActivity.recordMethodFor(activity, "1");
    }
}
