/*
 * Bundles the single-result listener interfaces into one type, so an implementer must supply every
 * one of their callbacks. It declares no method of its own.
 */
package com.tordabex.pubg.listener;

/**
 * Each parent adds one nullable-result callback with no image data. Adding a parent here makes
 * every implementer add that method.
 */
public interface PubgEventListener
        extends PubgFrontSightListener
        , PubgGameHallListener
        , PubgGameOverListener
        , PubgInGameIconListener
        , PubgRadarTFListener
        , PubgRadarCVListener
        , PubgBigMapTFListener
        , PubgBigMapCVListener
        , PubgSmallMapListener
        , PubgGamerAngleListener
        , PubgKillCVListener
        , PubgKillTFListener
        , PubgAirLineListener
        , PubgDownedTFListener
        , PubgDownedFlagTFListener
        , PubgDownedCVListener
        , PubgBigMapZoomPointListener
        , PubgSmallMapTemplateListener
        , PubgGameLobbyListener
        , PubgInGameBloodListener
        , PubgGameOverReportListener
        , PubgInGameDriveListener
        , PubgInGameSwimListener
        , PubgInGameArmsListener
        , PubgInGameWatchWarListener

{

}
