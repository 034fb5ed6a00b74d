/*
 * Pairs a swimming flag with an array of TFLabel elements; the flag defaults to false, and
 * toString prints "null" for an unset array.
 */
package com.tordabex.pubg.events;

import com.tordabex.titan.events.BaseTaskEvent;
import com.tordabex.titan.events.TFLabel;

import java.util.Arrays;

public class PubgInGameSwim extends BaseTaskEvent {

    public boolean gameSwim;
    public TFLabel[] elementList;

    public TFLabel[] getElementList() {
        return elementList;
    }

    public boolean isGameSwim() {
        return gameSwim;
    }

    public void setElementList(TFLabel[] elementList) {
        this.elementList = elementList;
    }

    public void setGameSwim(boolean gameSwim) {
        this.gameSwim = gameSwim;
    }

    @Override
    public String toString() {
        return "PubgInGameSwim{" +
                "gameSwim=" + gameSwim +
                ", elementList=" + Arrays.toString(elementList) +
                '}';
    }
}
