/*
 * Deletes one supply_group row by id. Only the entity's id is bound, so its other fields do not
 * affect which row goes.
 */
package app.supply.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity;

public class SupplyGroupDeletionAdapter extends EntityDeletionOrUpdateAdapter<SupplyGroupEntity> {
    public SupplyGroupDeletionAdapter(final SupplyDaoImpl __dao,
                                      RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `supply_group` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, SupplyGroupEntity value) {
        // A null id binds NULL, which matches no row, so nothing is deleted.
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
    }
}
