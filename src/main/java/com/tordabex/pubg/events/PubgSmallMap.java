/*
 * Carries one flag for whether the minimap was found; it is false by default, and the class has no
 * toString.
 */
package com.tordabex.pubg.events;

import com.tordabex.titan.events.BaseTaskEvent;

public class PubgSmallMap  extends BaseTaskEvent {

    /**
     * 小地图
     */
    public boolean smallMap = false;

    public boolean isSmallMap() {
        return smallMap;
    }

    public void setSmallMap(boolean smallMap) {
        this.smallMap = smallMap;
    }

}
