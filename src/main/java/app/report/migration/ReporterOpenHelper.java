/*
 * Room open-helper delegate for the report database. It creates or drops table_reporter, runs the
 * callbacks registered on AppDatabase_Impl when the database is created or opened, and checks
 * after a migration that the table matches the expected layout. Room calls these hooks itself, and
 * the AppDatabase_Impl static accessors give access to the database's fields.
 */
package app.report.migration;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

import pubg.assistant.libreport.database.base.AppDatabase_Impl;

public class ReporterOpenHelper extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public ReporterOpenHelper(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_reporter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reporterJson` TEXT, `createTime` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room stores this identity hash in row 42 and compares it on later opens to detect a
        // schema that no longer matches the code.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"746d39b7589767b2d53b156ad784e93a\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `table_reporter`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Each registered callback's onCreate runs in list order once the tables have been
        // created.
        if (AppDatabase_Impl.getCallbacks(database) != null) {
            for (int i = 0, size = AppDatabase_Impl.callbacksOf(database).size(); i < size; i++)
                AppDatabase_Impl.callbacksFor(database).get(i).onCreate(db);
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The SQLite handle and invalidation tracker are set up before the callbacks run, so an
        // onOpen callback can already query through the database.
        AppDatabase_Impl.setDatabase(database, db);
        AppDatabase_Impl.initInvalidationTracker(database, db);
        if (AppDatabase_Impl.listCallbacks(database) != null) {
            for (int i = 0, size = AppDatabase_Impl.readCallbacks(database).size(); i < size; i++)
                AppDatabase_Impl.fetchCallbacks(database).get(i).onOpen(db);
        }
    }

    @Override
    public void validateMigration(SupportSQLiteDatabase db) {
        // Expected layout has four columns: id is NOT NULL at primary-key position 1, reporterJson
        // is nullable, and both time columns are NOT NULL; there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsTableReporter = new HashMap<String, TableInfo.Column>(4);
        _columnsTableReporter.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableReporter.put("reporterJson", new TableInfo.Column("reporterJson", "TEXT", false, 0));
        _columnsTableReporter.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        _columnsTableReporter.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableReporter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableReporter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableReporter = new TableInfo("table_reporter", _columnsTableReporter, _foreignKeysTableReporter, _indicesTableReporter);
        final TableInfo _existingTableReporter = TableInfo.read(db, "table_reporter");
        // Any difference, such as a missing column or a changed type, aborts the open with both
        // layouts in the message.
        if (!_infoTableReporter.equals(_existingTableReporter)) {
            throw new IllegalStateException("Migration didn't properly handle table_reporter(pubg.assistant.libreport.database.entity.ReporterEntity).\n"
                    + " Expected:\n" + _infoTableReporter + "\n"
                    + " Found:\n" + _existingTableReporter);
        }
    }
}
