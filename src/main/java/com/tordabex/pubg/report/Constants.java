/*
 * Flag values are distinct powers of two, so they can be combined as bits in one int, and
 * FLOAT_VIEW_INIT (0) means no flags are set.
 */
package com.tordabex.pubg.report;

public class Constants {

    public static final int FLOAT_VIEW_INIT = 0;

    //主界面雷达显示
    public static final int MAIN_PUBG_RADAR_SHOW = 1;
    //雷达音效第一次启动
    public static final int RADAR_RADAR_SOUND_FIRST_SHOW = 2;
    //小地图第一次识别成功
    public static final int SMALLMAP_FIRST_DETECTED = 4;
    //大地图第一次放大
    public static final int BIG_MAP_FIRST_ZOOM_IN = 8;
    //大地图第一次还原
    public static final int BIG_MAP_FIRST_SHRINK = 16;
    //大地图第一次定位
    public static final int BIG_MAP_FIRST_POSITION = 32;
}
