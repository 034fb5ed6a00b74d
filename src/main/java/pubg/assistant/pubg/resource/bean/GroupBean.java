/*
 * Plain holder for two lists of SupplyGroupEntity, one for population density and one for resource
 * groups, with public fields and matching accessors; setters keep the passed list reference.
 */
package pubg.assistant.pubg.resource.bean;

import java.util.List;

import pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity;

public class GroupBean {

  public List<SupplyGroupEntity> populationDensityList;

  public List<SupplyGroupEntity> resourceGroupList;

  public List<SupplyGroupEntity> getPopulationDensityList() {
    return populationDensityList;
  }

  public List<SupplyGroupEntity> getResourceGroupList() {
    return resourceGroupList;
  }

  public void setPopulationDensityList(
      List<SupplyGroupEntity> populationDensityList) {
    this.populationDensityList = populationDensityList;
  }

  public void setResourceGroupList(
      List<SupplyGroupEntity> resourceGroupList) {
    this.resourceGroupList = resourceGroupList;
  }
}
