package app.supply.dao;

import androidx.room.Dao;

/**
 * Room DAO marker for the sku_detail table; the queries are in SkuDetailDaoImpl.
 */
@Dao
public interface SkuDetailDao {
}
