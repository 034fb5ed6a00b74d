/*
 * Game scene states, each carrying a fixed int value: 0, 10, 20, 30, 40, 50 and 100.
 */
package com.tordabex.pubg.scene;

/**
 * 绝地求生状态定义.
 */

public enum PubgGameSceneState {
    UNKnown(0), InHALL(10), Running(20), RunningSmallMap(30),
    RunningBigMap(40), WatchWar(50), Over(100);

    public final int value;

    PubgGameSceneState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
