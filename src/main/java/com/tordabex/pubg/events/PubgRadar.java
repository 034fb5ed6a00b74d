/*
 * Base for radar results: a Rect holding the minimap's top-left and bottom-right corners, an int
 * elementSize and a ByteBuffer. PubgRadarCV and PubgRadarTF extend it with their own element
 * arrays.
 */
package com.tordabex.pubg.events;

import android.graphics.Rect;

import com.tordabex.titan.events.BaseTaskEvent;

import java.nio.ByteBuffer;

public class PubgRadar extends BaseTaskEvent {

    /**
     * 小地图左上角以及右下角点坐标
     */
    public Rect coordinate;

    public int elementSize;

    /**
     * The buffer is held by reference and the getter returns that same object, so a relative read
     * by one holder moves the position for every other holder.
     */
    public ByteBuffer smallMapBuffer;


    public Rect getCoordinate() {
        return coordinate;
    }

    public int getElementSize() {
        return elementSize;
    }

    public ByteBuffer getSmallMapBuffer() {
        return smallMapBuffer;
    }

    public void setCoordinate(Rect coordinate) {
        this.coordinate = coordinate;
    }

    public void setElementSize(int elementSize) {
        this.elementSize = elementSize;
    }

    public void setSmallMapBuffer(ByteBuffer smallMapBuffer) {
        this.smallMapBuffer = smallMapBuffer;
    }

    @Override
    public String toString() {
        // ByteBuffer's toString shows its position, limit and capacity, not its contents.
        return "PubgRadar{" +
                "coordinate=" + coordinate +
                ", elementSize=" + elementSize +
                ", smallMapBuffer=" + smallMapBuffer +
                '}';
    }
}
