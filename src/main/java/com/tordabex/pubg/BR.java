/*
 * Binding-variable ids for this module; only _all, with id 0, is defined.
 */
package com.tordabex.pubg;

public class BR {
  public static final int _all = 0;
}
