package app.video.task;

import pubg.assistant.common.view.video.BaseVideoPlayer;

public class VideoPlayerSeekRunnable implements Runnable {

  public final BaseVideoPlayer player;
  public final int position;

  public VideoPlayerSeekRunnable(BaseVideoPlayer player, int position) {
    this.player = player;
    this.position = position;
  }

  @Override
  public void run() {
    this.player.updateBuffer(this.position);
  }
}
