/*
 * Base scene manager whose constructor and methods all have empty bodies, so start, process and
 * stop do nothing unless overridden.
 */
package com.tordabex.zeus;

import android.content.Context;
import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class BaseSceneManager {
  public BaseSceneManager() {
  }

  public void process(Bitmap bitmap) {
  }

  public void process(ByteBuffer byteBuffer, int rowStride, int pixelStride) {
  }

  public void start(Context context, Mode mode) {
  }

  public void stop() {
  }
}
