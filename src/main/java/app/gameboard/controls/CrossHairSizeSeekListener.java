package app.gameboard.controls;

import android.view.View;
import android.widget.SeekBar;

import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardCrossHairView;

/**
 * Maps seek progress onto a percentage with an offset of 30. For example, progress 0 gives 30% and
 * progress 70 gives 100%.
 */
public class CrossHairSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final GameBoardCrossHairView crossHairView;

    public CrossHairSizeSeekListener(GameBoardCrossHairView crossHairView) {
        this.crossHairView = crossHairView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        GameBoardCrossHairView.setSizePercent(crossHairView, progress + 30);
        crossHairView.sizeValueText.setText(GameBoardCrossHairView.getSizePercent(crossHairView) + "%");
        // Only user drags reveal selectDefaultView. Programmatic progress changes still update the
        // size and save it.
        if (fromUser) {
            crossHairView.selectDefaultView.setVisibility(View.VISIBLE);
        }
        GameBoardCrossHairView.saveSkinSelection(crossHairView);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
