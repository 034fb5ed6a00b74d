package app.video.task;

import pubg.assistant.common.view.video.BaseVideoPlayer;

public class VideoPlayerSetRangeRunnable implements Runnable {

  public final BaseVideoPlayer player;

  public final int start;

  public final int end;

  public VideoPlayerSetRangeRunnable(BaseVideoPlayer player, int start, int end) {
    this.player = player;
    this.start = start;
    this.end = end;
  }

  @Override
  public void run() {
    this.player.handleError(start, end);
  }
}
