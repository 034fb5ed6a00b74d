package app.gameboard.controls;

import android.view.View;

import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardCrossHairView;

/**
 * Passes option index 2 with the flag true.
 */
public class CrossHairOption2Listener implements View.OnClickListener {
    public final GameBoardCrossHairView crossHairView;

    public CrossHairOption2Listener(GameBoardCrossHairView crossHairView) {
        this.crossHairView = crossHairView;
    }

    @Override
    public void onClick(View view) {
        GameBoardCrossHairView.applySkinHighlight(crossHairView, 2, true);
    }
}
