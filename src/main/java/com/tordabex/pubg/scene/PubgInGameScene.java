package com.tordabex.pubg.scene;

import android.content.Context;
import android.graphics.Rect;

import com.tordabex.pubg.Pubg;
import com.tordabex.pubg.events.PubgBigMap;
import com.tordabex.pubg.events.PubgBigMapCV;
import com.tordabex.pubg.events.PubgBigMapTF;
import com.tordabex.pubg.events.PubgBigMapZoomPoint;
import com.tordabex.pubg.events.PubgFrontSight;
import com.tordabex.pubg.events.PubgGamerAngleCV;
import com.tordabex.pubg.events.PubgInGameBlood;
import com.tordabex.pubg.events.PubgInGameIcon;
import com.tordabex.pubg.events.PubgRadarCV;
import com.tordabex.pubg.events.PubgRadarTF;
import com.tordabex.pubg.events.PubgSmallMapCV;
import com.tordabex.titan.task.TitanScene;

/**
 * 游戏中: in-game icon, small map (with the player's facing and the radar inside it), big map
 * (with its type and zoom), front sight and health bar. Each result goes to the
 * PubgEventListener (SceneManager) as in the other scenes.
 */
public class PubgInGameScene extends BaseScene {

    public static final String MODEL = "tensorflow/graph.lite";
    public static final String LABELS = "tensorflow/labels.txt";

    /**
     * Where the small map is looked for (cloud config); empty lets the native side search.
     */
    public Rect cloudSmallMapRect = new Rect();
    /**
     * The small map found on the last frame; the facing and the radar are read inside it.
     */
    public Rect smallMapRect = new Rect();
    /**
     * The player's facing from the last angle result, the start for the next one.
     */
    public int gamerAngle = 90;
    public boolean airLine = false;

    public PubgInGameScene(Context context) {
        super(context);
    }

    public void setAirLine(boolean airLine) {
        this.airLine = airLine;
    }

    public void setCloudSmallMapRect(Rect rect) {
        cloudSmallMapRect = rect == null ? new Rect() : new Rect(rect);
    }

    /**
     * The screen turned, so the small map is looked for again.
     */
    public void rotation() {
        smallMapRect.setEmpty();
    }

    /**
     * A new game starts.
     */
    public void reset() {
        smallMapRect.setEmpty();
        gamerAngle = 90;
    }

    /**
     * 分析的任务. The tasks run one after another and one count is held for the whole pass; the
     * closing task (front sight when in game, else the health bar) drops it, so its callback
     * releases the frame or passes it to the next scene.
     */
    @Override
    public void doInference(final TitanScene titanScene, final PubgGameSceneState sceneState) {
        if (!started) {
            return;
        }

        this.titanScene = titanScene;
        String id = titanScene.getIdentity();
        titanScene.taskCount.incrementAndGet();

        PubgInGameIcon icon = Pubg.inferGameIcon(id, assetManager, MODEL, LABELS);
        icon.setSceneIdentity(id);
        if (!started) {
            return;
        }
        pubgEventListener.onPubgInGameIconEnd(icon);
        boolean inGame = icon.isInGame();

        PubgSmallMapCV smallMap = Pubg.inferSmallMapCV(id, cloudSmallMapRect, assetManager, MODEL, LABELS);
        smallMap.setSceneIdentity(id);
        if (!started) {
            return;
        }
        pubgEventListener.onPubgSmallMapEnd(smallMap);

        if (smallMap.getStatus() != PubgSmallMapCV.SmallMapState.NONE && smallMap.getCoordinate() != null) {
            inGame = true;
            smallMapRect = new Rect(smallMap.getCoordinate());

            // The facing comes first, so the radar tags are placed with it.
            PubgGamerAngleCV angle = Pubg.inferGamerAngle(id, smallMapRect, gamerAngle);
            angle.setSceneIdentity(id);
            gamerAngle = angle.getAngle();
            if (!started) {
                return;
            }
            pubgEventListener.onPubgGamerAngleCVEnd(angle);

            PubgRadarCV radarCV = Pubg.inferRadarCV(id, smallMapRect);
            radarCV.setSceneIdentity(id);
            if (!started) {
                return;
            }
            pubgEventListener.onPubgRadarCVEnd(radarCV);

            // The radar classification needs the CV elements of the same frame.
            if (radarCV.getElementList() != null && radarCV.getElementList().length > 0) {
                PubgRadarTF radarTF = Pubg.inferRadarTF(id, smallMapRect, radarCV, assetManager, MODEL, LABELS);
                radarTF.setSceneIdentity(id);
                if (!started) {
                    return;
                }
                pubgEventListener.onPubgRadarTFEnd(radarTF);
            }
        } else {
            // No small map: the big map may be open over it.
            Rect available = blackFrameEvent != null ? blackFrameEvent.getCoordinate() : new Rect();
            PubgBigMapCV bigMapCV = Pubg.inferBigMapCV(id, available);
            bigMapCV.setSceneIdentity(id);
            if (!started) {
                return;
            }
            pubgEventListener.onPubgBigMapCVEnd(bigMapCV);

            if (bigMapCV.getBigMapState() != PubgBigMap.BigMapState.NONE && bigMapCV.getCoordinate() != null) {
                inGame = true;
                PubgBigMapTF bigMapTF = Pubg.inferBigMapTF(id, bigMapCV.getCoordinate(), assetManager, MODEL, LABELS);
                bigMapTF.setSceneIdentity(id);
                if (!started) {
                    return;
                }
                pubgEventListener.onPubgBigMapTFEnd(bigMapTF);

                PubgBigMapZoomPoint zoom = Pubg.inferBigMapZoom(id);
                zoom.setSceneIdentity(id);
                if (!started) {
                    return;
                }
                pubgEventListener.onPubgBigMapZoomPoint(zoom);
            }
        }

        if (inGame) {
            PubgFrontSight frontSight = Pubg.inferGameFrontSight(id);
            frontSight.setSceneIdentity(id);
            titanScene.taskCount.decrementAndGet();
            if (!started) {
                return;
            }
            pubgEventListener.onPubgFrontSightEnd(frontSight);
        } else {
            // Nothing in-game seen yet: the health bar decides, and a miss passes the frame on.
            PubgInGameBlood blood = Pubg.inferGameBlood(id, assetManager, MODEL, LABELS);
            blood.setSceneIdentity(id);
            titanScene.taskCount.decrementAndGet();
            if (!started) {
                return;
            }
            pubgEventListener.onPubgInGameBlood(blood);
        }
    }
}
