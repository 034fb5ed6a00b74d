/*
 * Click handler that pauses the activity's video player; the clicked view itself is never
 * examined.
 */
package app.assistant.game.floatview.window.activity.video;

import android.view.View;

import cn.jzvd.Jzvd;

import pubg.assistant.game.libs.floatview.activity.video.VideoActivity;

public class VideoSaveClickListener implements View.OnClickListener {

   public final VideoActivity activity;

    public VideoSaveClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Pauses only when the player exists and is Jzvd's current player, so a click leaves an
        // inactive player alone.
        if (this.activity.videoPlayer != null && this.activity.videoPlayer == Jzvd.CURRENT_JZVD) {
            this.activity.videoPlayer.onStatePause();
        }

    }
}
