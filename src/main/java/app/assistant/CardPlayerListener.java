/*
 * Video player callbacks for the card adapter's player, where only prepare and error do anything.
 * A prepared video is muted. On error, if autoplay is still on, the player switches to the bundled
 * guide clip and plays it.
 */
package app.assistant;

import android.util.Log;

import app.video.task.VideoPlayerCallbacks;

import com.valrono.assistant.adapter.AssistantCardAdapter;

public class CardPlayerListener implements VideoPlayerCallbacks {

    public final AssistantCardAdapter adapter;

    public CardPlayerListener(AssistantCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRenderStart() {

    }

    @Override
    public void onFirstStart(long startTime) {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onPrepared() {
        Log.e("zlt","onPrepared");
        adapter.videoPlayer.mute();
    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onError() {
        Log.e("zlt", "player onError");
        try {
            if (adapter.autoPlay && adapter.videoPlayer != null) {
                adapter.videoPlayer.setSourcePath("raw/guide1");
                adapter.videoPlayer.play();
                // Autoplay is cleared after the fallback starts, so a second error does not
                // restart the guide clip. The catch keeps any player exception from leaving the
                // callback.
                adapter.autoPlay = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
