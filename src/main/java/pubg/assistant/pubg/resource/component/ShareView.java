/*
 * Share panel view. inflateView builds the layout once, wires the four platform buttons and the
 * background and close views to listener objects, and then calls setGame with the stored game
 * package. setGame reads the share config, either cached configJson or share_config.txt from
 * assets, and parses its share array with Gson. It copies title, image, description, url and
 * content from the first entry for that game with cid 900005. appendShareQuery builds a query from
 * those fields, and shareLink opens a Facebook link share dialog in web mode.
 */
package pubg.assistant.pubg.resource.component;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.internal.DialogFeature;
import com.facebook.internal.DialogPresenter;
import com.facebook.share.internal.ShareDialogFeature;

import app.resource.PrefKeys;
import app.share.ShareBeanListToken;
import app.share.ShareCloseClickListener;
import app.share.ShareDismissClickListener;
import app.share.DiscordShareClickListener;
import app.share.FacebookShareCallback;
import app.share.ShareTextClickListener;
import app.share.TwitterShareClickListener;
import app.share.WhatsappShareClickListener;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.pubg.resource.R;

public class ShareView extends FrameLayout {

    private static final String TAG = ShareView.class.getSimpleName();
    public RelativeLayout.LayoutParams layoutParams;
    public ImageView closeView;
    public View bgView;
    /**
     * Makes inflateView run once, so repeated calls do not add the layout twice.
     */
    public boolean inflated = false;
    public String title;
    public String game;
    public String content;
    public String imgUrl;
    public String desc;
    public String url;
    public CallbackManager callbackManager;
    public OnShareClickListener shareClickListener;
    public ShareDialog shareDialog;
    /**
     * Cached config text; while it is null or empty, getShareData reloads it from assets on each
     * call.
     */
    public String configJson;

    public ShareView(@NonNull Context context, CallbackManager callbackManager, ShareDialog shareDialog) {
        super(context);
        this.callbackManager = callbackManager;
        this.shareDialog = shareDialog;
    }

    public ShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the MATCH_PARENT RelativeLayout params made in inflateView, or null before
     * inflation. ShareActivity calls inflateView before addView, so addView gets these params and
     * the panel fills its container.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public static void shareWithQuery(ShareView view, StringBuilder builder) {
        view.appendShareQuery(builder);
    }

