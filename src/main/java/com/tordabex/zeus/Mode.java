package com.tordabex.zeus;

/**
 * @Description: 运行模式
 */
public class Mode {
  /**
   * 采样间隔
   */
  public int interval = 200;

  /**
   * 最大并行Task数量
   */
  public int max_task_parallel = 1;

  /**
   * 最大容纳的Task数量
   */
  public int max_task_capacity = 1;
}
