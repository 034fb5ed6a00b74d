/*
 * Close handler for the game board: a tap posts the controller's refreshState, which hides the
 * board and shows any deferred pay window.
 */
package app.assistant.game.floatview.window.ball;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

  public final PubgFloatBallController controller;

  public CloseClickListener(PubgFloatBallController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View v) {
    this.controller.scheduleRefresh();
  }
}
