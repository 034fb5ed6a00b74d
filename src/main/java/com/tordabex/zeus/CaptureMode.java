/*
 * Two capture back ends with int codes: IMAGE_READER is 0 and OPEN_GL is 1.
 */
package com.tordabex.zeus;

public enum CaptureMode {
  IMAGE_READER(0), OPEN_GL(1);

  public int captureMode;

  CaptureMode(int captureMode) {
    this.captureMode = captureMode;
  }

  public int getCaptureMode() {
    return captureMode;
  }
}
