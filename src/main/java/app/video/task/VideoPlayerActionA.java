package app.video.task;

import pubg.assistant.common.view.video.BaseVideoPlayer;

public class VideoPlayerActionA implements Runnable {

  public final BaseVideoPlayer player;

  public VideoPlayerActionA(BaseVideoPlayer player) {
    this.player = player;
  }

  @Override
  public void run() {
    this.player.onRenderStart();
  }
}
