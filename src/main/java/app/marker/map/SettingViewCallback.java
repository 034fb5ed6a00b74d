/*
 * Wraps a MakerSettingView as the adapter's choose listener, so SupplyCheckListener can cast it
 * back and reach that view's listener.
 */
package app.marker.map;

import pubg.assistant.pubg.resource.marker.MakerChooseAdapter;
import pubg.assistant.pubg.resource.marker.MakerSettingView;

public class SettingViewCallback implements MakerChooseAdapter.ChooseListener {
    public final MakerSettingView settingView;

    public SettingViewCallback(MakerSettingView settingView) {
        this.settingView = settingView;
    }
}
