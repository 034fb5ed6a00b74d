package app.gameboard.controls;

import pubg.assistant.game.libs.floatview.pubg_gameboard.ColorPickerView;
import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardCrossHairView;

/**
 * Overrides nothing and only stores the cross-hair view.
 */
public class ColorPickerCallbackListener implements ColorPickerView.OnLayoutFinishListener {
    public final GameBoardCrossHairView crossHairView;

    public ColorPickerCallbackListener(GameBoardCrossHairView crossHairView) {
        this.crossHairView = crossHairView;
    }
}
