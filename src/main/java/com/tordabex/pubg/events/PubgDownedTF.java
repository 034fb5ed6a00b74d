/*
 * Holds two float arrays, num and one, for a knockdown-state result; both are stored and returned
 * as given, with no length or null checks.
 */
package com.tordabex.pubg.events;

import com.tordabex.titan.events.BaseTaskEvent;

/**
 * 击倒状态
 */
public class PubgDownedTF extends BaseTaskEvent {

    public float[] num;
    public float[] one;

    public float[] getNum() {
        return num;
    }

    public float[] getOne() {
        return one;
    }

    public void setNum(float[] num) {
        this.num = num;
    }

    public void setOne(float[] one) {
        this.one = one;
    }
}
