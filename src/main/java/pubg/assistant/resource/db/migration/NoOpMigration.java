/*
 * A Room migration for a version pair that executes no statements, so the stored schema is carried
 * over unchanged.
 */
package pubg.assistant.resource.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class NoOpMigration extends Migration {
    public NoOpMigration(int from, int to) {
        super(from, to);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {

    }
}
