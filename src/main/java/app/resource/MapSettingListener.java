/*
 * A settings-panel listener bound to one MapOverlayController; it adds no callbacks of its own.
 */
package app.resource;

import pubg.assistant.pubg.resource.marker.MakerSettingView;

public class MapSettingListener implements MakerSettingView.SettingListener {
    public final MapOverlayController controller;

    public MapSettingListener(MapOverlayController owner) {
        this.controller = owner;
    }

}
