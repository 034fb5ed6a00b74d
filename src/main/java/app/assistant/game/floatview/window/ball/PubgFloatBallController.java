/*
 * Coordinates the in-game board and two pay windows around a match. showGameBoard posts the ball
 * and board setup and schedules DelayedShowTask five seconds later to offer the start pay window.
 * Callers that find the board on screen set a pending flag instead of showing a pay window.
 * refreshState, run when the board is closed, hides the board and then shows the pending start
 * window, or else the pending end window. The start and end windows each skip showing while the
 * other is shown, and appear only when BillingManager's sub state is nonzero.
 */
package app.assistant.game.floatview.window.ball;

import util.AppUtils2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.billing3.BillingManager;
import app.gameboard.callbacks.GameBoardCallback;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.game.libs.floatview.pay.PubgEndPay;
import pubg.assistant.game.libs.floatview.pay.PubgStartPay;
import pubg.assistant.game.libs.floatview.pubg_gameboard.PubgGameBoardView;
import pubg.assistant.game.libs.floatview.service.InGameGuideService;

public class PubgFloatBallController extends FloatBallController implements GameBoardCallback {
  /**
   * Posted with a 5000 ms delay each time showGameBoard runs.
   */
  public DelayedShowTask delayedShowTask = new DelayedShowTask();
  public long lastStartTime = 0;
  public long lastEndTime = 0;
  public long lastShownTime;
  public PubgEndPay endPay;
  /**
   * Volatile so that threads other than the main handler see the reference written in posted
   * tasks.
   */
  public volatile PubgGameBoardView gameBoardView;
  public PubgStartPay startPay;
  /**
   * Reset to false by showGameBoard and set to true when DelayedShowTask runs.
   */
  public boolean ballShowFired;
  /**
   * Set when the start window was deferred because the board was visible; cleared at the start of
   * showStartPay.
   */
  public boolean startPayPending;
  /**
   * Set when the end window was deferred because the board was visible; cleared at the start of
   * showEndPay.
   */
  public boolean endPayPending;



  public PubgFloatBallController(@NonNull Context context) {
    super(context);
  }

  /**
   * Static form of scheduleRefresh: refreshState runs later on the main handler.
   */
  public static void requestRefresh(PubgFloatBallController controller) {
    controller.handler.post(controller::refreshState);
  }

  /**
   * The radar panel's subscribe prompt was tapped: the board is hidden so that the billing screen
   * the panel opens next is not covered.
   */
  public static void onSubscribeClick(PubgFloatBallController controller) {
    controller.handler.post(() -> {
      if (controller.gameBoardView != null) {
        controller.gameBoardView.hideView();
      }
    });
  }

  public void recordGameStart() {
    lastStartTime = System.currentTimeMillis();
  }

  /**
   * Returns at once unless more than 15 minutes (900000 ms) have passed since lastEndTime, so
   * while lastEndTime is still 0 the check passes. Example: if the end window was shown at time t,
   * a call at t+10 min returns, and a call at t+16 min goes on.
   */
  public void showEndPayIfIdle() {

    long stateElapsed = System.currentTimeMillis() - lastEndTime;
    if (stateElapsed <= 15*60*1000) {
      return;
    }

    // If the board is visible, the end window is only marked pending, so that refreshState shows
    // it after the board closes.
    BaseApplication.instance.postToMainThread(() -> {
      if (gameBoardView != null && gameBoardView.isShown()) {
        endPayPending = true;
        return;
      }
      showEndPay();
    });
  }

  public final void scheduleRefresh() {
    handler.post(this::refreshState);
  }

  /**
   * Start takes priority over end. Only one window is shown per refresh, so endPayPending stays
   * set when the start window is shown.
   */
  public void refreshState() {
    if (gameBoardView != null) {
      gameBoardView.hideView();
    }
    if (startPayPending) {
      showStartPay();
    } else if (endPayPending) {
      showEndPay();
    }
  }

