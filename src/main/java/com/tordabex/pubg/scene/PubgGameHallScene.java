/*
 * Decides, for one frame, whether it shows the game hall and, if not, whether it shows the game
 * room. doInference counts a pending task and asks Pubg for the hall result, then hands it to
 * onPubgGameHallEnd. That method reports the hall result to the listener in every case. If the
 * frame is not the hall, it runs the room check, either in Java by classifying the bottom-right
 * corner or through Pubg.inferGameLobby. onPubgGameLobby then applies the "pubg room" threshold
 * and ends the task.
 */
package com.tordabex.pubg.scene;

import util.AppUtils2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Debug;

import com.tordabex.pubg.Pubg;
import com.tordabex.pubg.events.PubgGameHall;
import com.tordabex.pubg.events.PubgGameLobby;
import com.tordabex.pubg.listener.PubgGameHallListener;
import com.tordabex.pubg.listener.PubgGameLobbyListener;
import com.tordabex.titan.events.TFLabel;
import com.tordabex.titan.task.TitanScene;
import com.tordabex.zeus.TFRunningMode;
import com.tordabex.zeus.tf.ImageClassifier;

/**
 * 游戏大厅/游戏房间.
 */

public class PubgGameHallScene extends BaseScene implements
        PubgGameHallListener, PubgGameLobbyListener {

    /**
     * Created on first use by getImageClassifier and reused for every later frame.
     */
    public ImageClassifier imageClassifier;

    public PubgGameHallScene(Context context) {
        super(context);
    }

    /**
     * Builds the classifier at most once under a class-wide lock, loading graph.lite and
     * labels.txt with a 96 by 96 input size.
     */
    private ImageClassifier getImageClassifier() {
        if (imageClassifier == null) {
            synchronized (PubgGameHallScene.class) {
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

        // Stored so the callbacks and setStarted reach this frame's taskCount.
        this.titanScene = titanScene;
        // One pending task per frame; it is lowered either in the hall branch or in
        // onPubgGameLobby.
        titanScene.taskCount.incrementAndGet();

        PubgGameHall pubgGameHall = Pubg.inferGameHall(titanScene.getIdentity());
        pubgGameHall.setSceneIdentity(titanScene.getIdentity());
        onPubgGameHallEnd(pubgGameHall);
    }

    @Override
    public void onPubgGameHallEnd(PubgGameHall pubgGameHall) {
        if (!started) {
            return;
        }

        // A hall frame skips the room check entirely, so its task ends here.
        if (pubgGameHall.isGameHall()) {
            titanScene.taskCount.decrementAndGet();
            pubgEventListener.onPubgGameHallEnd(pubgGameHall);
        } else {
            pubgEventListener.onPubgGameHallEnd(pubgGameHall);

            if (tfRunningMode == TFRunningMode.JAVA) {
                ImageClassifier imageClassifier = getImageClassifier();
                PubgGameLobby pubGameLobby = new PubgGameLobby();
                // Thread CPU time in nanoseconds around the resize, crop and classification, not
                // wall-clock time.
                pubGameLobby.setBeginTime(Debug.threadCpuTimeNanos());

                Bitmap bitmap = getBitmap(titanScene);
                // Scales to a height of 720 keeping the aspect ratio, then crops the right quarter
                // of the bottom 100 rows. Example: a 2340x1080 frame becomes 1560x720, and the
                // crop is x 1170 to 1560, y 620 to 720.
                float scale = 720.0f / bitmap.getHeight();
                bitmap = AppUtils2.resize(bitmap, (int) (scale * bitmap.getWidth()), 720);
                int left = (int) (bitmap.getWidth() * 0.75f);
                int top = bitmap.getHeight() - 100;
                int right = bitmap.getWidth();
                int bottom = bitmap.getHeight();
                bitmap = AppUtils2.crop(bitmap, new Rect(left, top, right, bottom));

                TFLabel label = null;
                // If the crop yields null, no label is attached, so the room check later sees no
                // "pubg room" winner and reports false.
                if (null != bitmap) {
                    bitmap = AppUtils2.resize(bitmap, 96, 96);
                    label = imageClassifier.classifyFrame(bitmap);
                }
                pubGameLobby.setEndTime(Debug.threadCpuTimeNanos());

                pubGameLobby.setSceneIdentity(pubgGameHall.getSceneIdentity());
                if (null != label) {
                    TFLabel[] labels = new TFLabel[1];
                    labels[0] = label;
                    pubGameLobby.setElementList(labels);
                }
                onPubgGameLobby(pubGameLobby);
            } else {
                // Other running modes hand the whole room inference to Pubg with the same model
                // and label files.
                PubgGameLobby pubGameLobby = Pubg.inferGameLobby(titanScene.getIdentity(),
                        assetManager,
                        "tensorflow/graph.lite",
                        "tensorflow/labels.txt");

                pubGameLobby.setSceneIdentity(titanScene.getIdentity());
                onPubgGameLobby(pubGameLobby);
            }
        }
    }

    @Override
    public void onPubgGameLobby(PubgGameLobby pubGameLobby) {
        if (!started) {
            return;
        }

        // Accepted only when the top label is "pubg room" and its probability is strictly above
        // minProbability. With the default 0.985, 0.99 passes and 0.985 fails.
        TFLabel tfLabel = maxLabel(pubGameLobby.getElementList(), "pubg room");
        if (tfLabel != null && tfLabel.getProbability() > minProbability) {
            pubGameLobby.setGameLobby(true);
        } else {
            pubGameLobby.setGameLobby(false);
        }

        // The task is ended before the listener is called, so the count is already lowered when
        // the listener runs.
        titanScene.taskCount.decrementAndGet();
        pubgEventListener.onPubgGameLobby(pubGameLobby);
    }
}
