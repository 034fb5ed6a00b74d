/*
 * Two-value enum, JAVA or NATIVE, for the TensorFlow running mode.
 */
package com.tordabex.zeus;

/**
 * @Description: TensorFlow运行模式
 */
public enum TFRunningMode {
  JAVA, NATIVE
}
