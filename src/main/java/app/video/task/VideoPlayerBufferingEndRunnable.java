/*
 * Runnable that, when run, tells the wrapped player that buffering has ended, so the call can be
 * queued and run later.
 */
package app.video.task;

import pubg.assistant.common.view.video.BaseVideoPlayer;

public class VideoPlayerBufferingEndRunnable implements Runnable {

  public final BaseVideoPlayer player;

  public VideoPlayerBufferingEndRunnable(BaseVideoPlayer player) {
    this.player = player;
  }

  @Override
  public void run() {
    this.player.onBufferingEnd();
  }
}
