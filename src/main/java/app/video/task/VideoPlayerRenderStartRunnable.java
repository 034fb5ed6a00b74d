/*
 * Runnable that, when run, reports the start of rendering to the wrapped player, letting the call
 * be queued and run later.
 */
package app.video.task;

import pubg.assistant.common.view.video.BaseVideoPlayer;

public class VideoPlayerRenderStartRunnable implements Runnable {

  public final BaseVideoPlayer player;

  public VideoPlayerRenderStartRunnable(BaseVideoPlayer player) {
    this.player = player;
  }

  @Override
  public void run() {
    this.player.onRenderStart();
  }
}