  public void dismissPays() {
    if (startPay != null) {
      startPay.dismiss();
      startPay = null;
    }
    if (endPay != null) {
      endPay.dismiss();
      endPay = null;
    }
  }

  /**
   * Posted so that dismissal and nulling happen on the main handler, in order with the other
   * posted board work.
   */
  public final void dismissGameBoard() {
    handler.post(() -> {
      if (gameBoardView != null) {
        gameBoardView.dismiss();
        gameBoardView = null;
      }
    });
  }

  public final void dismissResourceGuide() {
    InGameGuideService.startResourceMapGuide(this.context, "guide_type_resource_map", "action_dismiss", -1, -1);
  }

  public final void dismissStartGuide() {
    InGameGuideService.startStartGameGuide(this.context, "guide_type_start_game", "action_dismiss", -1);
  }

  /**
   * The pending flag is cleared even on the early return, so a deferred end window blocked by a
   * visible start window is dropped and not retried. One PubgEndPay is reused, and lastEndTime
   * moves only when it is shown, which restarts the 15-minute gap.
   */
  public final void showEndPay() {
    endPayPending = false;
    if (startPay != null && startPay.isShown()) {
      return;
    }
    if (BillingManager.getInstance().getSubState() != 0) {
      if (endPay == null) {
        endPay = new PubgEndPay(context);
      }
      endPay.showView();
      lastEndTime = System.currentTimeMillis();
    }
  }

  /**
   * Mirrors showEndPay: it clears its flag first, yields to a visible end window, and reuses one
   * PubgStartPay, registering this controller as its click target on every show.
   */
  public final void showStartPay() {
    startPayPending = false;
    if (endPay != null && endPay.isShown()) {
      return;
    }
    if (BillingManager.getInstance().getSubState() != 0) {
      if (startPay == null) {
        startPay = new PubgStartPay(context);
      }
      startPay.setPubgPayClick(this);
      startPay.showView();
      lastStartTime = System.currentTimeMillis();
    }
  }

  /**
   * Ball creation is posted before the board task, so it runs first on the main handler. The board
   * is built once and reused, while its close and subscribe listeners are reattached on every
   * call.
   */
  public void showGameBoard() {
    handler.post(this::createFloatBall);
    lastShownTime = System.currentTimeMillis();
    ballShowFired = false;

    handler.postDelayed(delayedShowTask, (5 * 1000));
    handler.post(() -> {
      if (gameBoardView == null) {
        gameBoardView = new PubgGameBoardView(context);
        gameBoardView.setGameName(gameName);
        gameBoardView.initView(context);
      }
      gameBoardView.setOnCloseListener(new CloseClickListener(this));
      gameBoardView.setSubscribeBtnListener(new SubscribeClickListener(this));
    });
    // The stored flag is set before the guide starts, so later calls skip the play guide while the
    // flag stays true.
    boolean firstLoadingGame = AppUtils2.getBoolean(BaseApplication.instance, "key_first_loading_game", false);
    if (!firstLoadingGame) {
      AppUtils2.putBoolean(BaseApplication.instance, "key_first_loading_game", true);
      InGameGuideService.startPlayGuide(this.context);
    }
  }

  /**
   * Package names other than these two leave gameName unchanged, and a null name throws
   * NullPointerException.
   */
  public void setGameFromPackage(String gamePkgName) {
    if (gamePkgName.equals("com.tencent.ig")) {
      gameName = "PUBG MOBILE";
    } else if (gamePkgName.equals("com.tencent.tmgp.pubgmhd")) {
      gameName = "PUBGM";
    }
  }

  /**
   * 延时显示开通会员浮窗
   */
  public class DelayedShowTask implements Runnable {
    @Override
    public void run() {
      ballShowFired = true;
      // A visible board defers the start window to refreshState; otherwise it is shown at once.
      if (gameBoardView != null && gameBoardView.isShown()) {
        startPayPending = true;
      } else {
        showStartPay();
      }
    }
  }
}
