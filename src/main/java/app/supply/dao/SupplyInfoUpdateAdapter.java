/*
 * Rewrites one supply row from a SupplyInfoEntity: all nine columns are set from the entity, and
 * the row is picked by id.
 */
package app.supply.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import pubg.assistant.pubg.resource.data.entity.SupplyInfoEntity;

public class SupplyInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter<SupplyInfoEntity> {
    public SupplyInfoUpdateAdapter(final SupplyDaoImpl __dao,
                                   RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT ends the statement on a constraint violation and reverts its changes. Setting
        // id to the matched id leaves it unchanged.
        return "UPDATE OR ABORT `supply` SET `id` = ?,`groupId` = ?,`x` = ?,`y` = ?,`z` = ?,`w` ="
                + " ?,`h` = ?,`img` = ?,`pkg` = ? WHERE `id` = ?";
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
        // Placeholder 10 is the WHERE id, bound from the same field as placeholder 1; with a null
        // id no row matches and nothing is updated.
        if (value.id == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.id);
        }
    }
}
