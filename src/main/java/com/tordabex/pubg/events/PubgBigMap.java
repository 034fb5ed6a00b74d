/*
 * Carries a large-map recognition result: four long time values, a Rect crop area and a
 * BigMapState, all public and mutable with no checks. The times start at 0 and the state starts at
 * NONE, so an event that was never filled in reads as zeros and NONE rather than null.
 * PubgBigMapCV and PubgBigMapTF extend it, and the TF variant appends this class's toString output
 * to its own.
 */
package com.tordabex.pubg.events;

import android.graphics.Rect;

import com.tordabex.titan.events.BaseTaskEvent;

/**
 * The fields are public, so callers may read them directly or through the getters, and both paths
 * see the same value.
 */
public class PubgBigMap extends BaseTaskEvent {

    /**
     * 地图刷新时间
     */
    public long bigMapPlusTime = 0;
    /**
     * 定位点时间
     */
    public long bigMapLocationTime = 0;
    /**
     * 定位线时间
     */
    public long bigMapPositionLineTime = 0;
    /**
     * 定位颜色时间
     */
    public long bigMapPositionColorTime = 0;
    /**
     * 大地图裁探大小
     */
    public Rect coordinate;

    /**
     * 大地图原始状态
     */
    public enum BigMapState {
        /**
         * NONE uses -1, which differs from the real states 0 and 1, so an unset state can't be
         * mistaken for either of them.
         */
        NONE(-1),
        NORMAL(0),//普通
        ENLARGEMENT(1);//放大
        public int value;

        BigMapState(int value) {
            this.value = value;
        }

        /**
         * Returns the number given to the constant in its declaration, for example 1 for
         * ENLARGEMENT.
         */
        public int getValue() {
            return value;
        }
    }

    /**
     * 大地图状态
     */
    public BigMapState bigMapState = BigMapState.NONE;

    public long getBigMapLocationTime() {
        return bigMapLocationTime;
    }

    public long getBigMapPlusTime() {
        return bigMapPlusTime;
    }

    public long getBigMapPositionColorTime() {
        return bigMapPositionColorTime;
    }

    public long getBigMapPositionLineTime() {
        return bigMapPositionLineTime;
    }

    public BigMapState getBigMapState() {
        return bigMapState;
    }

    /**
     * Returns the stored Rect itself, not a copy made here, so changes the caller makes to it show
     * up in this event.
     */
    public Rect getCoordinate() {
        return coordinate;
    }

    public void setBigMapLocationTime(long bigMapLocationTime) {
        this.bigMapLocationTime = bigMapLocationTime;
    }

    public void setBigMapPlusTime(long bigMapPlusTime) {
        this.bigMapPlusTime = bigMapPlusTime;
    }

    public void setBigMapPositionColorTime(long bigMapPositionColorTime) {
        this.bigMapPositionColorTime = bigMapPositionColorTime;
    }

    public void setBigMapPositionLineTime(long bigMapPositionLineTime) {
        this.bigMapPositionLineTime = bigMapPositionLineTime;
    }

    public void setBigMapState(BigMapState bigMapState) {
        this.bigMapState = bigMapState;
    }

    public void setCoordinate(Rect coordinate) {
        this.coordinate = coordinate;
    }

    @Override
    public String toString() {
        // Lists all six fields; coordinate goes through Rect's own toString, or prints "null" when
        // unset.
        return "PubgBigMap{" +
                "bigMapPlusTime=" + bigMapPlusTime +
                ", bigMapLocationTime=" + bigMapLocationTime +
                ", bigMapPositionLineTime=" + bigMapPositionLineTime +
                ", bigMapPositionColorTime=" + bigMapPositionColorTime +
                ", coordinate=" + coordinate +
                ", bigMapState=" + bigMapState +
                '}';
    }
}
