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
        // The radar state takes the switch's checked value.
        GameBoardMinimapHUDView.toggleRadar(minimapView, b);
    }
}
