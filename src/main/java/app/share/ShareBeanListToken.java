/*
 * Gson type token for a list of ShareBean; the ShareView argument is accepted but not kept.
 */
package app.share;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pubg.assistant.pubg.resource.component.ShareBean;
import pubg.assistant.pubg.resource.component.ShareView;

public class ShareBeanListToken extends TypeToken<List<ShareBean>> {
    public ShareBeanListToken(ShareView shareView) {
    }
}
