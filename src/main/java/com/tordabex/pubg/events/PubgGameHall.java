/*
 * Carries whether the hall screen's start button was found, plus a Rect for the hall's current
 * position; both are public fields mirrored by getters and setters, and toString prints the flag
 * first.
 */
package com.tordabex.pubg.events;

import android.graphics.Rect;

import com.tordabex.titan.events.BaseTaskEvent;

/**
 * 大厅界面
 */
public class PubgGameHall extends BaseTaskEvent {

    /**
     * 是否开始按钮
     */
    public boolean gameHall;
    /**
     * 目前厅的位置
     */
    public Rect coordinate;

    public Rect getCoordinate() {
        return coordinate;
    }

    public boolean isGameHall() {
        return gameHall;
    }

    public void setCoordinate(Rect coordinate) {
        this.coordinate = coordinate;
    }

    public void setGameHall(boolean gameHall) {
        this.gameHall = gameHall;
    }

    @Override
    public String toString() {
        return "PubgGameHall{" +
                "gameHall=" + gameHall +
                ", coordinate=" + coordinate +
                '}';
    }
}
