/*
 * Click handler that starts the view's generic share, using the view's URL as the starting text.
 */
package app.share;

import android.view.View;

import pubg.assistant.pubg.resource.component.ShareView;

public class ShareTextClickListener implements View.OnClickListener {

    public final ShareView shareView;

    public ShareTextClickListener(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void onClick(View v) {
        // The builder begins with the URL and is handed to ShareView.shareWithQuery.
        StringBuilder sb = new StringBuilder();
        sb.append(ShareView.readUrl(shareView));
        ShareView.shareWithQuery(shareView, sb);
    }

}
