/*
 * Adds a TFLabel array to PubgRadarElement; toString prints only the labels and omits the
 * inherited fields.
 */
package com.tordabex.pubg.events;

import com.tordabex.titan.events.TFLabel;

import java.util.Arrays;

public class PubgRadarElementTF extends PubgRadarElement {

    public TFLabel[] labelList;

    public TFLabel[] getLabelList() {
        return labelList;
    }

    public void setLabelList(TFLabel[] labelList) {
        this.labelList = labelList;
    }

    @Override
    public String toString() {
        return "PubgRadarElementTF{" +
                "labelList=" + Arrays.toString(labelList) +
                '}';
    }
}
