/*
 * Concrete supply database that opens through a helper whose callback delegates to an external
 * object. It tracks the supply_group and supply tables for change notifications, empties both on
 * request, and creates the SupplyDao once.
 */
package pubg.assistant.pubg.resource.data.base;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

import pubg.assistant.resource.db.migration.PubgOpenHelperDelegate;
import app.supply.dao.SupplyDao;
import app.supply.dao.SupplyDaoImpl;

public final class PubgDatabase_Impl extends PubgDatabase {
  public volatile SupplyDao supplyDao;

  // Accessors for the open-helper delegate, which lives in another package.
  public static List<? extends RoomDatabase.Callback> getCallbacks(PubgDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void assignDatabase(PubgDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static void initInvalidationTracker(PubgDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new PubgOpenHelperDelegate(this, 1), "cd8c3d187c0c81e7f32859acb337c594", "5c4139c3d086a4d66ba89b08d79f474b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // These names match the tableName of SupplyGroupEntity and SupplyInfoEntity, so writes to
    // those tables notify observers.
    return new InvalidationTracker(this, "supply_group","supply");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deleting from both tables in one transaction means either both end up empty or, if a
      // delete throws, neither changes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `supply_group`");
      _db.execSQL("DELETE FROM `supply`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes pending pages into the database file before VACUUM rebuilds
      // it to reclaim freed space; VACUUM runs only outside any enclosing transaction, where
      // SQLite allows it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SupplyDao getSupplyDao() {
    if (supplyDao != null) {
      return supplyDao;
    } else {
      synchronized(this) {
        // Double-checked creation: the volatile read above avoids locking once the DAO exists, and
        // this second check stops two threads from each making one.
        if(supplyDao == null) {
          supplyDao = new SupplyDaoImpl(this);
        }
        return supplyDao;
      }
    }
  }
}
