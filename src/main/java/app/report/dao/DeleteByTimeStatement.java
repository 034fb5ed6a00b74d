/*
 * Shared Room statement that deletes all rows whose createTime equals its single bound argument;
 * callers bind index 1, execute, then release it.
 */
package app.report.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteByTimeStatement extends SharedSQLiteStatement {

    public DeleteByTimeStatement(ReporterDaoImpl reporterDao, RoomDatabase database) {
        super(database);
    }
    @Override
    public String createQuery() {
        final String _query = "delete from table_reporter where createTime = ?";
        return _query;
    }
}
