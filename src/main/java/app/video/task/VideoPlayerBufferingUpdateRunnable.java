package app.video.task;

import pubg.assistant.common.view.video.BaseVideoPlayer;

public class VideoPlayerBufferingUpdateRunnable implements Runnable {

  public final BaseVideoPlayer player;
  public final int percent;

  public VideoPlayerBufferingUpdateRunnable(BaseVideoPlayer player, int percent) {
    this.player = player;
    this.percent = percent;
  }

  @Override
  public void run() {
    this.player.updateBuffer(this.percent);
  }
}
