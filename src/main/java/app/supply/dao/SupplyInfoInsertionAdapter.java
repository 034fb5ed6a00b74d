/*
 * Writes a SupplyInfoEntity into the supply table as one INSERT OR REPLACE row, binding its fields
 * to placeholders 1 to 9 in the column order of the query.
 */
package app.supply.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import pubg.assistant.pubg.resource.data.entity.SupplyInfoEntity;

public class SupplyInfoInsertionAdapter extends EntityInsertionAdapter<SupplyInfoEntity> {
    public SupplyInfoInsertionAdapter(final SupplyDaoImpl __dao,
                                      RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE means a new row that conflicts on a unique or primary key replaces the old
        // one instead of failing.
        return "INSERT OR REPLACE INTO `supply`(`id`,`groupId`,`x`,`y`,`z`,`w`,`h`,`img`,`pkg`)"
                + " VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, SupplyInfoEntity value) {
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
        if (value.groupId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.groupId);
        }

        // x, y, z, w and h are int fields bound as longs with no null case; z is the column
        // getInfosByGroupIds sorts on.
        stmt.bindLong(3, value.x);

        stmt.bindLong(4, value.y);

        stmt.bindLong(5, value.z);

        stmt.bindLong(6, value.w);

        stmt.bindLong(7, value.h);

        if (value.img == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.img);
        }
        if (value.pkg == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.pkg);
        }
    }
}
