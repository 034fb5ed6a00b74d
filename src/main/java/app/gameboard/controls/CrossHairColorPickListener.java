package app.gameboard.controls;

import android.view.View;

import pubg.assistant.floatview.util.FloatWindowUtils;
import app.client.settings.FloatWindowSettings;
import pubg.assistant.game.libs.floatview.pubg_gameboard.ColorPickerView;
import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardCrossHairView;

/**
 * Runs on every color change and saves the selection each time, not only when picking ends.
 */
public class CrossHairColorPickListener implements ColorPickerView.OnColorPickerChangeListener {
    public final GameBoardCrossHairView crossHairView;

    public CrossHairColorPickListener(GameBoardCrossHairView crossHairView) {
        this.crossHairView = crossHairView;
    }

    @Override
    public void onColorChanged(ColorPickerView picker, int rgb) {
        picker.setmIndicatorEnable(true);
        crossHairView.selectDefaultView.setVisibility(View.VISIBLE);
        picker.setIndicatorColor(rgb);
        // Stores the color before the tint is applied, so the value and the tint stay in step.
        GameBoardCrossHairView.setColorValue(crossHairView, rgb);
        GameBoardCrossHairView.applyColorTint(crossHairView, FloatWindowUtils.colorStateFromArgb(rgb));
        // Saves the indicator position under two preference keys, so it can be read back later.
        int point_x = picker.getPoint_x();
        FloatWindowSettings.preferences.putInt("fw_crosshair_color_point_x", point_x);
        int point_y = picker.getPoint_y();
        FloatWindowSettings.preferences.putInt("fw_crosshair_color_point_y", point_y);
        GameBoardCrossHairView.saveSkinSelection(crossHairView);
    }

    @Override
    public void onColorPickStart(ColorPickerView picker) {
    }

    @Override
    public void onColorPickEnd(ColorPickerView picker) {
    }
}
