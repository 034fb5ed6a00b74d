/*
 * Lists game lifecycle states with fixed numeric codes: New 0, First_Start 10, Start 11, Running
 * 20 and Stop 100.
 */
package com.tordabex.pubg;

public enum PubgGameState {
    New(0),
    First_Start(10),
    Start(11),
    Running(20),
    Stop(100);

    public final int value;

    PubgGameState(int val) {
        value = val;
    }
    public int getValue() {
        return value;
    }
}
