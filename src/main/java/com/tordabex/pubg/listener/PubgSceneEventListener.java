/*
 * Callback contract for frame-by-frame scene analysis. Most callbacks pass a nullable result
 * together with the analysed frame as an untyped Object and its width and height; a few pass only
 * the result. Implementations must cope with both a null result and a null image. Several methods
 * share names with the single-result listener interfaces. A class that implements both gets one
 * method serving both where the signatures match, and overloads where the image parameters differ.
 */
package com.tordabex.pubg.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordabex.pubg.events.PubgAirLine;
import com.tordabex.pubg.events.PubgBigMapCV;
import com.tordabex.pubg.events.PubgBigMapTF;
import com.tordabex.pubg.events.PubgBigMapZoomPoint;
import com.tordabex.pubg.events.PubgFrontSight;
import com.tordabex.pubg.events.PubgGameHall;
import com.tordabex.pubg.events.PubgGameLobby;
import com.tordabex.pubg.events.PubgGameOver;
import com.tordabex.pubg.events.PubgGameOverReport;
import com.tordabex.pubg.events.PubgGamerAngleCV;
import com.tordabex.pubg.events.PubgInGameBlood;
import com.tordabex.pubg.events.PubgInGameIcon;
import com.tordabex.pubg.events.PubgInGameWatchWar;
import com.tordabex.pubg.events.PubgKillCV;
import com.tordabex.pubg.events.PubgKillTF;
import com.tordabex.pubg.events.PubgRadarCV;
import com.tordabex.pubg.events.PubgRadarTF;
import com.tordabex.pubg.events.PubgSmallMap;
import com.tordabex.pubg.events.PubgSmallMapCV;
import com.tordabex.pubg.scene.PubgGameSceneState;
import com.tordabex.titan.events.BlackFrameEvent;

public interface PubgSceneEventListener
{
    void onBlackFrameEvent(final BlackFrameEvent event);

    /**
     * The image is typed Object, so implementations must cast it to the frame type their caller
     * passes. They should rely on width and height rather than assume a fixed size.
     */
    void onPubgGameLobbyEnd(@Nullable final PubgGameLobby result,
                            @Nullable Object image, int width, int height);

    void onPubgGameHallEnd(@Nullable final PubgGameHall result,
                           @Nullable Object image, int width, int height);

    /**
     * Takes a PubgSmallMap, whereas onPubgSmallMapEnd below takes a PubgSmallMapCV; they are
     * separate callbacks.
     */
    void onPubgHasSmallMap(@Nullable final PubgSmallMap result,
                           @Nullable Object image, int width, int height);

    void onPubgSmallMapEnd(@Nullable PubgSmallMapCV result,
                           @Nullable Object image, int width, int height);

    void onPubgRadarTFEnd(@Nullable PubgRadarTF result,
                          @Nullable Object image, int width, int height);

    void onPubgRadarCVEnd(@Nullable PubgRadarCV result,
                          @Nullable Object image, int width, int height);

    /**
     * Carries no image, as do the front sight, air line, kill TF and watch-war callbacks.
     */
    void onPubgGamerAngleEnd(@Nullable final PubgGamerAngleCV result);

    void onPubgInGameIconEnd(@Nullable final PubgInGameIcon result,
                             @Nullable Object image, int width, int height);

    void onPubgFrontSightEnd(@Nullable final PubgFrontSight result);

    void onPubgGameOverEnd(@Nullable final PubgGameOver result,
                           @Nullable Object image, int width, int height);

    void onPubgGameOverReport(@Nullable PubgGameOverReport result,
                              @Nullable Object image, int width, int height);

    void onPubgBigMapTFEnd(@Nullable final PubgBigMapTF result,
                           @Nullable Object image, int width, int height);

    void onPubgBigMapCVEnd(@Nullable PubgBigMapCV result,
                           @Nullable Object image, int width, int height);

    void onPubgBigMapZoomPointEnd(@Nullable PubgBigMapZoomPoint result,
                                  @Nullable Object image, int width, int height);

    void onPubgAirLineEnd(@Nullable final PubgAirLine result);

    void onPubgKillTFEnd(@Nullable final PubgKillTF result);

    void onPubgKillCVEnd(@Nullable final PubgKillCV result,
                         @Nullable Object image, int width, int height);

    void onPubgInGameBloodEnd(@Nullable final PubgInGameBlood result,
                              @Nullable Object image, int width, int height);

    /**
     * Receives the scene as a plain String plus a long diff, unlike onSceneInferEnd, which gets a
     * non-null PubgGameSceneState and the frame.
     */
    void onSceneAllTaskEnd(String scene, long diff);

    void onSceneInferEnd(@NonNull PubgGameSceneState scene,
                         @Nullable Object image, int width, int height);

    void onPubgInGameWatchWarEnd(@Nullable final PubgInGameWatchWar result);
}
