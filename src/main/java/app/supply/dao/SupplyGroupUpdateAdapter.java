/*
 * Updates one supply_group row from a SupplyGroupEntity: all seven columns are set from the
 * entity, and the row is chosen by id.
 */
package app.supply.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity;

public class SupplyGroupUpdateAdapter extends EntityDeletionOrUpdateAdapter<SupplyGroupEntity> {
    public SupplyGroupUpdateAdapter(final SupplyDaoImpl __dao,
                                    RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT stops this statement on a constraint violation and undoes its changes. The id
        // is both set and matched, so it is written back unchanged.
        return "UPDATE OR ABORT `supply_group` SET `id` = ?,`name` = ?,`locked` = ?,`order` = ?,`img`"
                + " = ?,`pkg` = ?,`type` = ? WHERE `id` = ?";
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
        // Placeholder 8 is the WHERE id, bound from the same field as placeholder 1; a null id
        // matches no row, so the update does nothing.
        if (value.id == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.id);
        }
    }
}
