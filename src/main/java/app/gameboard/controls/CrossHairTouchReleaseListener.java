package app.gameboard.controls;

import android.view.MotionEvent;
import android.view.View;

import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardCrossHairView;

/**
 * Lets the color picker's parent intercept touches again. It pairs with CrossHairTouchListener,
 * which turns interception off.
 */
public class CrossHairTouchReleaseListener implements View.OnTouchListener {
    public final GameBoardCrossHairView crossHairView;

    public CrossHairTouchReleaseListener(GameBoardCrossHairView crossHairView) {
        this.crossHairView = crossHairView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The picker must be attached, or getParent() returns null.
        crossHairView.colorPicker.getParent().requestDisallowInterceptTouchEvent(false);
        // Returns false so the touched view still handles the event itself.
        return false;
    }
}
