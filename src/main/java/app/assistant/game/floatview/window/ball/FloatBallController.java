/*
 * Base controller for the floating ball overlay. It owns one FlowFloatingBallView and a Handler on
 * the context's main looper, and posts show work to that handler so the view is shown on the main
 * thread. createFloatBall builds the ball, wires its click to open the board held by
 * PubgFloatBallController, and posts the first show. Hide and dismiss act only when a ball exists,
 * and dismissing clears the reference so later posted shows are skipped.
 */
package app.assistant.game.floatview.window.ball;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import pubg.assistant.floatview.guide.callback.GuideCallback;

import pubg.assistant.game.libs.floatview.flow_ball.FlowFloatingBallView;

public abstract class FloatBallController implements GuideCallback {

  public Context context;
  public Handler handler;
  public FlowFloatingBallView floatBall;
  public String gameName;

  public FloatBallController(@NonNull Context context) {
    this.context = context;
    this.handler = new Handler(context.getMainLooper());
  }

  public void hideFloatBall() {
    if (floatBall != null) {
      floatBall.hideView();
    }
  }

  public void dismissFloatBall() {
    if (floatBall != null) {
      floatBall.dismiss();
      floatBall = null;
    }
  }

  public void showFloatBallDelayed() {
    if (floatBall == null) {
      return;
    }
    handler.post(() -> {
          // Checked again inside the post because the ball may be dismissed or already shown
          // between posting and running.
          if (floatBall == null || null == floatBall || floatBall.isShown()) {
            return;
          }
          floatBall.showView();
        }
    );
  }

  public void createFloatBall() {
    floatBall = new FlowFloatingBallView(context);
    floatBall.setmListener(() -> {
      floatBall.onBallClicked();
      // The controller must be a PubgFloatBallController, otherwise this cast throws
      // ClassCastException on click.
      PubgFloatBallController controller = (PubgFloatBallController) this;
      if (controller.gameBoardView != null) {
        // The board receives the ball's show time before it is displayed.
        controller.gameBoardView.setFloatBallShowTime(controller.floatBall.getShowTime());
        controller.gameBoardView.show();
      }
    });
    handler.post(() -> {
      if (floatBall == null || floatBall.isShown()) {
        return;
      }
      floatBall.showView();
    });
  }

  public void hideFloatBallNow() {
    if (floatBall != null) {
      floatBall.hideView();
    }
  }

}
