/*
 * Plain holder for one radar element, not a BaseTaskEvent: a bounding Rect, an int angle, a float
 * farNear, an int elementSize and a ByteBuffer. PubgRadarCV groups instances into an array, and
 * PubgRadarTF does the same with the subclass PubgRadarElementTF.
 */
package com.tordabex.pubg.events;

import android.graphics.Rect;

import java.nio.ByteBuffer;

public class PubgRadarElement {
    public Rect coordinate;

    /**
     * No range check, so any int is kept as given.
     */
    public int angle;

    public float farNear;

    public int elementSize;

    /**
     * Held by reference; the getter returns the same buffer, so reads through it change its
     * position for every holder.
     */
    public ByteBuffer elementBuffer;

    public Rect getCoordinate() {
        return coordinate;
    }

    public int getAngle() {
        return angle;
    }

    public float getFarNear() {
        return farNear;
    }

    public int getElementSize() {
        return elementSize;
    }

    public ByteBuffer getElementBuffer() {
        return elementBuffer;
    }

    public void setCoordinate(Rect coordinate) {
        this.coordinate = coordinate;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setFarNear(float farNear) {
        this.farNear = farNear;
    }

    public void setElementSize(int elementSize) {
        this.elementSize = elementSize;
    }

    public void setElementBuffer(ByteBuffer elementBuffer) {
        this.elementBuffer = elementBuffer;
    }

    @Override
    public String toString() {
        // elementBuffer prints as ByteBuffer's position, limit and capacity summary, not its
        // bytes.
        return "PubgRadarElement{" +
                "coordinate=" + coordinate +
                ", angle=" + angle +
                ", farNear=" + farNear +
                ", elementSize=" + elementSize +
                ", elementBuffer=" + elementBuffer +
                '}';
    }
}
