/*
 * Polls a scroll view on message 1 to detect when scrolling settles. While a touch is active or
 * scrollY has changed since the last poll, it records the position and requests another check.
 * Once the position holds steady with no touch, it resets and reports state 0.
 */
package app.scroll.handler;

import android.os.Handler;
import android.os.Message;

import pubg.assistant.common.view.ObservableNestedScrollView;

public class ScrollPollHandler implements Handler.Callback {
  public final ObservableNestedScrollView view;
  public int lastScrollY;

  public ScrollPollHandler(ObservableNestedScrollView view) {
    // MIN_VALUE marks that there is no previous sample. Example: scrollY 120 is recorded and
    // re-polled, and if a second poll reads 120 with no touch, idle is reported.
    this.lastScrollY = Integer.MIN_VALUE;
    this.view = view;
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Returning false for other codes lets the Handler's own handleMessage process them.
    if (msg.what != 1) {
      return false;
    } else {
      int currentY = this.view.getScrollY();
      if (ObservableNestedScrollView.isTouching(this.view) || this.lastScrollY != currentY) {
        this.lastScrollY = currentY;
        ObservableNestedScrollView.requestScrollIdle(this.view);
      } else {
        this.lastScrollY = Integer.MIN_VALUE;
        ObservableNestedScrollView.updateScrollState(this.view, 0);
      }

      return true;
    }
  }
}
