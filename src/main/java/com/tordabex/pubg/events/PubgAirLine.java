/*
 * Holds one recognition result as a BaseTaskEvent subclass: a Rect for the flight line and a float
 * map direction angle. Both are public fields that can also be reached through plain getters and
 * setters, and toString prints the angle before the rectangle.
 */
package com.tordabex.pubg.events;

import android.graphics.Rect;

import com.tordabex.titan.events.BaseTaskEvent;

public class PubgAirLine extends BaseTaskEvent {

    /**
     * 飞行线
     */
    public Rect airLineRect;
    /**
     * 地图方向角度
     */
    public float angle;

    public Rect getAirLineRect() {
        return airLineRect;
    }

    public float getAngle() {
        return angle;
    }

    public void setAirLineRect(Rect airLineRect) {
        this.airLineRect = airLineRect;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    @Override
    public String toString() {
        return "PubgAirLine{" +
                "angle=" + angle +
                ", airLineRect=" + airLineRect +
                '}';
    }
}
