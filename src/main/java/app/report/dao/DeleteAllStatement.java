/*
 * Shared Room statement that removes every row from table_reporter; Room compiles its SQL once and
 * hands it out through acquire and release.
 */
package app.report.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(ReporterDaoImpl reporterDao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "delete from table_reporter";
        return _query;
    }
}
