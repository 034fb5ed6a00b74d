/*
 * Holds a watch-war flag and TFLabel elements, and declares int codes for English (0), Chinese (1)
 * and none (-1). The stored state itself is only the boolean and the array, and toString prints
 * both.
 */
package com.tordabex.pubg.events;

import com.tordabex.titan.events.BaseTaskEvent;
import com.tordabex.titan.events.TFLabel;

import java.util.Arrays;

public class PubgInGameWatchWar extends BaseTaskEvent {

    public static final int WATCHWAR_TYPE_ENGLISH=0;
    public static final int WATCHWAR_TYPE_CHINESE=1;
    public static final int WATCHWAR_TYPE_NONE=-1;

    public boolean gameWatchWar;
    public TFLabel[] elementList;

    public TFLabel[] getElementList() {
        return elementList;
    }

    public boolean isGameWatchWar() {
        return gameWatchWar;
    }

    public void setElementList(TFLabel[] elementList) {
        this.elementList = elementList;
    }

    /**
     * Takes a boolean, so none of the WATCHWAR_TYPE codes can be stored through this setter.
     */
    public void setGameWatchWar(boolean gameWatchWar) {
        this.gameWatchWar = gameWatchWar;
    }

    @Override
    public String toString() {
        return "PubgInGameWatchWar{" +
                "gameWatchWar=" + gameWatchWar +
                ", elementList=" + Arrays.toString(elementList) +
                '}';
    }
}
