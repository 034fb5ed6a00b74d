/*
 * Stores a controller for the board's subscribe button callback; the class defines no methods of
 * its own beyond this constructor.
 */
package app.assistant.game.floatview.window.ball;

import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardMinimapHUDView;

public class SubscribeClickListener implements GameBoardMinimapHUDView.SubscribeBtnListener {

  public final PubgFloatBallController controller;

  public SubscribeClickListener(PubgFloatBallController controller) {
    this.controller = controller;
  }
}
