/*
 * Pairs a driving flag with an array of TFLabel elements; the flag defaults to false, and toString
 * prints "null" for an unset array.
 */
package com.tordabex.pubg.events;

import com.tordabex.titan.events.BaseTaskEvent;
import com.tordabex.titan.events.TFLabel;

import java.util.Arrays;

public class PubgInGameDrive extends BaseTaskEvent {

    public boolean gameDrive;
    public TFLabel[] elementList;

    public TFLabel[] getElementList() {
        return elementList;
    }

    public boolean isGameDrive() {
        return gameDrive;
    }

    public void setElementList(TFLabel[] elementList) {
        this.elementList = elementList;
    }

    public void setGameDrive(boolean gameDrive) {
        this.gameDrive = gameDrive;
    }

    @Override
    public String toString() {
        return "PubgInGameDrive{" +
                "gameDrive=" + gameDrive +
                ", elementList=" + Arrays.toString(elementList) +
                '}';
    }
}
