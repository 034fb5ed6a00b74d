/*
 * Room DAO implementation for table_reporter that holds the database, a reusable insert adapter
 * and a shared delete-by-time statement, and reads rows back into ReporterEntity objects. Callers
 * use these members directly and wrap their writes in their own transactions.
 */
package app.report.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import pubg.assistant.libreport.database.entity.ReporterEntity;

public final class ReporterDaoImpl implements ReporterDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteByTimeStatement;

    public ReporterDaoImpl(RoomDatabase database) {
        this.database = database;
        // Each statement helper compiles its SQL once and reuses it across calls.
        this.insertionAdapter = new ReporterInsertionAdapter(this, database);
        new DeleteAllStatement(this, database);
        this.deleteByTimeStatement = new DeleteByTimeStatement(this, database);
    }

    /**
     * Returns up to limit rows mapped to entities. The query has no ORDER BY, so the rows are
     * whichever ones SQLite yields first. A limit of 0 gives an empty list, and SQLite treats a
     * negative limit as no limit.
     */
    public List<ReporterEntity> getLatest(final int limit) {
        final String _sql = "select * from table_reporter LIMIT ?";
        // Borrowed from Room's shared query pool with one bind slot; the release in finally hands
        // it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        final Cursor _cursor = database.query(_statement);
        try {
            // Column indexes are looked up once, before the loop; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfReporterJson = _cursor.getColumnIndexOrThrow("reporterJson");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
            final int _cursorIndexOfEventTime = _cursor.getColumnIndexOrThrow("eventTime");
            // Presized to the cursor's row count.
            final List<ReporterEntity> _result = new ArrayList<ReporterEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReporterEntity _item;
                _item = new ReporterEntity();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpReporterJson;
                _tmpReporterJson = _cursor.getString(_cursorIndexOfReporterJson);
                _item.reporterJson = _tmpReporterJson;
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.createTime = _tmpCreateTime;
                final long _tmpEventTime;
                _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                _item.eventTime = _tmpEventTime;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both the success and the exception path, so neither the cursor nor the
            // pooled query stays held.
            _cursor.close();
            _statement.release();
        }
    }
}
