/*
 * Declares the sole binding-property ID constant, `_all`, with value zero.
 */
package com.tordabex.pubg.radar;

public class BR {
  public static final int _all = 0;
}
