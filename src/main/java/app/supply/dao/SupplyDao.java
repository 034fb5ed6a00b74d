package app.supply.dao;

import androidx.room.Dao;

import java.util.List;

import pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity;
import pubg.assistant.pubg.resource.data.entity.SupplyInfoEntity;

/**
 * Room DAO for the supply tables; the queries are in SupplyDaoImpl.
 */
@Dao
public interface SupplyDao {
    List<SupplyGroupEntity> getGroupsByPkgLike(String pkg);

    List<SupplyGroupEntity> getGroupsByPkgAndType(String pkg, String type);

    List<SupplyInfoEntity> getInfosByGroupIds(List<String> groupIds);

    void updateGroup(SupplyGroupEntity supplyGroupEntity);
}
