/*
 * Click handler that toggles hide-all on the MakerSettingView it was built with, by passing that
 * view to the static toggleHideAll.
 */
package app.marker.map;

import android.view.View;

import pubg.assistant.pubg.resource.marker.MakerSettingView;

public class SettingViewClickListener implements View.OnClickListener {
    public final MakerSettingView settingView;

    public SettingViewClickListener(MakerSettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public void onClick(View view) {
        MakerSettingView.toggleHideAll(settingView);
    }
}
