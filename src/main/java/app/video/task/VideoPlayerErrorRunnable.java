package app.video.task;

import pubg.assistant.common.view.video.BaseVideoPlayer;

public class VideoPlayerErrorRunnable implements Runnable {

  public final BaseVideoPlayer player;

  public final int what;

  public final int extra;

  public VideoPlayerErrorRunnable(BaseVideoPlayer player, int what, int extra) {
    this.player = player;
    this.what = what;
    this.extra = extra;
  }

  @Override
  public void run() {
    this.player.handleError(what, extra);
  }
}
