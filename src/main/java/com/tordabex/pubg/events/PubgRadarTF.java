/*
 * Adds an array of PubgRadarElementTF to PubgRadar; toString prints only that array, without the
 * inherited coordinate, size or buffer.
 */
package com.tordabex.pubg.events;

import java.util.Arrays;

public class PubgRadarTF extends PubgRadar {

    public PubgRadarElementTF[] elementList;

    public PubgRadarElementTF[] getElementList() {
        return elementList;
    }

    public void setElementList(PubgRadarElementTF[] elementList) {
        this.elementList = elementList;
    }

    @Override
    public String toString() {
        return "PubgRadarTF{" +
                "elementList=" + Arrays.toString(elementList) +
                '}';
    }
}
