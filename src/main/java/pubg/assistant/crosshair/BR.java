/*
 * Declares the single data-binding variable id, _all, as 0.
 */
package pubg.assistant.crosshair;

public class BR {
  public static final int _all = 0;
}
