/*
 * Keeps one AlgorithmTime counter per report key in a concurrent map, creating each counter on
 * first use. updateAlgorithmTime is the entry point. When the game state changes, it flushes the
 * fixed list of keys tied to the state being left. It then, at most once a second, lets every
 * counter report if its interval has passed. Finally it records the new sample under its key.
 */
package com.tordabex.pubg.report;

import com.tordabex.pubg.PubgGameState;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RuntimeReportManager {
    public long lastUpdateTime;
    public PubgGameState lastGameState = PubgGameState.New;
    public ConcurrentHashMap<String, AlgorithmTime> algorithmTimeMap = new ConcurrentHashMap<>();

    /**
     * Returns the stored counter, or creates one for the key and stores it.
     */
    public AlgorithmTime getAlgorithmTime(String key) {
        AlgorithmTime algorithmTime = algorithmTimeMap.get(key);
        if (algorithmTime == null) {
            algorithmTime = new AlgorithmTime(key);
            algorithmTimeMap.put(key, algorithmTime);
        }
        return algorithmTime;
    }

    public void updateAlgorithmTime(PubgGameState gameState, String key, long startTime, long endTime) {
        // An endTime of zero or less means no sample; the call returns before the state check, so
        // the state change goes unseen.
        if (endTime <= 0) {
            return;
        }
        long runTime = endTime - startTime;
        // Keys are flushed according to the state being left; Start and First_Start share a list,
        // and New or any other state flushes nothing.
        if (gameState != lastGameState) {
            switch (lastGameState) {
                case Start:
                case First_Start:
                    getAlgorithmTime("pubg_lobby_topleft").reportLastStateTime();
                    getAlgorithmTime("pubg_lobby_bottomright").reportLastStateTime();
                    break;
                case Stop:
                    getAlgorithmTime("pubg_end_bottomleft").reportLastStateTime();
                    getAlgorithmTime("pubg_end_circle_report").reportLastStateTime();
                    break;
                case Running:
                    getAlgorithmTime("pubg_smallmap_setup_first").reportLastStateTime();
                    getAlgorithmTime("pubg_smallmap_setup_daily").reportLastStateTime();
                    getAlgorithmTime("pubg_smallmap_centercircle").reportLastStateTime();
                    getAlgorithmTime("pubg_radar_orange").reportLastStateTime();
                    getAlgorithmTime("pubg_radar_map_target").reportLastStateTime();
                    getAlgorithmTime("main_front_sight").reportLastStateTime();
                    getAlgorithmTime("main_kill_zone_cv").reportLastStateTime();
                    getAlgorithmTime("main_kill_num_tf").reportLastStateTime();
                    getAlgorithmTime("pubg_radar_angle").reportLastStateTime();
                    getAlgorithmTime("pubg_largemap_plus_first").reportLastStateTime();
                    getAlgorithmTime("pubg_largemap_plus_daily").reportLastStateTime();
                    getAlgorithmTime("pubg_largemap_coordinate_first").reportLastStateTime();
                    getAlgorithmTime("pubg_largemap_coordinate_daily").reportLastStateTime();
                    getAlgorithmTime("pubg_largemap_type_cnn").reportLastStateTime();
                    getAlgorithmTime("pubg_airplane_color").reportLastStateTime();
                    getAlgorithmTime("pubg_largemap_enlarge_circle").reportLastStateTime();
                    getAlgorithmTime("pubg_largemap_enlarge_allpic_first").reportLastStateTime();
                    getAlgorithmTime("pubg_largemap_enlarge_allpic_daily").reportLastStateTime();
                    getAlgorithmTime("pubg_largemap_location_color").reportLastStateTime();
                    getAlgorithmTime("pubg_largemap_location_blackline").reportLastStateTime();
                    getAlgorithmTime("pubg_start_pubg").reportLastStateTime();
                    getAlgorithmTime("pubg_start_blood").reportLastStateTime();
                    getAlgorithmTime("main_algorithm_average_runtime").reportLastStateTime();
                    break;
                default:
                    break;
            }
            lastGameState = gameState;
        }
        // Throttles the sweep to once per 1000 ms; lastUpdateTime starts at 0, so the first call
        // sweeps.
        if (System.currentTimeMillis() - lastUpdateTime > 1000) {
            Set<String> keys = algorithmTimeMap.keySet();
            for (String okey : keys) {
                AlgorithmTime at = algorithmTimeMap.get(okey);
                at.reportMoreThanInterverTime();
            }
            lastUpdateTime = System.currentTimeMillis();
        }
        // 平均耗时按原值上报，其余耗时除以 1000
        if (!"main_algorithm_average_runtime".equals(key)) {
            // Integer division truncates, e.g. 2500 becomes 2, while the average-runtime key keeps
            // its raw value.
            runTime = runTime / 1000;
        }
        // Recording may also report immediately if this key's interval has already passed.
        getAlgorithmTime(key).updateCountAndTime(runTime);
    }

}
