package app.gameboard.controls;

import android.view.View;

import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardCrossHairView;

/**
 * Each click resets the cross-hair to its defaults through resetToDefault.
 */
public class CrossHairResetListener implements View.OnClickListener {
    public final GameBoardCrossHairView crossHairView;

    public CrossHairResetListener(GameBoardCrossHairView crossHairView) {
        this.crossHairView = crossHairView;
    }

    @Override
    public void onClick(View view) {
        GameBoardCrossHairView.resetToDefault(crossHairView);
    }
}
