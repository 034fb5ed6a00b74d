/*
 * Runnable that, when run, reports playback completion to the wrapped player, letting the
 * notification be queued and run later.
 */
package app.video.task;

import pubg.assistant.common.view.video.BaseVideoPlayer;

public class VideoPlayerCompletionRunnable implements Runnable {

  public final BaseVideoPlayer player;

  public VideoPlayerCompletionRunnable(BaseVideoPlayer player) {
    this.player = player;
  }

  @Override
  public void run() {
    this.player.onPlayComplete();
  }
}
