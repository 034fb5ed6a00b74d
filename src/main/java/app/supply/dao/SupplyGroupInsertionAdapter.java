/*
 * Writes a SupplyGroupEntity into supply_group as one INSERT OR REPLACE row, with placeholders 1
 * to 7 taken from the entity's fields in the order of the column list.
 */
package app.supply.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity;

public class SupplyGroupInsertionAdapter extends EntityInsertionAdapter<SupplyGroupEntity> {
    public SupplyGroupInsertionAdapter(final SupplyDaoImpl __dao,
                                       RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // order is backquoted because it is a SQL keyword. OR REPLACE turns a key conflict into
        // replacing the old row.
        return "INSERT OR REPLACE INTO `supply_group`(`id`,`name`,`locked`,`order`,`img`,`pkg`,`type`)"
                + " VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, SupplyGroupEntity value) {
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
        if (value.name == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.name);
        }

        // locked and order are int fields, bound as longs with no null case; the string fields
        // bind NULL when they are null.
        stmt.bindLong(3, value.locked);

        stmt.bindLong(4, value.order);
        if (value.img == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.img);
        }
        if (value.pkg == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.pkg);
        }
        if (value.type == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.type);
        }
    }
}
