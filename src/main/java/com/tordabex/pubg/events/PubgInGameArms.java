/*
 * Records a weapon type as an int code together with TFLabel elements. gameArms starts at -1,
 * which equals ARMS_TYPE_NONE, so a fresh event reads as having no weapon.
 */
package com.tordabex.pubg.events;

import com.tordabex.titan.events.BaseTaskEvent;
import com.tordabex.titan.events.TFLabel;

import java.util.Arrays;

public class PubgInGameArms extends BaseTaskEvent {
    /**
     * The codes are fist 0, bullet 1 and none -1.
     */
    public static final int ARMS_TYPE_FIST=0;
    public static final int ARMS_TYPE_BULLET=1;
    public static final int ARMS_TYPE_NONE=-1;

    public int gameArms=-1;
    public TFLabel[] elementList;

    public TFLabel[] getElementList() {
        return elementList;
    }

    public int getGameArms() {
        return gameArms;
    }

    public void setElementList(TFLabel[] elementList) {
        this.elementList = elementList;
    }

    /**
     * Accepts any int; nothing here ties the value to the three constants.
     */
    public void setGameArms(int gameArms) {
        this.gameArms = gameArms;
    }

    @Override
    public String toString() {
        return "PubgInGameArms{" +
                "gameArms=" + gameArms +
                ", elementList=" + Arrays.toString(elementList) +
                '}';
    }
}
