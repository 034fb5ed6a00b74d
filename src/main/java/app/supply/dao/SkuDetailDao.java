package app.supply.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import java.util.List;

import pubg.assistant.pubg.resource.data.entity.AugmentedSkuDetail;

/**
 * Room DAO for the sku_detail table; the queries are in SkuDetailDaoImpl.
 */
@Dao
public interface SkuDetailDao {
    LiveData<List<AugmentedSkuDetail>> getSkuDetails();

    void insert(AugmentedSkuDetail skuDetail);
}
