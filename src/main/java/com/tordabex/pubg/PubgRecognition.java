/*
 * Holds screen-recognition results. Both rects start as zero-size at the origin and location
 * starts null. The sub-package starts empty and the three map flags start false.
 */
package com.tordabex.pubg;

import android.graphics.Rect;

public class PubgRecognition {
    public Rect availableRect = new Rect(0, 0, 0, 0);
    public Rect smallRect = new Rect(0, 0, 0, 0);
    public Rect location;
    public String gameSubPkg = "";
    public boolean hasSmallMap = false;
    public boolean hasBigMap = false;
    public boolean isZoomBigMap = false;
}
