package app.gameboard.controls;

import android.view.View;

import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardCrossHairView;

/**
 * Passes option index 10 with the flag true.
 */
public class CrossHairOption10Listener implements View.OnClickListener {
    public final GameBoardCrossHairView crossHairView;

    public CrossHairOption10Listener(GameBoardCrossHairView crossHairView) {
        this.crossHairView = crossHairView;
    }

    @Override
    public void onClick(View view) {
        GameBoardCrossHairView.applySkinHighlight(crossHairView, 10, true);
    }
}
