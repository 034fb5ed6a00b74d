package app.supply.dao;

import androidx.room.Dao;

/**
 * Room DAO marker for the supply tables; the queries are in SupplyDaoImpl.
 */
@Dao
public interface SupplyDao {
}
