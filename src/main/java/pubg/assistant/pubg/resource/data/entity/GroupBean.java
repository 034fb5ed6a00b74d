/*
 * Plain holder, not a Room entity, carrying two separately named lists of SupplyGroupEntity. Both
 * fields stay null until set, so readers must handle a missing list.
 */
package pubg.assistant.pubg.resource.data.entity;

import java.util.List;

public class GroupBean {

    public List<SupplyGroupEntity> populationDensityList;

    public List<SupplyGroupEntity> resourceGroupList;

    public List<SupplyGroupEntity> getPopulationDensityList() {
        return populationDensityList;
    }

    public List<SupplyGroupEntity> getResourceGroupList() {
        return resourceGroupList;
    }

    public void setPopulationDensityList(List<SupplyGroupEntity> populationDensityList) {
        this.populationDensityList = populationDensityList;
    }

    public void setResourceGroupList(List<SupplyGroupEntity> resourceGroupList) {
        this.resourceGroupList = resourceGroupList;
    }
}
