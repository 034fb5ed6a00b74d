/*
 * Pairs an in-game flag with an array of TFLabel elements; the flag defaults to false, and
 * toString prints "null" for an unset array.
 */
package com.tordabex.pubg.events;

import com.tordabex.titan.events.BaseTaskEvent;
import com.tordabex.titan.events.TFLabel;

import java.util.Arrays;

public class PubgInGameIcon extends BaseTaskEvent {
    public boolean inGame;
    public TFLabel[] elementList;

    public TFLabel[] getElementList() {
        return elementList;
    }

    public boolean isInGame() {
        return inGame;
    }

    public void setElementList(TFLabel[] elementList) {
        this.elementList = elementList;
    }

    public void setInGame(boolean inGame) {
        this.inGame = inGame;
    }

    @Override
    public String toString() {
        return "PubgInGameIcon{" +
                "inGame=" + inGame +
                ", elementList=" + Arrays.toString(elementList) +
                '}';
    }
}
