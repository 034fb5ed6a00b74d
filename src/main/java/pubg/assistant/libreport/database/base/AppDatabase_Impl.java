/*
 * Room's concrete AppDatabase builds the SQLite open helper around a RoomOpenHelper, which
 * delegates schema work to ReporterOpenHelper. It watches table_reporter for invalidation and
 * creates the ReporterDao lazily, once per database. Its static helpers let that delegate read the
 * callback list, install the opened database and start invalidation tracking.
 */
package pubg.assistant.libreport.database.base;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.report.dao.ReporterDao;
import app.report.dao.ReporterDaoImpl;
import app.report.migration.ReporterOpenHelper;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The cached DAO; volatile so the unlocked fast path in reporterDao sees a fully assigned value.
  public volatile ReporterDao _reporterDao;

  // Accessors for the open-helper delegate, which lives in another package
  // and cannot reach the protected members directly.
  public static List<? extends RoomDatabase.Callback> getCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> callbacksOf(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> callbacksFor(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> listCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> readCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> fetchCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  // Stores the opened database on the instance and returns the same object to the caller.
  public static SupportSQLiteDatabase setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
    return database;
  }

  // Starts change tracking on the newly opened database; it has to follow setDatabase when the
  // database is opened.
  public static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings are passed as RoomOpenHelper's identity and legacy hashes, which are checked
    // against the value stored in the opened file; version 2 matches AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new ReporterOpenHelper(this, 2), "746d39b7589767b2d53b156ad784e93a", "d3b78a0812a436a6fa9237a625b86de7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration rather than being fixed here, so the builder
    // decides which SQLite helper implementation is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Only table_reporter is observed, so invalidation notices cover changes to that table alone.
    return new InvalidationTracker(this, "table_reporter");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_reporter`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the delete is committed, a full WAL checkpoint writes pending pages back, and VACUUM
      // runs only outside a transaction, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ReporterDao reporterDao() {
    // Double-checked creation: the fast path skips locking once the DAO exists, and the recheck
    // under the lock stops two threads from each creating one.
    if (_reporterDao != null) {
      return _reporterDao;
    } else {
      synchronized(this) {
        if(_reporterDao == null) {
          _reporterDao = new ReporterDaoImpl(this);
        }
        return _reporterDao;
      }
    }
  }
}
