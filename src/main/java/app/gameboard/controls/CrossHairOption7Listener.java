package app.gameboard.controls;

import android.view.View;

import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardCrossHairView;

/**
 * Passes option index 7 with the flag true. The CrossHairOptionNListener classes differ only in
 * this index.
 */
public class CrossHairOption7Listener implements View.OnClickListener {
    public final GameBoardCrossHairView crossHairView;

    public CrossHairOption7Listener(GameBoardCrossHairView crossHairView) {
        this.crossHairView = crossHairView;
    }

    @Override
    public void onClick(View view) {
        GameBoardCrossHairView.applySkinHighlight(crossHairView, 7, true);
    }
}
