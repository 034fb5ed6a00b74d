/*
 * Defines the Room schema for the billing database, with one table for SKU details and one for
 * purchases, and hooks that schema into the database's open lifecycle. createAllTables builds the
 * tables on a fresh file, and dropAllTables removes them. onCreate and onOpen forward each event
 * to the callbacks registered on the BillingDatabase_Impl instance held in the field.
 * validateMigration rebuilds the expected layout of each table in memory and compares it with what
 * is actually on disk after a migration, throwing if they differ.
 */
package pubg.assistant.resource.db.migration;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

import pubg.assistant.pubg.resource.data.base.BillingDatabase_Impl;

public class BillingOpenHelperDelegate extends RoomOpenHelper.Delegate {

    /**
     * Database object whose callback list, connection slot and invalidation tracker the lifecycle
     * methods reach through static helpers on BillingDatabase_Impl.
     */
    public final BillingDatabase_Impl database;

    /**
     * The version is passed to the base Delegate as the schema version that this delegate
     * describes.
     */
    public BillingOpenHelperDelegate(BillingDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // The column names, types and NOT NULL flags here must match the expected columns built in
        // validateMigration, or validation fails after a migration; sku is the only key column,
        // and priceAmountMicros is the only other column that cannot be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sku_detail` (`sku` TEXT NOT NULL, `type` TEXT, " +
                "`price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, `subscriptionPeriod` TEXT," +
                " `priceCurrencyCode` TEXT, `priceAmountMicros` INTEGER NOT NULL, PRIMARY KEY(`sku`))");
        // packageName is the primary key, so the table holds at most one purchase row per
        // packageName, and an insert that repeats one violates the key constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sku_purchase` (`orderId` TEXT, " +
                "`packageName` TEXT NOT NULL, `productId` TEXT, `purchaseTime` TEXT, `purchaseState` INTEGER" +
                " NOT NULL, `purchaseToken` TEXT, `autoRenewing` INTEGER NOT NULL, `acknowledged` INTEGER" +
                " NOT NULL, PRIMARY KEY(`packageName`))");
        // Room reads the identity hash stored in this row to check that the file matches the
        // compiled schema; INSERT OR REPLACE keeps re-runs from failing on the existing id.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"05830e49e6b18d18b884e162fe5d359c\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // room_master_table is left in place, so a later createAllTables overwrites its single row
        // instead of adding one.
        db.execSQL("DROP TABLE IF EXISTS `sku_detail`");
        db.execSQL("DROP TABLE IF EXISTS `sku_purchase`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // getCallbacks may return null, so it is checked first; the size is read once, which means
        // callbacks added during the loop are not run.
        if (BillingDatabase_Impl.getCallbacks(database) != null) {
            int _size = BillingDatabase_Impl.getCallbacks(database).size();
            for (int _i = 0; _i < _size; _i++) {
                BillingDatabase_Impl.getCallbacks(database).get(_i).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Hands the connection to the database and sets up invalidation tracking before any onOpen
        // callback runs, so every callback is called after both steps.
        BillingDatabase_Impl.assignDatabase(database, db);
        BillingDatabase_Impl.initInvalidationTracker(database, db);
        if (BillingDatabase_Impl.getCallbacks(database) != null) {
            int _size = BillingDatabase_Impl.getCallbacks(database).size();
            for (int _i = 0; _i < _size; _i++) {
                BillingDatabase_Impl.getCallbacks(database).get(_i).onOpen(db);
            }
        }
    }

    @Override
    public void validateMigration(SupportSQLiteDatabase db) {
        // Column arguments are name, declared type, notNull and primary-key position; for example,
        // sku is TEXT, non-null and at position 1 as the sole key column, while type is nullable
        // at position 0, outside the key.
        final HashMap<String, TableInfo.Column> _columnsSkuDetail = new HashMap<String, TableInfo.Column>(9);
        _columnsSkuDetail.put("sku", new TableInfo.Column("sku", "TEXT", true, 1));
        _columnsSkuDetail.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsSkuDetail.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsSkuDetail.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSkuDetail.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsSkuDetail.put("originalJson", new TableInfo.Column("originalJson", "TEXT", false, 0));
        _columnsSkuDetail.put("subscriptionPeriod", new TableInfo.Column("subscriptionPeriod", "TEXT", false, 0));
        _columnsSkuDetail.put("priceCurrencyCode", new TableInfo.Column("priceCurrencyCode", "TEXT", false, 0));
        _columnsSkuDetail.put("priceAmountMicros", new TableInfo.Column("priceAmountMicros", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkuDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkuDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkuDetail = new TableInfo("sku_detail", _columnsSkuDetail, _foreignKeysSkuDetail, _indicesSkuDetail);
        // read() loads the live schema; equals compares columns, foreign keys and indices, so, for
        // example, a migration that left priceAmountMicros nullable would throw here.
        final TableInfo _existingSkuDetail = TableInfo.read(db, "sku_detail");
        if (!_infoSkuDetail.equals(_existingSkuDetail)) {
            throw new IllegalStateException("Migration didn't properly handle sku_detail(pubg.assistant.pubg.resource.data.entity.AugmentedSkuDetail).\n"
                    + " Expected:\n" + _infoSkuDetail + "\n"
                    + " Found:\n" + _existingSkuDetail);
        }
        // Same check for purchases: packageName is the key at position 1, and purchaseState,
        // autoRenewing and acknowledged must be non-null INTEGER columns.
        final HashMap<String, TableInfo.Column> _columnsSkuPurchase = new HashMap<String, TableInfo.Column>(8);
        _columnsSkuPurchase.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0));
        _columnsSkuPurchase.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1));
        _columnsSkuPurchase.put("productId", new TableInfo.Column("productId", "TEXT", false, 0));
        _columnsSkuPurchase.put("purchaseTime", new TableInfo.Column("purchaseTime", "TEXT", false, 0));
        _columnsSkuPurchase.put("purchaseState", new TableInfo.Column("purchaseState", "INTEGER", true, 0));
        _columnsSkuPurchase.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", false, 0));
        _columnsSkuPurchase.put("autoRenewing", new TableInfo.Column("autoRenewing", "INTEGER", true, 0));
        _columnsSkuPurchase.put("acknowledged", new TableInfo.Column("acknowledged", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkuPurchase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkuPurchase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkuPurchase = new TableInfo("sku_purchase", _columnsSkuPurchase, _foreignKeysSkuPurchase, _indicesSkuPurchase);
        final TableInfo _existingSkuPurchase = TableInfo.read(db, "sku_purchase");
        if (!_infoSkuPurchase.equals(_existingSkuPurchase)) {
            throw new IllegalStateException("Migration didn't properly handle sku_purchase(pubg.assistant.pubg.resource.data.entity.AugPurchase).\n"
                    + " Expected:\n" + _infoSkuPurchase + "\n"
                    + " Found:\n" + _existingSkuPurchase);
        }
    }
}
