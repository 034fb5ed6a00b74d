/*
 * Adds an array of PubgRadarElement to PubgRadar; toString prints only that array, leaving
 * coordinate, elementSize and the buffer out of its output.
 */
package com.tordabex.pubg.events;

import java.util.Arrays;

public class PubgRadarCV extends PubgRadar {

    public PubgRadarElement[] elementList;

    public PubgRadarElement[] getElementList() {
        return elementList;
    }

    public void setElementList(PubgRadarElement[] elementList) {
        this.elementList = elementList;
    }

    @Override
    public String toString() {
        return "PubgRadarCV{" +
                "elementList=" + Arrays.toString(elementList) +
                '}';
    }
}
