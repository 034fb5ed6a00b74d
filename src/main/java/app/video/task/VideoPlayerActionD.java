package app.video.task;

import pubg.assistant.common.view.video.BaseVideoPlayer;

public class VideoPlayerActionD implements Runnable {

  public final BaseVideoPlayer player;

  public VideoPlayerActionD(BaseVideoPlayer player) {
    this.player = player;
  }

  @Override
  public void run() {
    this.player.onPlayStart();
  }
}
