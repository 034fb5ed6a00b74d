/*
 * Shared base for the frame-recognition scenes below. It holds the Android context, the asset
 * manager, the running mode (JAVA by default), the current TitanScene, the result listener, a
 * volatile started flag and the acceptance threshold. Subclasses override doInference and gate
 * every step on started. They use maxLabel to accept a classifier result and getBitmap to turn a
 * frame into a Bitmap. setStarted zeroes the scene's taskCount, which the subclasses raise once
 * per frame and lower when that frame's work ends.
 */
package com.tordabex.pubg.scene;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.tordabex.pubg.listener.PubgEventListener;
import com.tordabex.titan.events.BlackFrameEvent;
import com.tordabex.titan.events.TFLabel;
import com.tordabex.titan.task.TitanScene;
import com.tordabex.zeus.TFRunningMode;

/**
 * 基础场景.
 */

public class BaseScene {

    public AssetManager assetManager;
    public Context context;

    /**
     * 执行类型
     */
    public TFRunningMode tfRunningMode = TFRunningMode.JAVA;

    /**
     * 执行任务的场景
     */
    public TitanScene titanScene;

    /**
     * Pubg事件响应.
     */
    public PubgEventListener pubgEventListener;

    /**
     * 黑屏事件.
     */
    public BlackFrameEvent blackFrameEvent;

    /**
     * pubg运行状态
     */
    public volatile boolean started = false;

    /**
     * 最小概率,高于这个概率判定正确
     */
    public float minProbability = 0.985f;

    /**
     * context must be non-null because getAssets is called on it at once; the asset manager is
     * then kept for the native inference paths.
     */
    public BaseScene(Context context) {
        this.context = context;
        this.assetManager = context.getAssets();
    }

    /**
     * 最大概率.
     */
    public static TFLabel maxLabel(TFLabel[] results, String label) {
        // Returns the highest-probability label, keeping the earlier one on ties because the test
        // is strict. It returns null when results is null or empty, or when the winner's trimmed
        // name differs from label. Example: [("pubg room ",0.99),("x",0.01)] with "pubg room"
        // returns the first, but if "x" had 0.995 the result is null even though "pubg room" is
        // present. label itself is not trimmed.
        TFLabel bestLabel = null;
        if (results != null) {
            for (TFLabel labelResult : results) {
                if (bestLabel == null) {
                    bestLabel = labelResult;
                } else if (labelResult.getProbability() > bestLabel.getProbability()) {
                    bestLabel = labelResult;
                }
            }
            if (bestLabel != null) {
                final String testLabel = bestLabel.getLabel().trim();
                if (!label.equals(testLabel)) {
                    return null;
                }
            }
        }
        return bestLabel;
    }


    /**
     * get Bitmap.
     */
    public Bitmap getBitmap(TitanScene titanScene) {
        // Mode 0 returns the scene's own Bitmap; other modes build a new ARGB_8888 Bitmap of width
        // by height, so the buffer must hold at least width*height*4 bytes or the copy throws.
        Bitmap bitmap;
        // 0: bitmap, otherwise the pixels come from the byte buffer
        if (titanScene.getImageMode() == 0) {
            bitmap = titanScene.getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(titanScene.getWidth(),
                    titanScene.getHeight(), Bitmap.Config.ARGB_8888);
            // copyPixelsFromBuffer reads from the current position and advances it, so rewinding
            // lets the same buffer be decoded again on a later call.
            titanScene.getByteBuffer().position(0);
            bitmap.copyPixelsFromBuffer(titanScene.getByteBuffer());
        }
        return bitmap;
    }

    /**
     * 分析的任务.
     */
    public void doInference(TitanScene titanScene, PubgGameSceneState sceneState) {

    }

    public void setBlackFrameEvent(BlackFrameEvent blackFrameEvent) {
        this.blackFrameEvent = blackFrameEvent;
    }

    /**
     * setMinProbability.
     */
    public void setMinProbability(float minProbability) {
        this.minProbability = minProbability;
    }

    /**
     * set Event Listener.
     */
    public void setPubgEventListener(PubgEventListener pubgEventListener) {
        this.pubgEventListener = pubgEventListener;
    }

    /**
     * The counter is zeroed on both start and stop, so pending-task counts from an earlier run do
     * not carry over.
     */
    public void setStarted(boolean started) {
        this.started = started;
        if (null != titanScene) {
            titanScene.taskCount.set(0);
        }
    }

    public TitanScene getTitanScene() {
        return titanScene;
    }

    public void setTitanScene(TitanScene titanScene) {
        this.titanScene = titanScene;
    }

    public void setTFRunningMode(TFRunningMode tfRunningMode) {
        this.tfRunningMode = tfRunningMode;
    }

}
