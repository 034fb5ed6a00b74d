/*
 * Two game identities, each storing its own constant name as a string.
 */
package com.tordabex.titan.task;

public enum GameIdentity {
  NONE("NONE"), PUBG("PUBG");

  public String name;

  private GameIdentity(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
