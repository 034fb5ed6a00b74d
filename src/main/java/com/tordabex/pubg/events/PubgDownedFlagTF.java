/*
 * Carries a single knock flag for the dying state; it is false until set, and the class has no
 * toString override.
 */
package com.tordabex.pubg.events;

import com.tordabex.titan.events.BaseTaskEvent;

public class PubgDownedFlagTF extends BaseTaskEvent {

    //濒死状态
    public boolean knock;

    public boolean isKnock() {
        return knock;
    }

    public void setKnock(boolean knock) {
        this.knock = knock;
    }
}
