package app.gameboard.controls;

import android.view.View;

import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardCrossHairView;

/**
 * Passes option index 9 with the flag true.
 */
public class CrossHairOption9Listener implements View.OnClickListener {
    public final GameBoardCrossHairView crossHairView;

    public CrossHairOption9Listener(GameBoardCrossHairView crossHairView) {
        this.crossHairView = crossHairView;
    }

    @Override
    public void onClick(View view) {
        GameBoardCrossHairView.applySkinHighlight(crossHairView, 9, true);
    }
}
