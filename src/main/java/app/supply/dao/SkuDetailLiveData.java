/*
 * Supplies the sku_detail rows as LiveData. compute runs the query on the database's query
 * executor and turns each cursor row into an AugmentedSkuDetail. On its first run it also
 * registers an observer, so later writes to sku_detail invalidate it and trigger another compute.
 * The DAO supplies the database, and the statement is kept for the object's whole life and
 * released in finalize.
 */
package app.supply.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import pubg.assistant.pubg.resource.data.entity.AugmentedSkuDetail;

public class SkuDetailLiveData extends ComputableLiveData<List<AugmentedSkuDetail>> {

    public final SkuDetailDaoImpl dao;
    public final RoomSQLiteQuery query;
    /**
     * Keeps the observer strongly reachable while this object lives, because addWeakObserver holds
     * it only weakly; without this field it could be collected and updates would stop.
     */
    public InvalidationTracker.Observer observer;

    public SkuDetailLiveData(SkuDetailDaoImpl dao, Executor queryExecutor, RoomSQLiteQuery query) {
        super(queryExecutor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<AugmentedSkuDetail> compute() {

        // Register once so changes to sku_detail trigger a recompute
        if (observer == null) {
            // Registration happens inside compute, on the query executor, and only once, because
            // observer stays non-null afterwards.
            observer = new SkuDetailInvalidationObserver(this, "sku_detail");
            SkuDetailDaoImpl.getDatabase(dao).getInvalidationTracker().addWeakObserver(observer);
        }

        // The same statement is run again on every compute, so it must not be released here.
        final Cursor cursor = SkuDetailDaoImpl.getDatabase(dao).query(query);
        try {
            // Column indexes are looked up by name on each compute; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfSku = cursor.getColumnIndexOrThrow("sku");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfPrice = cursor.getColumnIndexOrThrow("price");
            final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfDescription = cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfOriginalJson = cursor.getColumnIndexOrThrow("originalJson");
            final int _cursorIndexOfSubscriptionPeriod = cursor.getColumnIndexOrThrow("subscriptionPeriod");
            final int _cursorIndexOfPriceCurrencyCode = cursor.getColumnIndexOrThrow("priceCurrencyCode");
            final int _cursorIndexOfPriceAmountMicros = cursor.getColumnIndexOrThrow("priceAmountMicros");
            // The capacity is the row count, so an empty table yields an empty list rather than
            // null.
            final List<AugmentedSkuDetail> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final AugmentedSkuDetail _item;
                final String _tmpSku;
                _tmpSku = cursor.getString(_cursorIndexOfSku);
                final String _tmpType;
                _tmpType = cursor.getString(_cursorIndexOfType);
                final String _tmpPrice;
                _tmpPrice = cursor.getString(_cursorIndexOfPrice);
                final String _tmpTitle;
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                final String _tmpOriginalJson;
                _tmpOriginalJson = cursor.getString(_cursorIndexOfOriginalJson);
                final String _tmpSubscriptionPeriod;
                _tmpSubscriptionPeriod = cursor.getString(_cursorIndexOfSubscriptionPeriod);
                final String _tmpPriceCurrencyCode;
                _tmpPriceCurrencyCode = cursor.getString(_cursorIndexOfPriceCurrencyCode);
                final long _tmpPriceAmountMicros;
                _tmpPriceAmountMicros = cursor.getLong(_cursorIndexOfPriceAmountMicros);
                _item = new AugmentedSkuDetail(_tmpSku, _tmpType, _tmpPrice, _tmpTitle, _tmpDescription, _tmpOriginalJson, _tmpSubscriptionPeriod, _tmpPriceCurrencyCode, _tmpPriceAmountMicros);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor in finally frees it even if a column lookup or constructor call
            // throws.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns to Room's pool the statement acquired in getSkuDetails.
        query.release();
    }
}
