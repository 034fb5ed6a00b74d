package com.tordabex.pubg.scene;

/**
 * 常量.
 */

public class Constant {

    /**
     * 未知状态.
     */
    public static final int ROLE_STATE_UNKNOW = 0;

    /**
     * fist
     */
    public static final int ROLE_STATE_FIST = 1;

    /**
     * BULLET
     */
    public static final int ROLE_STATE_BULLET = 2;

    /**
     * drive
     */
    public static final int ROLE_STATE_DRIVE = 3;


    /**
     * swim
     */
    public static final int ROLE_STATE_SWIM = 4;

    /**
     * 游戏icon
     */
    public static final int TASK_IN_GAME_ICON = 0;

    /**
     * 小地图
     */
    public static final int TASK_SMALL_MAP = 1;

    /**
     * 天眼，标准计算
     */
    public static final int TASK_RADAR_DETECT_CV = 2;

    /**
     * 天眼，tf
     */
    public static final int TASK_RADAR_DETECT_TF = 3;

    /**
     * 非游戏画面
     */
    public static final int TASK_GAME_HALL = 4;

    /**
     * 开镜
     */
    public static final int TASK_FRONT_SIGHT = 5;
    /**
     * 结束
     */
    public static final int TASK_GAME_OVER = 6;
    /**
     * 大地图，标准计算
     */
    public static final int TASK_BIG_MAP_CV = 7;
    /**
     * 大地图 tf
     */
    public static final int TASK_BIG_MAP_TF = 8;
    /**
     * 视角，游戏角度
     */
    public static final int TASK_GAMER_ANGLE = 9;

    /**
     * 击杀/绝地标识，标准计算
     */
    public static final int TASK_KILL_CV = 10;
    /**
     * 击杀/绝地标识，tf
     */
    public static final int TASK_KILL_TF = 11;

    /**
     * 小地图，标准计算，航线,敌方信息，载具，物资
     */
    public static final int TASK_AIR_LINE = 12;

    /**
     * 结算页面矩形
     */
    public static final int TASK_GAME_OVER_RECT = 13;

    /**
     * 大地图，增量标准计算
     */
    public static final int TASK_BIG_MAP_PLUS = 14;
    /**
     * 大地图，标准计算，战斗节点点，上次的位置计算
     */
    public static final int TASK_BIG_MAP_TEMPLATE = 15;
    /**
     * 放大小地图，计算点
     */
    public static final int TASK_BIG_MAP_ZOOM_POINT = 16;
    /**
     * 放大小地图，模板计算点
     */
    public static final int TASK_BIG_MAP_ZOOM_TEMPLATE = 17;
    /**
     * HAS地图
     */
    public static final int TASK_HAS_SMALL_MAP = 18;
    /**
     * 游戏房间
     */
    public static final int TASK_GAME_LOBBY = 19;
    /**
     * 游戏血量
     */
    public static final int TASK_IN_GAME_BLOOD = 20;
    /**
     * 结算页面report
     */
    public static final int TASK_GAME_OVER_REPORT = 21;


    /**
     * 游戏开车信息
     */
    public static final int TASK_IN_GAME_DRIVE = 22;

    /**
     * 游戏游泳信息
     */
    public static final int TASK_IN_GAME_SWIM = 23;

    /**
     * 游戏人物武器信息
     */
    public static final int TASK_IN_GAME_ARMS = 24;

    /**
     * 旁观页面.
     */
    public static final int TASK_IN_GAME_WATCH_WAR = 25;

    /**
     * 超级电池游戏主菜单.
     */
    public static final int TASK_SUPERCELL_IN_GAME_MENU = 26;

    /**
     * 超级电池游戏角色信息状态栏.
     */
    public static final int TASK_SUPERCELL_ROLE_INFO_BAR = 27;

    /**
     * 超级电池玩家的ID
     */
    public static final int TASK_SUPERCELL_IN_GAME_USER_ID = 28;
}
