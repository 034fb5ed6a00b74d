/*
 * Extends the timing event with a scene identity string, read and written through a plain getter
 * and setter.
 */
package com.tordabex.titan.events;

public class BaseTaskEvent extends BaseTimeEvent {
  public String sceneIdentity;

  public String getSceneIdentity() {
    return sceneIdentity;
  }

  public void setSceneIdentity(String sceneIdentity) {
    this.sceneIdentity = sceneIdentity;
  }
}
