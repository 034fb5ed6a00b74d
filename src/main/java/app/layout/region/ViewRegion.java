/*
 * Mutable rectangle edges stored as four ints; the only constructor sets all four, so the -1
 * defaults are overwritten.
 */
package app.layout.region;

public class ViewRegion {
  public int left;
  public int top;
  public int right = -1;
  public int bottom = -1;

  public ViewRegion(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

}
