/*
 * Mode variant that adds a scene capacity defaulting to two.
 */
package com.tordabex.zeus;

/**
 * @Description: 多场景运行模式
 */
public class MultiSceneMode extends Mode {
  public int max_scene_capacity = 2;
}
