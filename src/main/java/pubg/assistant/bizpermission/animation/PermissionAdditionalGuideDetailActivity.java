/*
 * Access-detail variant of the dependent-permission guide. It sets the scene preference, sets the
 * details-start flag (once from each hook) and always finishes itself after 3 seconds.
 */
package pubg.assistant.bizpermission.animation;

import util.AppUtils2;

public class PermissionAdditionalGuideDetailActivity extends PermissionAdditionalGuideBaseActivity {


    public PermissionAdditionalGuideDetailActivity() {
        super();
    }
    @Override
    public void trackGuideScene() {
        AppUtils2.putString("additional_guide_scene" , "accessDetail");
        AppUtils2.putBoolean("additional_guide_details_start" , true);

        // With "start" set, this 3-second finish runs before the base's 6-second one.
        handler.postDelayed(PermissionAdditionalGuideDetailActivity.this::finish, 3000L);
    }

    @Override
    public void markGuideStarted() {
        AppUtils2.putBoolean("additional_guide_details_start",true);
    }


    @Override
    public void onStop() {
        // Delegating to the base keeps its finish-on-stop behaviour.
        super.onStop();
    }

}
