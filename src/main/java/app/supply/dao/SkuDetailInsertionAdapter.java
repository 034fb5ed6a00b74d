/*
 * Writes one AugmentedSkuDetail into sku_detail as a single INSERT OR REPLACE row, mapping each
 * getter to its 1-based placeholder in the column order of the query.
 */
package app.supply.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import pubg.assistant.pubg.resource.data.entity.AugmentedSkuDetail;

public class SkuDetailInsertionAdapter extends EntityInsertionAdapter<AugmentedSkuDetail> {
    public SkuDetailInsertionAdapter(final SkuDetailDaoImpl __dao,
                                     RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing one on a unique or primary key
        // replaces it instead of failing, so inserting the same entry again updates it.
        return "INSERT OR REPLACE INTO `sku_detail`("
                + "`sku`,`type`,`price`,`title`,`description`,`originalJson`,"
                + "`subscriptionPeriod`,`priceCurrencyCode`,`priceAmountMicros`) "
                + "VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, AugmentedSkuDetail value) {

        if (value.getSku() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getSku());
        }

        if (value.getType() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getType());
        }

        if (value.getPrice() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getPrice());
        }

        if (value.getTitle() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getTitle());
        }

        if (value.getDescription() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getDescription());
        }

        if (value.getOriginalJson() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getOriginalJson());
        }

        if (value.getSubscriptionPeriod() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getSubscriptionPeriod());
        }

        if (value.getPriceCurrencyCode() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getPriceCurrencyCode());
        }

        // priceAmountMicros is bound as an integer with no null branch; it is the column
        // getSkuDetails sorts on.
        stmt.bindLong(9, value.getPriceAmountMicros());
    }
}
