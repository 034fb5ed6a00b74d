package com.tordabex.zeus;

/**
 * @Description: 单场景运行模式
 */
public class SingleSceneMode extends Mode {
}
