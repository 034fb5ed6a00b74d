/*
 * Implements SupplyDao against two tables, supply_group and supply. Each of the three read methods
 * builds a bound RoomSQLiteQuery and copies each cursor row, field by field, into a new entity. It
 * then releases the cursor and statement in finally. updateGroup runs the group update adapter
 * inside a transaction. The constructor builds the insertion, update, deletion and delete-all
 * helpers against the same database, and every read blocks the calling thread until its list is
 * built.
 */
package app.supply.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity;
import pubg.assistant.pubg.resource.data.entity.SupplyInfoEntity;

public final class SupplyDaoImpl implements SupplyDao {
    /**
     * The one database shared by every adapter and statement built in the constructor.
     */
    public final RoomDatabase database;
    /**
     * Writes supply_group rows with INSERT OR REPLACE.
     */
    public final EntityInsertionAdapter groupInsertionAdapter;
    /**
     * Writes supply rows with INSERT OR REPLACE.
     */
    public final EntityInsertionAdapter infoInsertionAdapter;
    /**
     * Used by updateGroup; matches the row to change by id.
     */
    public final EntityDeletionOrUpdateAdapter groupUpdateAdapter;
    /**
     * Shared statement that empties the supply table.
     */
    public final SharedSQLiteStatement infoDeleteAllStatement;
    /**
     * Shared statement that empties supply_group.
     */
    public final SharedSQLiteStatement groupDeleteAllStatement;


    public SupplyDaoImpl(RoomDatabase database) {
        this.database = database;
        this.groupInsertionAdapter = new SupplyGroupInsertionAdapter(this, database);
        this.infoInsertionAdapter = new SupplyInfoInsertionAdapter(this, database);
        // The deletion adapters and the info update adapter are created but not kept
        new SupplyInfoDeletionAdapter(this, database);
        new SupplyGroupDeletionAdapter(this, database);
        this.groupUpdateAdapter = new SupplyGroupUpdateAdapter(this, database);
        new SupplyInfoUpdateAdapter(this, database);
        this.infoDeleteAllStatement = new SupplyInfoDeleteAllStatement(this, database);
        this.groupDeleteAllStatement = new SupplyGroupDeleteAllStatement(this, database);
    }

