package com.valrono.assistant.entity;

/**
 * One card of the main screen, read with Gson from the "result" array of assets/main_card.txt.
 * Type 2 is an image card (icon, cover image); any other type is a video card.
 */
public class CardEntity {
    public long id;
    public int type;
    public String icon;
    public String images;
    public String name;
    public String desc;
    public String video;
    // Subscription state at the last tap on the card's buy area
    public int state;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getVideo() {
        return video;
    }

    public void setState(int state) {
        this.state = state;
    }
}
