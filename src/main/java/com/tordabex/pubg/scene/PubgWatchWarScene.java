/*
 * Detects the spectator screen in one frame. doInference counts a pending task and crops a small
 * fixed region, defined in 720-high coordinates and scaled to the frame. That region is classified
 * with the watchWar model, or the whole step is handed to Pubg.inferWatchWar. onPubgInGameWatchWar
 * accepts either "Chinesetype" or "Englishtype" above 0.8, ends the task and notifies the
 * listener. This scene uses its own 0.8 threshold rather than minProbability.
 */
package com.tordabex.pubg.scene;

import util.AppUtils2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Debug;

import com.tordabex.pubg.Pubg;
import com.tordabex.pubg.events.PubgInGameWatchWar;
import com.tordabex.pubg.listener.PubgInGameWatchWarListener;
import com.tordabex.titan.events.TFLabel;
import com.tordabex.titan.task.TitanScene;
import com.tordabex.zeus.TFRunningMode;
import com.tordabex.zeus.tf.ImageClassifier;

/**
 * 旁观页面.
 */
public class PubgWatchWarScene extends BaseScene implements PubgInGameWatchWarListener {
    /**
     * Created on first use by getWatchWarClassifier; it uses a different model from the other
     * scenes.
     */
    public ImageClassifier watchWarClassifier;

    public PubgWatchWarScene(Context context) {
        super(context);
    }

    /**
     * Builds the classifier at most once under a class-wide lock, loading watchWar.tflite and
     * watchWar.txt with a 24 by 16 input size.
     */
    private ImageClassifier getWatchWarClassifier() {
        if (watchWarClassifier == null) {
            synchronized (PubgWatchWarScene.class) {
                if (watchWarClassifier == null) {
                    watchWarClassifier = new ImageClassifier();
                    watchWarClassifier.init(context,
                            "tensorflow/watchWar.tflite", "tensorflow/watchWar.txt",
                            24, 16);
                }
            }
        }
        return watchWarClassifier;
    }


    /**
     * 分析的任务.
     */
    @Override
    public void doInference(final TitanScene titanScene, final PubgGameSceneState sceneState) {
        if (!started) {
            return;
        }

        this.titanScene = titanScene;
        // One pending task per frame, lowered in onPubgInGameWatchWar.
        titanScene.taskCount.incrementAndGet();

        if (!started) {
            PubgInGameWatchWar pubgInGameWatchWar = new PubgInGameWatchWar();
            onPubgInGameWatchWar(pubgInGameWatchWar);
            return;
        }

        if (tfRunningMode == TFRunningMode.JAVA) {

            ImageClassifier watchWarClassifier = getWatchWarClassifier();
            PubgInGameWatchWar pubgInGameWatchWar = new PubgInGameWatchWar();
            pubgInGameWatchWar.setBeginTime(Debug.threadCpuTimeNanos());

            Bitmap bitmap = getBitmap(titanScene);
            // Maps 720-high coordinates onto the real frame. Example: at height 1080 the scale is
            // 1.5, so the base box becomes x 52 to 174, y 952 to 1027.
            float scale = bitmap.getHeight() / 720.0F;

            int left = (int) (35.0F * scale);
            int top = (int) (635.0F * scale);
            int right = (int) (116.0F * scale);
            int bottom = (int) (685.0F * scale);

            // width normalized to a 720 high screen
            float normalizedWidth = bitmap.getWidth() / scale;
            // Normalised widths strictly within 5 of 1488 or 1520 shift the box horizontally.
            // Example: 2232x1080 normalises to 1488, giving x 60 to 180. A 1560 width keeps the
            // base box.
            if (normalizedWidth - 5.0F < 1488.0F && normalizedWidth + 5.0F > 1488.0F) {
                left = (int) (40.0F * scale);
                right = (int) (120.0F * scale);
            } else if (normalizedWidth - 5.0F < 1520.0F && normalizedWidth + 5.0F > 1520.0F) {
                left = (int) (90.0F * scale);
                right = (int) (172.0F * scale);
            }

            // Passes the same 24 by 16 size the classifier was initialised with.
            bitmap = AppUtils2.crop(bitmap, new Rect(left, top, right, bottom), 24, 16);

            TFLabel label = null;
            if (null != bitmap) {
                label = watchWarClassifier.classifyFrame(bitmap);
            }
            pubgInGameWatchWar.setEndTime(Debug.threadCpuTimeNanos());

            if (null != label) {
                TFLabel[] labels = new TFLabel[1];
                labels[0] = label;
                pubgInGameWatchWar.setElementList(labels);
            }
            pubgInGameWatchWar.setSceneIdentity(titanScene.getIdentity());
            onPubgInGameWatchWar(pubgInGameWatchWar);

        } else {
            PubgInGameWatchWar pubgInGameWatchWar = Pubg.inferWatchWar(
                    titanScene.getIdentity(),
                    assetManager,
                    "tensorflow/watchWar.tflite",
                    "tensorflow/watchWar.txt");

            pubgInGameWatchWar.setSceneIdentity(titanScene.getIdentity());
            onPubgInGameWatchWar(pubgInGameWatchWar);
        }
    }

    @Override
    public void onPubgInGameWatchWar(PubgInGameWatchWar pubgInGameWatchWar) {
        if (!started) {
            return;
        }

        // maxLabel returns only the overall winner, so at most one of these two labels can be
        // non-null.
        TFLabel chineseLabel = maxLabel(pubgInGameWatchWar.getElementList(), "Chinesetype");
        TFLabel englishLabel = maxLabel(pubgInGameWatchWar.getElementList(), "Englishtype");
        // The test is strictly above 0.8, so a probability of exactly 0.8 is rejected.
        if (chineseLabel != null && chineseLabel.getProbability() > 0.8) {
            pubgInGameWatchWar.setGameWatchWar(true);
        } else if (englishLabel != null && englishLabel.getProbability() > 0.8) {
            pubgInGameWatchWar.setGameWatchWar(true);
        } else {
            pubgInGameWatchWar.setGameWatchWar(false);
        }
        titanScene.taskCount.decrementAndGet();
        pubgEventListener.onPubgInGameWatchWar(pubgInGameWatchWar);
    }
}