    /**
     * Overwrites the supply_group row whose id equals the entity's id with all of the entity's
     * fields; if no row has that id, nothing changes. A constraint failure aborts the UPDATE, and
     * because setTransactionSuccessful is then skipped, endTransaction rolls the transaction back.
     */
    public void updateGroup(SupplyGroupEntity supplyGroupEntity) {
        this.database.beginTransaction();
        try {
            this.groupUpdateAdapter.handle(supplyGroupEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the supply rows whose groupId is in the list, lowest z first. The IN list gets one
     * placeholder per element. For ["a", "b", "c"] the SQL is "select * from supply where groupId
     * in (?,?,?) order by z asc", with a, b and c bound to indexes 1 to 3. A null list throws
     * NullPointerException at size().
     */
    public List<SupplyInfoEntity> getInfosByGroupIds(List<String> groupIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select * from supply where groupId in (");
        final int _inputSize = groupIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") order by z asc");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the list size. The pooled statement must be released after
        // use, which the finally block does.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : groupIds) {
            // A null element is bound as NULL, which never equals any groupId, so it adds no rows.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter; a
            // missing column throws IllegalArgumentException.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
            final int _cursorIndexOfX = _cursor.getColumnIndexOrThrow("x");
            final int _cursorIndexOfY = _cursor.getColumnIndexOrThrow("y");
            final int _cursorIndexOfZ = _cursor.getColumnIndexOrThrow("z");
            final int _cursorIndexOfW = _cursor.getColumnIndexOrThrow("w");
            final int _cursorIndexOfH = _cursor.getColumnIndexOrThrow("h");
            final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
            final int _cursorIndexOfPkg = _cursor.getColumnIndexOrThrow("pkg");
            // An empty result gives an empty list, never null.
            final List<SupplyInfoEntity> _result = new ArrayList<SupplyInfoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SupplyInfoEntity _item_1;
                // Fields are assigned directly on a new SupplyInfoEntity, so the entity needs a
                // no-argument constructor and writable fields.
                _item_1 = new SupplyInfoEntity();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item_1.id = _tmpId;
                final String _tmpGroupId;
                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                _item_1.groupId = _tmpGroupId;
                final int _tmpX;
                _tmpX = _cursor.getInt(_cursorIndexOfX);
                _item_1.x = _tmpX;
                final int _tmpY;
                _tmpY = _cursor.getInt(_cursorIndexOfY);
                _item_1.y = _tmpY;
                final int _tmpZ;
                _tmpZ = _cursor.getInt(_cursorIndexOfZ);
                _item_1.z = _tmpZ;
                final int _tmpW;
                _tmpW = _cursor.getInt(_cursorIndexOfW);
                _item_1.w = _tmpW;
                final int _tmpH;
                _tmpH = _cursor.getInt(_cursorIndexOfH);
                _item_1.h = _tmpH;
                final String _tmpImg;
                _tmpImg = _cursor.getString(_cursorIndexOfImg);
                _item_1.img = _tmpImg;
                final String _tmpPkg;
                _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
                _item_1.pkg = _tmpPkg;
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing after the cursor is closed returns the statement to Room's pool for later
            // acquire calls.
            _statement.release();
        }
    }

    /**
     * Returns the supply_group rows that match both pkg and type exactly, in no declared order. A
     * null argument is bound as NULL, and since "= NULL" is never true in SQL, the result is then
     * empty.
     */
    public List<SupplyGroupEntity> getGroupsByPkgAndType(String pkg, String type) {
        final String _sql = "SELECT * FROM supply_group where pkg = ? and type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Binding indexes must follow the placeholders: pkg is 1 and type is 2.
        int _argIndex = 1;
        if (pkg == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pkg);
        }
        _argIndex = 2;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
            // order is looked up by name here; as a SQL keyword it needs backquotes in the write
            // queries.
            final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
            final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
            final int _cursorIndexOfPkg = _cursor.getColumnIndexOrThrow("pkg");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final List<SupplyGroupEntity> _result = new ArrayList<SupplyGroupEntity>(_cursor.getCount());
            // Each row becomes a new SupplyGroupEntity with all seven columns copied in; locked
            // and order are read as int.
            while (_cursor.moveToNext()) {
                final SupplyGroupEntity _item;
                _item = new SupplyGroupEntity();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.name = _tmpName;
                final int _tmpLocked;
                _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
                _item.locked = _tmpLocked;
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.order = _tmpOrder;
                final String _tmpImg;
                _tmpImg = _cursor.getString(_cursorIndexOfImg);
                _item.img = _tmpImg;
                final String _tmpPkg;
                _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
                _item.pkg = _tmpPkg;
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.type = _tmpType;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same mapping as getGroupsByPkgAndType but filters with LIKE, so pkg is a pattern.
     * Any % or _ wildcards must be in the string passed; for example "abc%" matches every pkg that
     * starts with abc. SQLite's LIKE ignores ASCII case by default, and a null pattern gives no
     * rows.
     */
    public List<SupplyGroupEntity> getGroupsByPkgLike(String pkg) {
        final String _sql = "SELECT * FROM supply_group where pkg like ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (pkg == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pkg);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
            final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
            final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
            final int _cursorIndexOfPkg = _cursor.getColumnIndexOrThrow("pkg");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final List<SupplyGroupEntity> _result = new ArrayList<SupplyGroupEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SupplyGroupEntity _item;
                _item = new SupplyGroupEntity();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.name = _tmpName;
                final int _tmpLocked;
                _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
                _item.locked = _tmpLocked;
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.order = _tmpOrder;
                final String _tmpImg;
                _tmpImg = _cursor.getString(_cursorIndexOfImg);
                _item.img = _tmpImg;
                final String _tmpPkg;
                _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
                _item.pkg = _tmpPkg;
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.type = _tmpType;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


}
