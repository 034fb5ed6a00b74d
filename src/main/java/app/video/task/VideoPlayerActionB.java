package app.video.task;

import pubg.assistant.common.view.video.BaseVideoPlayer;

public class VideoPlayerActionB implements Runnable {

  public final BaseVideoPlayer player;

  public VideoPlayerActionB(BaseVideoPlayer player) {
    this.player = player;
  }

  @Override
  public void run() {
    this.player.onBufferingStart();
  }
}
