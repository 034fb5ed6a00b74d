/*
 * On each tap, calls countAndAdvanceGuide on the activity and then recordMethodFor with "1".
 * Unlike the first guide's listener, it logs no analytics event.
 */
package app.permission.guide;

import android.view.View;

import pubg.assistant.bizpermission.animation.MainPermissionGuideSecondActivity;

public class SecondGuideClickListener implements View.OnClickListener {
    public final MainPermissionGuideSecondActivity activity;

    public SecondGuideClickListener(MainPermissionGuideSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainPermissionGuideSecondActivity.countAndAdvanceGuide(activity);
        MainPermissionGuideSecondActivity.recordMethodFor(activity, "1");
    }
}
