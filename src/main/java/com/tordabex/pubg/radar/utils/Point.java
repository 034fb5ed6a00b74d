package com.tordabex.pubg.radar.utils;

/**
 * A plain x and y offset pair, separate from android.graphics.Point.
 */
public class Point {
    public int x;
    public int y;
}
