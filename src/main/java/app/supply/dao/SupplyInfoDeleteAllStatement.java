/*
 * Supplies the reusable statement that deletes every row of the supply table, shared so the SQL is
 * compiled once and reused.
 */
package app.supply.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class SupplyInfoDeleteAllStatement extends SharedSQLiteStatement {
    public SupplyInfoDeleteAllStatement(final SupplyDaoImpl __dao,
                                        RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "delete from supply";
    }
}
