/*
 * Holds a minimap result: a SmallMapState status, three long time values for position, settings
 * button and player centre, and a Rect. The status starts at NONE and the times at 0, and every
 * field is public and mutable.
 */
package com.tordabex.pubg.events;

import android.graphics.Rect;

import com.tordabex.titan.events.BaseTaskEvent;

public class PubgSmallMapCV extends BaseTaskEvent {

    /**
     * 小地图状态
     */
    public enum SmallMapState {
        /**
         * The numbers are -1, 2 and 3; getValue returns them, but nothing in this class maps an
         * int back to a constant the way PubgFrontSight.getColor does.
         */
        NONE(-1),
        NORMAL(2),
        WARFARE(3),
        /**
         * The trailing comma before the semicolon is legal Java and lets constants be added
         * without editing the previous line.
         */
        ;
        public int value;

        SmallMapState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 小地图状态
     */
    public SmallMapState status = SmallMapState.NONE;

    /**
     * 小地图定位刷新时间
     */
    public long positionTime;

    /**
     * 设置按钮刷新时间
     */
    public long setButtonTime;
    /**
     * 玩家中心刷新时间
     */
    public long centerTime;

    /**
     * 大地图裁探大小
     */
    public Rect coordinate;

    public long getCenterTime() {
        return centerTime;
    }

    /**
     * Returns the stored Rect itself, so changes made by the caller show up in this event.
     */
    public Rect getCoordinate() {
        return coordinate;
    }

    public long getPositionTime() {
        return positionTime;
    }

    public long getSetButtonTime() {
        return setButtonTime;
    }

    public SmallMapState getStatus() {
        return status;
    }

    public void setCenterTime(long centerTime) {
        this.centerTime = centerTime;
    }

    public void setCoordinate(Rect coordinate) {
        this.coordinate = coordinate;
    }

    public void setPositionTime(long positionTime) {
        this.positionTime = positionTime;
    }

    public void setSetButtonTime(long setButtonTime) {
        this.setButtonTime = setButtonTime;
    }

    public void setStatus(SmallMapState status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Includes all five fields; an unset coordinate prints as "null".
        return "PubgSmallMapCV{" +
                "status=" + status +
                ", positionTime=" + positionTime +
                ", setButtonTime=" + setButtonTime +
                ", centerTime=" + centerTime +
                ", coordinate=" + coordinate +
                '}';
    }
}
