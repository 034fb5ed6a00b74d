package app.gameboard.controls;

import android.view.MotionEvent;
import android.view.View;

import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardCrossHairView;

/**
 * The constructor argument is ignored. The listener acts only on the parent of the touched view.
 */
public class CrossHairTouchListener implements View.OnTouchListener {
    public CrossHairTouchListener(GameBoardCrossHairView crossHairView) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Stops the parent from taking over a drag, so the touched view keeps receiving move
        // events.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
