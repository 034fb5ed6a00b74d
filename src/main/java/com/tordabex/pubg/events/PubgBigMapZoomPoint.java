/*
 * Carries one flag saying whether the large map is zoomed in; it defaults to false and is exposed
 * both as a public field and through isBigMapZoom and setBigMapZoom.
 */
package com.tordabex.pubg.events;

import com.tordabex.titan.events.BaseTaskEvent;

public class PubgBigMapZoomPoint extends BaseTaskEvent {

    /**
     * 是否是放大状态
     */
    public boolean bigMapZoom = false;

    public boolean isBigMapZoom() {
        return bigMapZoom;
    }

    public void setBigMapZoom(boolean bigMapZoom) {
        this.bigMapZoom = bigMapZoom;
    }

    @Override
    public String toString() {
        return "PubgBigMapZoomPoint{" +
                "bigMapZoom=" + bigMapZoom +
                '}';
    }
}
