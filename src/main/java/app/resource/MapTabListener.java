/*
 * Handles a tab choice in the marker tab strip: it logs the click and switches the settings panel
 * mode. It then takes the resource list (tab 0) or the population-density list (tab 1) from
 * groupBean, reloads the saved selection and shows or hides the flight route. Finally it pushes
 * the groups and then the infos into the views.
 */
package app.resource;

import pubg.assistant.pubg.resource.marker.MakerTabView;

public class MapTabListener implements MakerTabView.TabListener {
    public final MapOverlayController owner;

    public MapTabListener(MapOverlayController owner) {
        this.owner = owner;
    }


    @Override
    public void onTabSelected(int index) {
        owner.trackMapClick(index, owner.mapId);
        // Any other index is logged but changes nothing.
        switch (index) {
            case 0: {
                owner.settingView.setMode(0);
                owner.groups = owner.groupBean.getResourceGroupList();
                // Must come after the groups assignment, because loadSelection iterates
                // owner.groups; true picks the resource tab's preference key.
                owner.loadSelection(true);
                if (owner.selectedIds.contains("FLIGHT_ROUTE_ID")) {
                    owner.setFlightVisible(true);
                } else {
                    owner.setFlightVisible(false);
                }
                owner.setGroups(owner.groups);
                owner.setInfos(owner.infos);
                break;
            }
            case 1: {
                owner.settingView.setMode(1);
                owner.groups = owner.groupBean.getPopulationDensityList();
                owner.loadSelection(false);
                if (owner.selectedIds.contains("FLIGHT_ROUTE_ID")) {
                    owner.setFlightVisible(true);
                } else {
                    owner.setFlightVisible(false);
                }
                owner.setGroups(owner.groups);
                owner.setInfos(owner.infos);
            }
        }
    }
}
