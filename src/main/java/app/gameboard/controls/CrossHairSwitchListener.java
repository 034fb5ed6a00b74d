package app.gameboard.controls;

import android.widget.CompoundButton;

import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardCrossHairView;

/**
 * Passes the checked state straight through, so a programmatic setChecked also changes visibility.
 */
public class CrossHairSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final GameBoardCrossHairView crossHairView;

    public CrossHairSwitchListener(GameBoardCrossHairView crossHairView) {
        this.crossHairView = crossHairView;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        GameBoardCrossHairView.applyVisibility(crossHairView, isChecked);
    }
}
