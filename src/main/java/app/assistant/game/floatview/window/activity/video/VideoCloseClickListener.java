/*
 * Click handler that, on any tap, passes the activity it was built with to
 * VideoActivity.stopAndFinish.
 */
package app.assistant.game.floatview.window.activity.video;

import android.view.View;

import pubg.assistant.game.libs.floatview.activity.video.VideoActivity;

public class VideoCloseClickListener implements View.OnClickListener {

  public final VideoActivity activity;

  public VideoCloseClickListener(VideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    VideoActivity.stopAndFinish(this.activity);
  }
}
