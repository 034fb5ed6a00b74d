/*
 * A Room migration between two given schema versions whose migrate step runs no SQL, leaving every
 * table unchanged.
 */
package pubg.assistant.resource.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class EmptyMigration extends Migration {
    public EmptyMigration(int from, int to) {
        super(from, to);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {

    }
}
