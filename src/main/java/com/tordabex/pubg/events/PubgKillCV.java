/*
 * Holds an array of Rects for kill detections, of any length; toString prints each Rect through
 * Arrays.toString.
 */
package com.tordabex.pubg.events;

import android.graphics.Rect;

import com.tordabex.titan.events.BaseTaskEvent;

import java.util.Arrays;

public class PubgKillCV extends BaseTaskEvent {

    public Rect[] killRect;

    public Rect[] getKillRect() {
        return killRect;
    }

    public void setKillRect(Rect[] killRect) {
        this.killRect = killRect;
    }

    @Override
    public String toString() {
        return "PubgKillCV{" +
                "killRect=" + Arrays.toString(killRect) +
                '}';
    }
}
