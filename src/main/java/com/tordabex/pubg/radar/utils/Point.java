package com.tordabex.pubg.radar.utils;

/**
 * A plain width and height pair, separate from android.graphics.Point.
 */
public class Point {
    public int width;
    public int height;
}
