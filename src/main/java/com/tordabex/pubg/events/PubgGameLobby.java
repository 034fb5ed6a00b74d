/*
 * Pairs a lobby-detected flag with an array of TFLabel elements; toString uses Arrays.toString, so
 * a null array prints as "null" rather than failing.
 */
package com.tordabex.pubg.events;

import com.tordabex.titan.events.BaseTaskEvent;
import com.tordabex.titan.events.TFLabel;

import java.util.Arrays;

public class PubgGameLobby extends BaseTaskEvent {

    public boolean isGameLobby;
    public TFLabel[] elementList;

    public TFLabel[] getElementList() {
        return elementList;
    }

    public boolean isGameLobby() {
        return isGameLobby;
    }

    public void setElementList(TFLabel[] elementList) {
        this.elementList = elementList;
    }

    /**
     * The parameter is named gameLobby while the field is isGameLobby, so the assignment needs no
     * this prefix.
     */
    public void setGameLobby(boolean gameLobby) {
        isGameLobby = gameLobby;
    }

    @Override
    public String toString() {
        return "PubgGameLobby{" +
                "isGameLobby=" + isGameLobby +
                ", elementList=" + Arrays.toString(elementList) +
                '}';
    }
}
