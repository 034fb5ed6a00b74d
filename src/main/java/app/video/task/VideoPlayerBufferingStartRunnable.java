/*
 * Runnable that, when run, tells the wrapped player that buffering has started, so the call can be
 * queued for later.
 */
package app.video.task;

import pubg.assistant.common.view.video.BaseVideoPlayer;

public class VideoPlayerBufferingStartRunnable implements Runnable {

  public final BaseVideoPlayer player;

  public VideoPlayerBufferingStartRunnable(BaseVideoPlayer player) {
    this.player = player;
  }

  @Override
  public void run() {
    this.player.onBufferingStart();
  }
}