    /**
     * Each of title, imgUrl and desc is URL-encoded as UTF-8 and the full string goes to
     * shareLink. A null field makes URLEncoder.encode throw; the catch prints it and no dialog
     * opens.
     */
    public final void appendShareQuery(StringBuilder builder) {
        try {
            builder.append("?");
            String param = String.format("", "%26cid%3D" + "900001" + "%26platform%3Dfacebook");
            builder.append("url=").append(URLEncoder.encode(param, "utf-8"));
            builder.append("&");
            builder.append("title=").append(URLEncoder.encode(title, "utf-8"));
            builder.append("&");
            builder.append("img=").append(URLEncoder.encode(imgUrl, "utf-8"));
            builder.append("&");
            builder.append("desc=").append(URLEncoder.encode(desc, "utf-8"));
            shareLink(builder.toString());
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Registers the result callback again on every call. canShow comes from ShareDialog.canShow. If
     * that is false, it falls back to the link share feature and
     * DialogPresenter.canPresentNativeDialogWithFeature accepting it.
     */
    public final void shareLink(String builder) {
        // shareDialog is null when ShareActivity failed to create it, and this makes the call a
        // no-op.
        if (shareDialog == null) return;
        shareDialog.registerCallback(callbackManager, new FacebookShareCallback(this));
        boolean canShow = ShareDialog.canShow(ShareLinkContent.class);
        if (!canShow) {
            DialogFeature linkDialogMode = ShareDialogFeature.SHARE_DIALOG;
            canShow = linkDialogMode != null && DialogPresenter.canPresentNativeDialogWithFeature(linkDialogMode);
        }
        if (canShow) {
            ShareLinkContent.Builder linkBuider = new ShareLinkContent.Builder();
            Uri uri = Uri.parse(builder);
            linkBuider.setContentUrl(uri);
            ShareLinkContent linkContent = linkBuider.build();
            // The content is shown in web mode, whichever of the two checks above allowed it.
            shareDialog.show(linkContent, ShareDialog.Mode.WEB);
        }
    }

    public void inflateView() {
        if (inflated) return;
        else inflated = true;
        // Inflated with no parent, then attached as this view's only child by addView below.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_share, null);
        closeView = rootView.findViewById(R.id.close_view);
        bgView = rootView.findViewById(R.id.bg_view);

        rootView.findViewById(R.id.view_facebook).setOnClickListener(new ShareTextClickListener(this));
        rootView.findViewById(R.id.view_twitter).setOnClickListener(new TwitterShareClickListener(this));
        rootView.findViewById(R.id.view_whatsapp).setOnClickListener(new WhatsappShareClickListener(this));
        rootView.findViewById(R.id.view_discord).setOnClickListener(new DiscordShareClickListener(this));
        bgView.setOnClickListener(new ShareDismissClickListener(this));
        closeView.setOnClickListener(new ShareCloseClickListener(this));
        addView(rootView);
        this.layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Runs last, so the share fields are loaded once the views and listeners exist.
        setGame(PrefKeys.gamePackage);
    }

    private String getLocalAppConfigs() {
        StringBuilder configsBuilder = new StringBuilder();
        AssetManager assets = BaseApplication.instance.getAssets();
        // The reader is closed by try-with-resources. Lines are joined with no separator. On
        // IOException any text read so far is cleared, so the method returns "".
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assets.open("share_config.txt")))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                configsBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            configsBuilder.delete(0, configsBuilder.length());
        }
        return configsBuilder.toString().trim();
    }

    public List<ShareBean> getShareData() {
        // A non-empty configJson set elsewhere is used as is and the asset is not read.
        if (TextUtils.isEmpty(configJson)) {
            configJson = getLocalAppConfigs();
        }
        // An empty config, bad JSON, or a missing or empty share array each return null, which
        // setGame treats as nothing to apply.
        if (TextUtils.isEmpty(configJson)) return null;
        JSONObject configJsonObj;
        try {
            configJsonObj = new JSONObject(configJson);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        JSONArray rowSnippets = configJsonObj.optJSONArray("share");
        if (rowSnippets == null || rowSnippets.length() == 0) return null;
        List<ShareBean> shareList;
        try {
            // The target List<ShareBean> type comes from ShareBeanListToken.getType(). A Gson
            // failure is printed and yields null, like the other failure paths.
            shareList = new Gson().fromJson(rowSnippets.toString(), new ShareBeanListToken(this).getType());
        } catch (Exception e) {
            e.printStackTrace();
            shareList = null;
        }
        return shareList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Static accessor for the current content; it stays null until setGame finds a matching entry.
     */
    public static String readContent(ShareView view) {
        return view.content;
    }

    public void setShareClickListener(OnShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Static accessor for the current url; it stays null until setGame finds a matching entry.
     */
    public static String readUrl(ShareView view) {
        return view.url;
    }

    public void setGame(String game) {
        this.game = game;
        List<ShareBean> datas = getShareData();
        if (datas == null) return;
        for (ShareBean item : datas) {
            // Only the first entry whose game equals this.game and whose cid is "900005" is
            // applied. Later matches are ignored, and if none match, the fields keep their earlier
            // values.
            if (item.getGame().equals(this.game) && "900005".equals(item.getCid())) {
                setTitle(item.getTitle());
                setImg(item.getImage());
                setDesc(item.getDesc());
                setUrl(item.getUrl());
                setContent(item.getContent());
                setTwitterUrl(item.getTwitterUrl());
                setWhatsupUrl(item.getWhatsupUrl());
                setDiscordUrl(item.getDiscordUrl());
                break;
            }
        }
    }

    public void setDiscordUrl(String discordUrl) {
    }

    public void setTwitterUrl(String twitterUrl) {
    }

    public void setWhatsupUrl(String whatsupUrl) {
    }

    /**
     * Callback with one method, onShareConfirmed, stored by setShareClickListener.
     */
    public interface OnShareClickListener {
        void onShareConfirmed();
    }
}
