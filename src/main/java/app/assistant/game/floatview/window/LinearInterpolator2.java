/*
 * An identity interpolator: progress is returned unchanged, giving constant-rate motion, and the
 * layout argument is not stored.
 */
package app.assistant.game.floatview.window;

import android.view.animation.Interpolator;

import pubg.assistant.game.libs.floatview.BaseLayout;

public class LinearInterpolator2 implements Interpolator {
  public LinearInterpolator2(BaseLayout layout) {
  }

  @Override
  public float getInterpolation(float progress) {
    return progress;
  }
}
