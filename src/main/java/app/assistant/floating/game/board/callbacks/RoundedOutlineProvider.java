package app.assistant.floating.game.board.callbacks;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline of the whole view with rounded corners of the given radius in pixels; with
 * setClipToOutline(true) the view's content is clipped to it.
 */
public class RoundedOutlineProvider extends ViewOutlineProvider {

    public final float radius;

    public RoundedOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
