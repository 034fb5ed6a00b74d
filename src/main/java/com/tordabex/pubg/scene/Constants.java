/*
 * Integer message codes, one per kind of finished recognition result, numbered consecutively from
 * 30001 to 30033 so that each value is distinct. They form a range apart from the small task
 * numbers in Constant, which run from 0 to 28. Some neighbouring codes share the same description
 * but remain separate values.
 */
package com.tordabex.pubg.scene;

/**
 * Only static final int fields with constant initialisers, so their values are inlined into the
 * classes that use them and a change needs those classes rebuilt. The codes do not line up with
 * Constant's task numbers by a fixed offset; the downed codes 30015 to 30017, for example, have no
 * matching task number.
 */
public class Constants {

    /* == 吃鸡使用 ==*/

    /**
     * 人物状态
     */
    public static final int TITAN_MSG_PUBG_KEY_POINT_END = 30001;

    /**
     * 人物状态
     */
    public static final int TITAN_MSG_PUBG_IN_GAME_ICON_END = 30002;

    /**
     * 天眼
     */
    public static final int TITAN_MSG_PUBG_RADAR_DETECT_CV_END = 30003;

    /**
     * 天眼
     */
    public static final int TITAN_MSG_PUBG_RADAR_DETECT_TF_END = 30004;

    /**
     * 游戏大厅
     */
    public static final int TITAN_MSG_PUBG_GAME_HALL_END = 30005;
    /**
     * 开镜
     */
    public static final int TITAN_MSG_PUBG_FRONT_SIGHT = 30006;

    /**
     * 游戏结束
     */
    public static final int TITAN_MSG_PUBG_GAME_OVER_END = 30007;

    /**
     * 大地图
     */
    public static final int TITAN_MSG_PUBG_BIG_MAP_TF_END = 30008;

    /**
     * 大地图
     */
    public static final int TITAN_MSG_PUBG_BIG_MAP_CV_END = 30009;

    /**
     * 小地图
     */
    public static final int TITAN_MSG_PUBG_SMALL_MAP_CV_END = 30010;

    /**
     * 视线角度
     */
    public static final int TITAN_MSG_PUBG_GAMER_ANGLE_CV_END = 30011;
    /**
     * 击杀数
     */
    public static final int TITAN_MSG_PUBG_KILL_CV_END = 30012;
    /**
     * 击杀数
     */
    public static final int TITAN_MSG_PUBG_KILL_TF_END = 30013;
    /**
     * 世界地图, 信息
     */
    public static final int TITAN_MSG_PUBG_AIR_LINE_END = 30014;

    /**
     * 击倒
     */
    public static final int TITAN_MSG_PUBG_DOWNED_END = 30015;
    /**
     * 击倒人数
     */
    public static final int TITAN_MSG_PUBG_DOWNED_FLAG_END = 30016;
    /**
     * 击倒人数
     */
    public static final int TITAN_MSG_PUBG_DOWNED_CV_END = 30017;


    /**
     * 小矩形
     */
    public static final int TITAN_MSG_PUBG_GAME_OVER_RECT_END = 30018;

    /**
     * 大矩形
     */
    public static final int TITAN_MSG_PUBG_BIG_MAP_CROSS_END = 30019;

    /**
     * 大地图，标准计算，战斗节点点，上次的位置计算
     */
    public static final int TITAN_MSG_PUBG_BIG_MAP_TEMPLATE_END = 30020;
    /**
     * 放大小地图，计算点
     */
    public static final int TITAN_MSG_PUBG_BIG_MAP_ZOOM_POINT_END = 30021;

    /**
     * 放大小地图，模板计算点
     */
    public static final int TITAN_MSG_PUBG_BIG_MAP_ZOOM_TEMPLATE_END = 30022;
    /**
     * HAS地图
     */
    public static final int TITAN_MSG_PUBG_HAS_SMALL_MAP_END = 30023;
    /**
     * 游戏房间
     */
    public static final int TITAN_MSG_PUBG_GAME_LOBBY_END = 30024;

    /**
     * 游戏血量
     */
    public static final int TITAN_MSG_PUBG_IN_GAME_BLOOD_END = 30025;
    /**
     * 结算页面report
     */
    public static final int TITAN_MSG_PUBG_GAME_OVER_REPORT_END = 30026;

    /**
     * 游戏开车信息
     */
    public static final int TITAN_MSG_PUBG_IN_GAME_DRIVE_END = 30027;

    /**
     * 游戏游泳信息
     */
    public static final int TITAN_MSG_PUBG_IN_GAME_SWIM_END = 30028;

    /**
     * 绝地求生人物装备解析
     */
    public static final int TITAN_MSG_PUBG_IN_GAME_ARMS_END = 30029;

    /**
     * 旁观战页面.
     */
    public static final int TITAN_MSG_PUBG_IN_GAME_WATCHWAR_END = 30030;

    /**
     * 超级电池游戏主菜单.
     */
    public static final int TITAN_MSG_SUPERCELL_IN_GAME_MENU_END = 30031;

    /**
     * 超级电池游戏角色信息状态栏.
     */
    public static final int TITAN_MSG_SUPERCELL_ROLE_INFO_BAR_END = 30032;

    /**
     * 超级电池玩家的ID
     */
    public static final int TITAN_MSG_SUPERCELL_IN_GAME_USER_ID_END = 30033;
}
