/*
 * Supplies the reusable statement that deletes every row of supply_group; SharedSQLiteStatement
 * lets callers acquire, run and release it without rebuilding the SQL.
 */
package app.supply.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class SupplyGroupDeleteAllStatement extends SharedSQLiteStatement {
    public SupplyGroupDeleteAllStatement(final SupplyDaoImpl __dao,
                                         RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "delete from supply_group";
    }
}
