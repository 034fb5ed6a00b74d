/*
 * Runnable that hands a new video width and height to the wrapped player when run.
 */
package app.video.task;

import pubg.assistant.common.view.video.BaseVideoPlayer;

public class VideoPlayerSizeChangedRunnable implements Runnable {

  public final BaseVideoPlayer player;
  /**
   * The size is fixed at construction, so a delayed run still passes the values reported at that
   * moment, not later ones.
   */
  public final int width;
  public final int height;

  public VideoPlayerSizeChangedRunnable(BaseVideoPlayer player, int width, int height) {
    this.player = player;
    this.width = width;
    this.height = height;
  }

  @Override
  public void run() {
    this.player.updateVideoSize(this.width, this.height);
  }
}
