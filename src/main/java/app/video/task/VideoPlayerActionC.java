package app.video.task;

import pubg.assistant.common.view.video.BaseVideoPlayer;

public class VideoPlayerActionC implements Runnable {

  public final BaseVideoPlayer player;

  public VideoPlayerActionC(BaseVideoPlayer player) {
    this.player = player;
  }

  @Override
  public void run() {
    this.player.onBufferingEnd();
  }
}
