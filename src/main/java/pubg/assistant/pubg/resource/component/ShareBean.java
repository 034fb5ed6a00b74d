/*
 * Plain data holder for one share entry, with a public field and a getter and setter for each
 * property. ShareView fills a list of these with Gson from the share array of its config JSON and
 * picks one entry by game and cid.
 */
package pubg.assistant.pubg.resource.component;

public class ShareBean {

    public String title;
    /**
     * ShareView.setGame compares this as a string against "900005", so the config must give it as
     * a JSON string.
     */
    public String cid;
    public String image;
    public String desc;
    public String url;
    public String game;
    public String content;
    public String twitterUrl;
    /**
     * Gson matches JSON keys to these field names by default, so renaming a field stops that key
     * from loading.
     */
    public String whatsupUrl;
    public String discordUrl;

    public String getTitle() {
        return title;
    }

    public String getCid() {
        return cid;
    }

    public String getImage() {
        return image;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getGame() {
        return game;
    }

    public String getContent() {
        return content;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public String getWhatsupUrl() {
        return whatsupUrl;
    }

    public String getDiscordUrl() {
        return discordUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public void setWhatsupUrl(String whatsupUrl) {
        this.whatsupUrl = whatsupUrl;
    }

    public void setDiscordUrl(String discordUrl) {
        this.discordUrl = discordUrl;
    }
}
