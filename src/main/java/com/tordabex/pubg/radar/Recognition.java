/*
 * Carries one detection: a title such as "foot" or "car", an integer angle and a `farNear` float,
 * all exposed through getters.
 */
package com.tordabex.pubg.radar;

public class Recognition {
    public String title;
    public int angle;
    public float farNear;

    public Recognition(String title, int angle, float farNear) {
        this.title = title;
        this.angle = angle;
        this.farNear = farNear;
    }

    public int getAngle() {
        return angle;
    }

    public float getFarNear() {
        return farNear;
    }

    public String getTitle() {
        return title;
    }

}
