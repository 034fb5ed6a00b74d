package com.tordabex.titan.events;

import android.graphics.Rect;

/**
 * Result of the letterbox (black frame) check: the bounds of the frame's non-black area and the
 * width of the image it was measured on. Built by the native side (Pubg.inferBlackFrame); an
 * empty coordinate means no bounds were found.
 */
public class BlackFrameEvent {
  public Rect coordinate = new Rect();
  public int imageWidth;

  public Rect getCoordinate() {
    return coordinate;
  }

  public int getImageWidth() {
    return imageWidth;
  }
}
