/*
 * Pairs a game-over flag with an array of TFLabel elements; nothing is validated, and toString
 * prints "null" for an unset array.
 */
package com.tordabex.pubg.events;

import com.tordabex.titan.events.BaseTaskEvent;
import com.tordabex.titan.events.TFLabel;

import java.util.Arrays;

public class PubgGameOver extends BaseTaskEvent {
    public boolean gameOver;
    public TFLabel[] elementList;

    public TFLabel[] getElementList() {
        return elementList;
    }

    public boolean isGameOver() {
        return gameOver;
    }

    public void setElementList(TFLabel[] elementList) {
        this.elementList = elementList;
    }

    public void setGameOver(boolean gameOver) {
        this.gameOver = gameOver;
    }

    @Override
    public String toString() {
        return "PubgGameOver{" +
                "gameOver=" + gameOver +
                ", elementList=" + Arrays.toString(elementList) +
                '}';
    }
}
