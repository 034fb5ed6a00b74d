/*
 * Concrete billing database that routes Room's open callbacks to an external delegate. It
 * registers both tables for change tracking, empties them on request, and lazily creates one
 * SkuDetailDao. The static accessors let that delegate reach RoomDatabase state while the database
 * opens.
 */
package pubg.assistant.pubg.resource.data.base;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

import pubg.assistant.resource.db.migration.BillingOpenHelperDelegate;
import app.supply.dao.SkuDetailDao;
import app.supply.dao.SkuDetailDaoImpl;

public final class BillingDatabase_Impl extends BillingDatabase {
  public volatile SkuDetailDao billingDao;

  // Accessors for the open-helper delegate, which lives in another package.
  public static List<? extends RoomDatabase.Callback> getCallbacks(BillingDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void assignDatabase(BillingDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static void initInvalidationTracker(BillingDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new BillingOpenHelperDelegate(this, 1), "05830e49e6b18d18b884e162fe5d359c", "3de2fe27c635c58207f70a32b9fa9ffc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // These names must match the entity tableName values, so that writes to either table notify
    // its observers.
    return new InvalidationTracker(this, "sku_detail","sku_purchase");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or neither changes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sku_detail`");
      _db.execSQL("DELETE FROM `sku_purchase`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally releases it even when a delete throws; in that case
      // setTransactionSuccessful has not run, so the deletes are rolled back.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open; the checkpoint just before it moves WAL pages into the main
      // file first.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SkuDetailDao getBillingDao() {
    if (billingDao != null) {
      return billingDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so concurrent callers share one DAO; the volatile field
        // lets the unlocked read above see it fully built.
        if(billingDao == null) {
          billingDao = new SkuDetailDaoImpl(this);
        }
        return billingDao;
      }
    }
  }
}
