/*
 * Holds one Rect marking a recognised knockdown point, readable directly or through the getter and
 * setter.
 */
package com.tordabex.pubg.events;

import android.graphics.Rect;

import com.tordabex.titan.events.BaseTaskEvent;

/**
 * 识别击倒点
 */
public class PubgDownedCV extends BaseTaskEvent {

    public Rect coordinate;

    public Rect getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Rect coordinate) {
        this.coordinate = coordinate;
    }
}
