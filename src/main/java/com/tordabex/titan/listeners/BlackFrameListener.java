/*
 * Callback interface whose single method receives a BlackFrameEvent.
 */
package com.tordabex.titan.listeners;

import com.tordabex.titan.events.BlackFrameEvent;

public interface BlackFrameListener {
  void onBlackFrameEvent(BlackFrameEvent event);
}
