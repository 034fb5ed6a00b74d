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
        // Ignores the checked value and toggles every time. A programmatic setChecked also flips
        // the resource map, so the map state must start in agreement with the switch.
        GameBoardResourceMapView.toggleResourceMap(resourceMapView);
    }
}
