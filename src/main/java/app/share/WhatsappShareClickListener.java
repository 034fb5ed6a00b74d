/*
 * Handles the share button for a third chat app: shows a toast if it is not installed, otherwise
 * unlocks through the view's listener and then sends the content text.
 */
package app.share;

import android.view.View;
import android.widget.Toast;

import assistant.util.ToastUtils;

import pubg.assistant.floatview.util.FloatWindowUtils;

import pubg.assistant.pubg.resource.R;
import pubg.assistant.pubg.resource.component.ShareView;

import util.AppUtils2;

public class WhatsappShareClickListener implements View.OnClickListener{

    public final ShareView shareView;

    public WhatsappShareClickListener(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void onClick(View v) {
        boolean appInstalled = AppUtils2.isAppInstalled(shareView.getContext(), "com.whatsapp");
        if (!appInstalled) {
            ToastUtils.show(shareView.getContext(), shareView.getContext().getString(R.string.app_not_install), Toast.LENGTH_SHORT);
        } else {
            // A null listener skips the unlock; any other listener must be an
            // UnlockOnShareListener or the cast throws.
            ShareView.OnShareClickListener listener = shareView.shareClickListener;
            if (listener != null) {
                ((UnlockOnShareListener) listener).onShareConfirmed();
            }
            // Failures while reading or sending are only printed, and the unlock is not rolled
            // back.
            try {
                String shareContent = ShareView.readContent(shareView);
                String appendParamsUrl = String.format("", "%26cid%3D900001%26platform%3Dwhatsapp");
                shareContent += " " + appendParamsUrl;
                // The package and the contact picker activity class name route the text to that
                // app's chat selection screen.
                FloatWindowUtils.shareTextToApp(shareView.getContext(),"com.whatsapp", "com.whatsapp.ContactPicker", shareContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
