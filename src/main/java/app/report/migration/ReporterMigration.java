/*
 * Schema migration step between two versions whose migrate makes no change, so it succeeds only if
 * table_reporter already has the layout that validateMigration checks afterwards.
 */
package app.report.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ReporterMigration extends Migration {
    public ReporterMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {

    }
}
