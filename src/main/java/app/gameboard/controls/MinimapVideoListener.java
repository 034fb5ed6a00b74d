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
    public void onRenderStart()
    {

    }

    @Override
    public void onCompletion()
    {

    }

    @Override
    public void onBufferingStart()
    {

    }

    /**
     * VideoPlayer reports a playback error here (and the media being ready through onPrepared).
     */
    @Override
    public void onError()
    {
        // Unlike onPrepared, there is no null check here, so the player must exist whenever an error
        // is reported.
        GameBoardMinimapHUDView.getVideoPlayer(minimapView).stopPlayback();
    }

    @Override
    public void onFirstStart(long startTime)
    {

    }

    /**
     * VideoPlayer reports the media as ready here.
     */
    @Override
    public void onPrepared()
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
