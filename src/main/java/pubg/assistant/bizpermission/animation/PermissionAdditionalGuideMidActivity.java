/*
 * Access-mid variant of the dependent-permission guide. It records its scene, sets the mid-start
 * flag from both hooks and finishes itself 3 seconds after creation.
 */
package pubg.assistant.bizpermission.animation;

import util.AppUtils2;

public class PermissionAdditionalGuideMidActivity extends PermissionAdditionalGuideBaseActivity {


    public PermissionAdditionalGuideMidActivity() {
        super();
    }

    @Override
    public void trackGuideScene() {
        AppUtils2.putString("additional_guide_scene","accessMid");
        AppUtils2.putBoolean("additional_guide_mid_start",true);

        // Posted before the views are bound; this still works because the handler is created in
        // the constructor.
        handler.postDelayed(PermissionAdditionalGuideMidActivity.this::finish, 3000L);
    }

    @Override
    public void markGuideStarted() {
        AppUtils2.putBoolean("additional_guide_mid_start",true);
    }

}
