/*
 * Decides, for one frame, whether it shows the end-of-game screen, and otherwise checks for the
 * result report. doInference counts a pending task and gets a classification of the bottom-left
 * corner, computed in Java or through Pubg.inferGameOver. onPubgGameOverEnd accepts "pubg end"
 * above minProbability and reports to the listener in both outcomes. When the frame is not the end
 * screen, it goes on to Pubg.inferGameOverReport, and onPubgGameOverReport validates that report
 * and ends the task.
 */
package com.tordabex.pubg.scene;

import util.AppUtils2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Debug;

import com.tordabex.pubg.Pubg;
import com.tordabex.pubg.events.PubgGameOver;
import com.tordabex.pubg.events.PubgGameOverReport;
import com.tordabex.pubg.listener.PubgGameOverListener;
import com.tordabex.pubg.listener.PubgGameOverReportListener;
import com.tordabex.titan.events.TFLabel;
import com.tordabex.titan.task.TitanScene;
import com.tordabex.zeus.TFRunningMode;
import com.tordabex.zeus.tf.ImageClassifier;

/**
 * 游戏结束页面.
 */

public class PubgGameOverScene extends BaseScene implements
        PubgGameOverListener, PubgGameOverReportListener {

    /**
     * Created on first use by getImageClassifier and reused for every later frame.
     */
    public ImageClassifier imageClassifier;

    public PubgGameOverScene(Context context) {
        super(context);
    }

    /**
     * Builds the classifier at most once under a class-wide lock, loading graph.lite and
     * labels.txt with a 96 by 96 input size.
     */
    private ImageClassifier getImageClassifier() {
        if (imageClassifier == null) {
            synchronized (PubgGameOverScene.class) {
                if (imageClassifier == null) {
                    imageClassifier = new ImageClassifier();
                    imageClassifier.init(context, "tensorflow/graph.lite",
                            "tensorflow/labels.txt", 96, 96);
                }
            }
        }
        return imageClassifier;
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
        // One pending task per frame; it is lowered in onPubgGameOverEnd when the end screen is
        // found, otherwise in onPubgGameOverReport.
        titanScene.taskCount.incrementAndGet();

        if (tfRunningMode == TFRunningMode.JAVA) {

            ImageClassifier imageClassifier = getImageClassifier();
            PubgGameOver pubgGameOver = new PubgGameOver();
            // Thread CPU time in nanoseconds around the resize, crop and classification.
            pubgGameOver.setBeginTime(Debug.threadCpuTimeNanos());

            Bitmap bitmap = getBitmap(titanScene);
            // Scales to a height of 720, then crops the left quarter of the bottom 100 rows.
            // Example: 2340x1080 becomes 1560x720, and the crop is x 0 to 390, y 620 to 720.
            float scale = 720.0f / bitmap.getHeight();
            bitmap = AppUtils2.resize(bitmap, (int) (scale * bitmap.getWidth()), 720);
            int left = 0;
            int top = bitmap.getHeight() - 100;
            int right = (int) (bitmap.getWidth() / 4.0f);
            int bottom = bitmap.getHeight();
            bitmap = AppUtils2.crop(bitmap, new Rect(left, top, right, bottom));

            TFLabel label = null;
            if (null != bitmap) {
                bitmap = AppUtils2.resize(bitmap, 96, 96);
                label = imageClassifier.classifyFrame(bitmap);
            }
            pubgGameOver.setEndTime(Debug.threadCpuTimeNanos());

            if (null != label) {
                TFLabel[] labels = new TFLabel[1];
                labels[0] = label;
                pubgGameOver.setElementList(labels);
            }
            // This path takes the scene name while the other path takes the identity;
            // PubgScene.create sets both to the same string.
            pubgGameOver.setSceneIdentity(titanScene.getName());
            onPubgGameOverEnd(pubgGameOver);
        } else {
            PubgGameOver pubGameOver = Pubg.inferGameOver(titanScene.getIdentity(),
                    assetManager,
                    "tensorflow/graph.lite",
                    "tensorflow/labels.txt");

            pubGameOver.setSceneIdentity(titanScene.getIdentity());
            onPubgGameOverEnd(pubGameOver);
        }

    }

    @Override
    public void onPubgGameOverEnd(PubgGameOver pubgGameOver) {
        if (!started) {
            return;
        }

        TFLabel tfLabel = maxLabel(pubgGameOver.getElementList(), "pubg end");
        // nextState serves only to choose the branch below; it stays UNKnown unless the end screen
        // is accepted.
        PubgGameSceneState nextState = PubgGameSceneState.UNKnown;
        if (tfLabel != null && tfLabel.getProbability() > minProbability) {
            pubgGameOver.setGameOver(true);
            nextState = PubgGameSceneState.Over;
        } else {
            pubgGameOver.setGameOver(false);
        }

        // A non-end frame still reports its negative result, then tries the report screen, which
        // ends the task.
        if (nextState != PubgGameSceneState.Over) {
            pubgEventListener.onPubgGameOverEnd(pubgGameOver);

            PubgGameOverReport pubgGameOverReport = Pubg.inferGameOverReport(titanScene.getIdentity());
            pubgGameOverReport.setSceneIdentity(titanScene.getIdentity());
            onPubgGameOverReport(pubgGameOverReport);
        } else {
            titanScene.taskCount.decrementAndGet();
            pubgEventListener.onPubgGameOverEnd(pubgGameOver);
        }
    }

    /**
     * Pubg结算页面数据
     */
    @Override
    public void onPubgGameOverReport(PubgGameOverReport pubgGameOverReport) {
        if (!started) {
            return;
        }

        // The report is kept only when it is flagged as a report and getMilli is positive. A
        // flagged report with getMilli 0 is marked false.
        if (pubgGameOverReport.isReport() && pubgGameOverReport.getMilli() > 0.0) {
            pubgGameOverReport.setReport(true);
        } else {
            pubgGameOverReport.setReport(false);
        }

        titanScene.taskCount.decrementAndGet();
        pubgEventListener.onPubgGameOverReport(pubgGameOverReport);
    }

}
