/*
 * Extends PubgBigMap with an array of TFLabel entries; toString prints the labels first and then
 * appends the parent's fields after a comma.
 */
package com.tordabex.pubg.events;

import com.tordabex.titan.events.TFLabel;

import java.util.Arrays;

public class PubgBigMapTF extends PubgBigMap {

    public TFLabel[] labelList;

    public TFLabel[] getLabelList() {
        return labelList;
    }

    public void setLabelList(TFLabel[] labelList) {
        this.labelList = labelList;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for an unset array instead of throwing.
        return "PubgBigMapTF{" +
                "labelList=" + Arrays.toString(labelList) +
                '}' +
                ", "+super.toString();
    }
}
