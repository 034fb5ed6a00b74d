package app.gameboard.controls;

import android.widget.CompoundButton;

import pubg.assistant.game.libs.floatview.pubg_gameboard.GameBoardResourceMapView;

/**
 * 资源地图开启状态监听器
 */
public class ResourceMapToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final GameBoardResourceMapView resourceMapView;

    public ResourceMapToggleListener(GameBoardResourceMapView resourceMapView) {
        this.resourceMapView = resourceMapView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        // The resource map state takes the switch's checked value.
        GameBoardResourceMapView.toggleResourceMap(resourceMapView, b);
    }
}
