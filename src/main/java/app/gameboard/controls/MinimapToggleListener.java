package app.gameboard.controls;

import android.widget.CompoundButton;

import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardMinimapHUDView;

/**
 * 小地图开启状态监听器
 */
public class MinimapToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final GameBoardMinimapHUDView minimapView;

    public MinimapToggleListener(GameBoardMinimapHUDView minimapView) {
        this.minimapView = minimapView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        // Ignores the checked value and toggles every time. The radar state follows the switch
        // only while both start in agreement, and a programmatic setChecked also toggles it.
        GameBoardMinimapHUDView.toggleRadar(minimapView);
    }
}
