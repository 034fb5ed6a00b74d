/*
 * Binds a ReporterEntity to an insert-or-replace statement on table_reporter.
 */
package app.report.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import pubg.assistant.libreport.database.entity.ReporterEntity;

public class ReporterInsertionAdapter extends EntityInsertionAdapter<ReporterEntity> {
    public ReporterInsertionAdapter(ReporterDaoImpl reporterDao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns a new id; a nonzero id
        // replaces the row that already has that id.
        return "INSERT OR REPLACE INTO `table_reporter`(`id`,`reporterJson`,`createTime`,`eventTime`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ReporterEntity value) {
        stmt.bindLong(1, value.id);
        // A null reporterJson is stored as SQL NULL, which the column allows.
        if (value.reporterJson == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.reporterJson);
        }
        stmt.bindLong(3, value.createTime);
        stmt.bindLong(4, value.eventTime);
    }
}
