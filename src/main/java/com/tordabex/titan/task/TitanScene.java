/*
 * Carries one captured frame and its metadata. The image is held either as a Bitmap or as a raw
 * ByteBuffer, with imageMode recording which, and getBitmap builds a Bitmap from the buffer on
 * first request and keeps it for later calls. The remaining fields record size, pixel format,
 * rotation, capture mode and a resize flag. taskCount is an AtomicInteger starting at 0, so it can
 * be changed from several threads without holding the object's lock.
 */
package com.tordabex.titan.task;

import android.graphics.Bitmap;

import com.tordabex.zeus.CaptureMode;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class TitanScene {
  /**
   * Pixel format codes for the format field; nothing in this class reads them.
   */
  public static final int FORMAT_RGBA = 1;
  public static final int FORMAT_BGR = 2;

  public static final int IMAGE_MODE_BITMAP = 0x00;
  public static final int IMAGE_MODE_BYTE_BUFFER = 0x01;

  public AtomicInteger taskCount = new AtomicInteger(0);
  public Bitmap bitmap;
  public ByteBuffer byteBuffer;
  public int format;
  public int width;
  public int height;
  public String identity;
  public String name;
  public int rotation;
  public int imageMode = IMAGE_MODE_BITMAP;
  /**
   * Defaults to IMAGE_READER's code, which is 0.
   */
  public int captureMode = CaptureMode.IMAGE_READER.getCaptureMode();
  public boolean needResize = false;

  /**
   * Synchronized so two threads cannot both build the Bitmap. width and height must match the
   * buffer first: ARGB_8888 needs width*height*4 bytes, e.g. 1080x2340 needs 10,108,800, and
   * copyPixelsFromBuffer throws if the buffer holds fewer.
   */
  public synchronized Bitmap getBitmap() {
    if (bitmap == null && byteBuffer != null) {
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      // copyPixelsFromBuffer reads from the current position, so rewinding keeps a buffer already
      // read elsewhere from copying at the wrong offset or running short.
      byteBuffer.position(0);
      bitmap.copyPixelsFromBuffer(byteBuffer);
    }
    return bitmap;
  }

  public ByteBuffer getByteBuffer() {
    return byteBuffer;
  }

  public int getCaptureMode() {
    return captureMode;
  }

  public int getFormat() {
    return format;
  }

  public int getHeight() {
    return height;
  }

  public String getIdentity() {
    return identity;
  }

  public int getImageMode() {
    return imageMode;
  }

  public String getName() {
    return name;
  }

  public int getRotation() {
    return rotation;
  }

  public int getWidth() {
    return width;
  }

  public boolean isNeedResize() {
    return needResize;
  }

  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public void setByteBuffer(ByteBuffer byteBuffer) {
    this.byteBuffer = byteBuffer;
  }

  public void setCaptureMode(int captureMode) {
    this.captureMode = captureMode;
  }

  public void setFormat(int format) {
    this.format = format;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setIdentity(String identity) {
    this.identity = identity;
  }

  public void setImageMode(int imageMode) {
    this.imageMode = imageMode;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNeedResize(boolean needResize) {
    this.needResize = needResize;
  }

  public void setRotation(int rotation) {
    this.rotation = rotation;
  }

  public void setWidth(int width) {
    this.width = width;
  }
}
