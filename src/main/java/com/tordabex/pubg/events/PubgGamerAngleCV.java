/*
 * Holds an int angle and a flag for whether the colour is orange; the angle has no range check, so
 * a negative value or one above 360 is stored as given.
 */
package com.tordabex.pubg.events;

import com.tordabex.titan.events.BaseTaskEvent;

public class PubgGamerAngleCV extends BaseTaskEvent {

    /**
     * 是否为橙色
     */
    public boolean orange;
    /**
     * 角度
     */
    public int angle;

    public int getAngle() {
        return angle;
    }

    public boolean getOrange() {
        return orange;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setOrange(boolean orange) {
        this.orange = orange;
    }

    @Override
    public String toString() {
        return "PubgGamerAngleCV{" +
                "orange=" + orange +
                ", angle=" + angle +
                '}';
    }
}
