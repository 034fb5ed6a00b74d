/*
 * Static helpers that each build a parameter map from BaseApplication's app helper and game state,
 * then log one named event through AppUtils2.logEvent. Most events carry gid and pkgVer, and some
 * add pkg or event-specific fields. Nothing is stored between calls, so every call reads the game
 * state at that moment.
 */
package com.tordabex.pubg.report;

import util.AppUtils2;

import com.tordabex.pubg.PubgRecognition;

import java.util.HashMap;

import pubg.assistant.common.app.BaseApplication;

/**
 * 吃鸡事件统计
 */

public class PubgReportManager {

    /**
     * The start timestamp is sent as a string, exactly as the caller passed it.
     */
    public static void reportMainPubgStart(long startTimeStamp) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pkg", BaseApplication.instance.getAppHelper().packageName);
        paramsMap.put("start_ts", String.valueOf(startTimeStamp));
        paramsMap.put("gid", BaseApplication.instance.getGameState().getGameId());
        paramsMap.put("pkgVer", BaseApplication.instance.getGameState().getPkgVersion());
        AppUtils2.logEvent("main_pubg_start", paramsMap);
    }

    public static void reportMainPubgEnd(long startTimeStamp) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pkg", BaseApplication.instance.getAppHelper().packageName);
        // Duration is the current wall-clock time minus startTimeStamp, so the caller must pass a
        // System.currentTimeMillis value, e.g. 61000 - 1000 sends "60000".
        paramsMap.put("duration", "" + (System.currentTimeMillis() - startTimeStamp));
        paramsMap.put("gid", BaseApplication.instance.getGameState().getGameId());
        paramsMap.put("pkgVer", BaseApplication.instance.getGameState().getPkgVersion());
        AppUtils2.logEvent("main_pubg_end", paramsMap);
    }

    public static void reportMainResourceMapCloseAndShow(String mapId, int now, int last) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pkg", BaseApplication.instance.getAppHelper().packageName);
        paramsMap.put("map", mapId);
        paramsMap.put("gid", BaseApplication.instance.getGameState().getGameId());
        paramsMap.put("pkgVer", BaseApplication.instance.getGameState().getPkgVersion());
        // A differing now and last logs a close event, and equal values log a show event, with the
        // same parameters.
        if (now != last) {
            AppUtils2.logEvent("main_pubg_resource_map_close", paramsMap);
        } else {
            AppUtils2.logEvent("main_pubg_resource_map_show", paramsMap);
        }
    }

    public static void reportMainResourceMapType(String mapId) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pkg", BaseApplication.instance.getAppHelper().packageName);
        paramsMap.put("map", mapId);
        paramsMap.put("gid", BaseApplication.instance.getGameState().getGameId());
        paramsMap.put("pkgVer", BaseApplication.instance.getGameState().getPkgVersion());
        AppUtils2.logEvent("main_pubg_resource_map_type", paramsMap);
    }

    public static void reportMainPubgMapPos() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("gid", BaseApplication.instance.getGameState().getGameId());
        paramsMap.put("pkgVer", BaseApplication.instance.getGameState().getPkgVersion());
        AppUtils2.logEvent("main_pubg_map_first_pos", paramsMap);
    }

    public static void reportMainPubgMapZoomIn() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("gid", BaseApplication.instance.getGameState().getGameId());
        paramsMap.put("pkgVer", BaseApplication.instance.getGameState().getPkgVersion());
        // Both events are logged with the same parameter map.
        AppUtils2.logEvent("main_pubg_map_first_zoom_in", paramsMap);
        AppUtils2.logEvent("main_pubg_map_first_open", paramsMap);
    }

    public static void reportMainPubgMapShrink() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("gid", BaseApplication.instance.getGameState().getGameId());
        paramsMap.put("pkgVer", BaseApplication.instance.getGameState().getPkgVersion());
        AppUtils2.logEvent("main_pubg_map_first_shrink", paramsMap);
    }

    public static void reportMainPubgSmallMapDetect() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("gid", BaseApplication.instance.getGameState().getGameId());
        paramsMap.put("pkgVer", BaseApplication.instance.getGameState().getPkgVersion());
        AppUtils2.logEvent("main_pubg_smallmap_first_detected", paramsMap);
    }

    public static void reportMainPubgRadarShow() {
        // Uses the logEvent overload that takes a string, here empty, instead of a map, so no game
        // fields are attached.
        AppUtils2.logEvent("main_pubg_radar_show", "");
    }

    public static void reportRadarSound() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pkg", BaseApplication.instance.getAppHelper().packageName);
        paramsMap.put("gid", BaseApplication.instance.getGameState().getGameId());
        paramsMap.put("pkgVer", BaseApplication.instance.getGameState().getPkgVersion());
        AppUtils2.logEvent("main_pubg_radar_first_show", paramsMap);
    }

    public static void reportMainPubgRadarMapDetected(PubgRecognition mPubgRecognition) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pkg", BaseApplication.instance.getAppHelper().packageName);
        // The position and size of availableRect are sent as the inner_* fields, and those of
        // smallRect as the map_* fields.
        paramsMap.put("inner_x", String.valueOf(mPubgRecognition.availableRect.left));
        paramsMap.put("inner_y", String.valueOf(mPubgRecognition.availableRect.top));
        paramsMap.put("inner_w", String.valueOf(mPubgRecognition.availableRect.width()));
        paramsMap.put("inner_h", String.valueOf(mPubgRecognition.availableRect.height()));
        paramsMap.put("map_x", String.valueOf(mPubgRecognition.smallRect.left));
        paramsMap.put("map_y", String.valueOf(mPubgRecognition.smallRect.top));
        paramsMap.put("map_w", String.valueOf(mPubgRecognition.smallRect.width()));
        paramsMap.put("map_h", String.valueOf(mPubgRecognition.smallRect.height()));
        // Screen size, density and orientation are sent alongside the rects.
        paramsMap.put("pw", String.valueOf(BaseApplication.instance.getGameState().getWidth()));
        paramsMap.put("ph", String.valueOf(BaseApplication.instance.getGameState().getHeight()));
        paramsMap.put("density", BaseApplication.instance.getGameState().getDensity());
        paramsMap.put("direction", BaseApplication.instance.getGameState().getOritation());
        paramsMap.put("gid", BaseApplication.instance.getGameState().getGameId());
        paramsMap.put("pkgVer", BaseApplication.instance.getGameState().getPkgVersion());
        AppUtils2.logEvent("main_pubg_radar_ring_first_show", paramsMap);
    }

    /**
     * The event name is the caller's key, and runtime arrives already scaled by
     * RuntimeReportManager.
     */
    public static void reportAlgorithmTime(long runtime, int count, String reportKey) {
        HashMap<String, Object> paramsMap = new HashMap<>(3);
        paramsMap.put("gid", BaseApplication.instance.getGameState().getGameId());
        paramsMap.put("run_time", String.valueOf(runtime));
        paramsMap.put("run_count", String.valueOf(count));
        AppUtils2.logEvent(reportKey, paramsMap);
    }

    public static void reportMainPubgLobby() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pkg", BaseApplication.instance.getAppHelper().packageName);
        paramsMap.put("pkgVer", BaseApplication.instance.getGameState().getPkgVersion());
        paramsMap.put("gid", BaseApplication.instance.getGameState().getGameId());
        // The lobby event is the only one here that adds a game session id.
        paramsMap.put("game_session_id", BaseApplication.instance.getGameState().getGameSessionId());
        AppUtils2.logEvent("main_pubg_lobby", paramsMap);
    }
}
