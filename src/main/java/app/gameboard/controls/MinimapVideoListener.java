package app.gameboard.controls;

import app.video.task.VideoPlayerCallbacks;
import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardMinimapHUDView;

public class MinimapVideoListener implements VideoPlayerCallbacks
{
    public final GameBoardMinimapHUDView minimapView;

    public MinimapVideoListener(GameBoardMinimapHUDView minimapView) {
        this.minimapView = minimapView;
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onPause()
    {

    }

    @Override
    public void onComplete()
    {

    }

    /**
     * VideoPlayer reports a playback error here (and the media being ready through onStop).
     */
    @Override
    public void onPrepared()
    {
        // Unlike onStop, there is no null check here, so the player must exist whenever an error
        // is reported.
        GameBoardMinimapHUDView.getVideoPlayer(minimapView).stopPlayback();
    }

    @Override
    public void onProgress(long progress)
    {

    }

    /**
     * VideoPlayer reports the media as ready here.
     */
    @Override
    public void onStop()
    {
        try {
            // The player is looked up again on each call, so the null check covers only this
            // lookup.
            if (GameBoardMinimapHUDView.getVideoPlayer(minimapView) != null)
            {
                // The path is set before play, so playback starts on radar_video.mp4.
                GameBoardMinimapHUDView.getVideoPlayer(minimapView).setVideoPath("radar_video.mp4");
                GameBoardMinimapHUDView.getVideoPlayer(minimapView).play();
            }
        } catch (Exception e)
        {
            // Failures are printed and swallowed, so a failed start leaves the minimap without
            // video and no error reaches the caller.
            e.printStackTrace();
        }
    }
}
