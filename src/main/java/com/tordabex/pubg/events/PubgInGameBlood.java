/*
 * Pairs a health-related flag with an array of TFLabel elements; the flag defaults to false, and
 * toString prints "null" for an unset array.
 */
package com.tordabex.pubg.events;

import com.tordabex.titan.events.BaseTaskEvent;
import com.tordabex.titan.events.TFLabel;

import java.util.Arrays;

public class PubgInGameBlood extends BaseTaskEvent {

    public boolean gameBlood;
    public TFLabel[] elementList;

    public TFLabel[] getElementList() {
        return elementList;
    }

    public boolean isGameBlood() {
        return gameBlood;
    }

    public void setElementList(TFLabel[] elementList) {
        this.elementList = elementList;
    }

    public void setGameBlood(boolean gameBlood) {
        this.gameBlood = gameBlood;
    }

    @Override
    public String toString() {
        return "PubgInGameBlood{" +
                "gameBlood=" + gameBlood +
                ", elementList=" + Arrays.toString(elementList) +
                '}';
    }
}
