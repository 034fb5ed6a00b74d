/*
 * Defines the Room schema for the supply database, which holds groups of supplies and the
 * positioned supply entries that belong to them, and connects that schema to the database
 * lifecycle. createAllTables creates both tables plus an index on supply, and dropAllTables
 * removes the tables. onCreate and onOpen pass events to the callbacks registered on the held
 * PubgDatabase_Impl. validateMigration rebuilds the expected tables and index in memory and throws
 * when the migrated file differs from them.
 */
package pubg.assistant.resource.db.migration;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import pubg.assistant.pubg.resource.data.base.PubgDatabase_Impl;

public class PubgOpenHelperDelegate extends RoomOpenHelper.Delegate {

    /**
     * Database object whose callbacks, connection and invalidation tracker are reached through
     * PubgDatabase_Impl static helpers.
     */
    public final PubgDatabase_Impl database;

    public PubgOpenHelperDelegate(PubgDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // order is backquoted because ORDER is an SQL keyword; without the quotes this statement
        // would not parse.
        db.execSQL("CREATE TABLE IF NOT EXISTS `supply_group` (`id` TEXT NOT NULL, " +
                "`name` TEXT, `locked` INTEGER NOT NULL, `order` INTEGER NOT NULL, " +
                "`img` TEXT, `pkg` TEXT, `type` TEXT, PRIMARY KEY(`id`))");
        // groupId is non-null, and x, y, z, w and h are non-null integers; these flags must match
        // the expected columns built in validateMigration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `supply` (`id` TEXT NOT NULL," +
                " `groupId` TEXT NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, " +
                "`z` INTEGER NOT NULL, `w` INTEGER NOT NULL, `h` INTEGER NOT NULL, " +
                "`img` TEXT, `pkg` TEXT, PRIMARY KEY(`id`))");
        // The index columns are (groupId, z) in that order, matching the index that
        // validateMigration expects on supply.
        db.execSQL("CREATE  INDEX `index_supply_groupId_z` ON " +
                "`supply` (`groupId`, `z`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id " +
                "INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the fixed identity hash that Room compares with its compiled schema when the
        // database is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) " +
                "VALUES(42, \"cd8c3d187c0c81e7f32859acb337c594\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Dropping supply also removes index_supply_groupId_z, because SQLite drops a table's
        // indices with the table.
        db.execSQL("DROP TABLE IF EXISTS `supply_group`");
        db.execSQL("DROP TABLE IF EXISTS `supply`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // The null check covers the case where no callback list is set; the size is read once
        // before the loop.
        if (PubgDatabase_Impl.getCallbacks(database) != null) {
            int _size = PubgDatabase_Impl.getCallbacks(database).size();
            for (int _i = 0; _i < _size; _i++) {
                PubgDatabase_Impl.getCallbacks(database).get(_i).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The connection is assigned and the tracker initialised before any user onOpen callback
        // runs.
        PubgDatabase_Impl.assignDatabase(database, db);
        PubgDatabase_Impl.initInvalidationTracker(database, db);
        if (PubgDatabase_Impl.getCallbacks(database) != null) {
            int _size = PubgDatabase_Impl.getCallbacks(database).size();
            for (int _i = 0; _i < _size; _i++) {
                PubgDatabase_Impl.getCallbacks(database).get(_i).onOpen(db);
            }
        }
    }

    @Override
    public void validateMigration(SupportSQLiteDatabase db) {
        // Each Column carries name, type, notNull and key position; id is TEXT, non-null and the
        // only key column, at position 1.
        final HashMap<String, TableInfo.Column> _columnsSupplyGroup = new HashMap<String, TableInfo.Column>(7);
        _columnsSupplyGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSupplyGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSupplyGroup.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0));
        _columnsSupplyGroup.put("order", new TableInfo.Column("order", "INTEGER", true, 0));
        _columnsSupplyGroup.put("img", new TableInfo.Column("img", "TEXT", false, 0));
        _columnsSupplyGroup.put("pkg", new TableInfo.Column("pkg", "TEXT", false, 0));
        _columnsSupplyGroup.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupplyGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSupplyGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupplyGroup = new TableInfo("supply_group", _columnsSupplyGroup, _foreignKeysSupplyGroup, _indicesSupplyGroup);
        // equals compares columns, foreign keys and indices, so a migrated supply_group whose
        // order column is nullable fails here.
        final TableInfo _existingSupplyGroup = TableInfo.read(db, "supply_group");
        if (!_infoSupplyGroup.equals(_existingSupplyGroup)) {
            throw new IllegalStateException("Migration didn't properly handle supply_group(pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity).\n"
                    + " Expected:\n" + _infoSupplyGroup + "\n"
                    + " Found:\n" + _existingSupplyGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsSupply = new HashMap<String, TableInfo.Column>(9);
        _columnsSupply.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSupply.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0));
        _columnsSupply.put("x", new TableInfo.Column("x", "INTEGER", true, 0));
        _columnsSupply.put("y", new TableInfo.Column("y", "INTEGER", true, 0));
        _columnsSupply.put("z", new TableInfo.Column("z", "INTEGER", true, 0));
        _columnsSupply.put("w", new TableInfo.Column("w", "INTEGER", true, 0));
        _columnsSupply.put("h", new TableInfo.Column("h", "INTEGER", true, 0));
        _columnsSupply.put("img", new TableInfo.Column("img", "TEXT", false, 0));
        _columnsSupply.put("pkg", new TableInfo.Column("pkg", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupply = new HashSet<TableInfo.ForeignKey>(0);
        // The index's column list is compared in order, so an index built on (z, groupId), or a
        // missing index, makes supply fail validation.
        final HashSet<TableInfo.Index> _indicesSupply = new HashSet<TableInfo.Index>(1);
        _indicesSupply.add(new TableInfo.Index("index_supply_groupId_z", false, Arrays.asList("groupId", "z")));
        final TableInfo _infoSupply = new TableInfo("supply", _columnsSupply, _foreignKeysSupply, _indicesSupply);
        final TableInfo _existingSupply = TableInfo.read(db, "supply");
        // The message prints the expected and the found TableInfo so the mismatch can be read
        // directly.
        if (!_infoSupply.equals(_existingSupply)) {
            throw new IllegalStateException("Migration didn't properly handle supply(pubg.assistant.pubg.resource.data.entity.SupplyInfoEntity).\n"
                    + " Expected:\n" + _infoSupply + "\n"
                    + " Found:\n" + _existingSupply);
        }
    }
}
