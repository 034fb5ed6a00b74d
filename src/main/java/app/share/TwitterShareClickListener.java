/*
 * Handles the share button for another chat app: shows a toast if it is not installed, otherwise
 * unlocks through the view's listener first and then sends the view's content text to that app.
 */
package app.share;

import android.view.View;
import android.widget.Toast;

import assistant.util.ToastUtils;

import pubg.assistant.floatview.util.FloatWindowUtils;

import pubg.assistant.pubg.resource.R;
import pubg.assistant.pubg.resource.component.ShareView;

import util.AppUtils2;

public class TwitterShareClickListener implements View.OnClickListener{

    public final ShareView shareView;

    public TwitterShareClickListener(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void onClick(View v) {
        boolean appInstalled = AppUtils2.isAppInstalled(shareView.getContext(), "com.twitter.android");
        if (!appInstalled) {
            ToastUtils.show(shareView.getContext(), shareView.getContext().getString(R.string.app_not_install), Toast.LENGTH_SHORT);
        } else {
            // A null listener skips the unlock; any other listener must be an
            // UnlockOnShareListener or the cast throws.
            ShareView.OnShareClickListener listener = shareView.shareClickListener;
            if (listener != null) {
                ((UnlockOnShareListener) listener).onShareConfirmed();
            }
            // Reading or sending failures are only printed; the unlock already done stays in
            // place.
            try {
                String shareContent = ShareView.readContent(shareView);
                String appendParamsUrl = String.format("", "%26cid%3D900001%26platform%3Dtwitter");
                shareContent += " " + appendParamsUrl;
                // The package and the composer activity class name pick the exact screen that
                // receives the text.
                FloatWindowUtils.shareTextToApp(shareView.getContext(),"com.twitter.android", "com.twitter.composer.ComposerActivity", shareContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
