package app.gameboard.controls;

import android.view.View;

import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardCrossHairView;

/**
 * Passes option index 11 with the flag true.
 */
public class CrossHairOption11Listener implements View.OnClickListener {
    public final GameBoardCrossHairView crossHairView;

    public CrossHairOption11Listener(GameBoardCrossHairView crossHairView) {
        this.crossHairView = crossHairView;
    }

    @Override
    public void onClick(View view) {
        GameBoardCrossHairView.applySkinHighlight(crossHairView, 11, true);
    }
}
