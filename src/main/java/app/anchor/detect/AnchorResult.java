/*
 * Holds the three detected marker corners and the correction derived from them; the defaults, no
 * offsets and scale 1, mean no adjustment is needed.
 */
package app.anchor.detect;

import android.graphics.Point;

public class AnchorResult {
    public Point centerPoint;
    public Point leftPoint;
    public int leftOffset = 0;
    public int topOffset = 0;
    /**
     * Horizontal stretch: screen width divided by the detected marker span.
     */
    public float scale = 1.0f;
    public boolean valid = true;
    public Point rightPoint;

    public AnchorResult() {
    }

    public AnchorResult(Point leftPoint, Point centerPoint, Point rightPoint) {
        this.leftPoint = leftPoint;
        this.centerPoint = centerPoint;
        this.rightPoint = rightPoint;
    }

    @Override
    public String toString() {
        return "AnthorResult{leftPoint=" + this.leftPoint + ", centerPoint=" + this.centerPoint + ", rightPoint=" + this.rightPoint + ", scale=" + this.scale + ", leftOffset=" + this.leftOffset + ", topOffset=" + this.topOffset + '}';
    }
}
