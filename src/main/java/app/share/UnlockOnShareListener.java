/*
 * Finishes a confirmed share: closes the share screen, unlocks through
 * ShareActivity.unlockPackage, then records an unlockResourceMap state through the application's
 * helper.
 */
package app.share;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.pubg.resource.component.ShareActivity;
import pubg.assistant.pubg.resource.component.ShareView;

public class UnlockOnShareListener implements ShareView.OnShareClickListener {

    /**
     * Screen that is closed and unlocked; click handlers and callbacks also reach it directly to
     * play only its exit animation.
     */
    public final ShareActivity shareActivity;

    public UnlockOnShareListener(ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onShareConfirmed() {
        shareActivity.playExitAnimation();
        ShareActivity.unlockPackage(shareActivity);
        // Runs after the unlock, so the recorded state follows it.
        BaseApplication.instance.getAppHelper().putState("unlockResourceMap", "unlockResourceMap");
    }

}
