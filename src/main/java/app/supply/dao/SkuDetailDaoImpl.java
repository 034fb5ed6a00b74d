/*
 * Implements SkuDetailDao over a RoomDatabase. Inserts go through a SkuDetailInsertionAdapter
 * inside a transaction. Reads return a SkuDetailLiveData that re-runs the price-ordered query
 * whenever sku_detail changes.
 */
package app.supply.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import pubg.assistant.pubg.resource.data.entity.AugmentedSkuDetail;

public final class SkuDetailDaoImpl implements SkuDetailDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;

    public SkuDetailDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new SkuDetailInsertionAdapter(this, database);
    }

    /**
     * Lets SkuDetailLiveData reach the database of the DAO that created it.
     */
    public static RoomDatabase getDatabase(SkuDetailDaoImpl skuDetailDao) {
        return skuDetailDao.database;
    }

    public LiveData<List<AugmentedSkuDetail>> getSkuDetails() {
        final String _sql = "SELECT * FROM sku_detail order by priceAmountMicros";
        // The statement is handed to SkuDetailLiveData, which re-runs it on each recompute and
        // releases it only in its finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        return new SkuDetailLiveData(this, database.getQueryExecutor(), _statement).getLiveData();
    }

    public void insert(AugmentedSkuDetail skuDetail) {
        // If the insert throws, endTransaction runs without setTransactionSuccessful, so the write
        // is rolled back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(skuDetail);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

}
