package pubg.assistant.libreport.database.entity;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Entity(tableName = ReporterEntity.TABLE_NAME)
public class ReporterEntity implements Serializable
{
    public static final String TABLE_NAME = "table_reporter";

    public static final String REPORTER_ID = "id";
    public static final String REPORTER_JSON = "reporterJson";
    public static final String REPORTER_CREATETIME = "createTime";
    public static final String REPORTER_EVENTTIME = "eventTime";

    @NonNull
    @ColumnInfo(name = REPORTER_ID)
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = REPORTER_JSON)
    public String reporterJson;
    @ColumnInfo(name = REPORTER_CREATETIME)
    public long createTime;
    @ColumnInfo(name = REPORTER_EVENTTIME)
    public long eventTime;

    /**
     * Reads every remaining row from the cursor's current position into a new entity, then closes
     * the cursor, so the caller must not use it afterwards; a null cursor gives an empty list and
     * nothing is closed.
     */
    public static List<ReporterEntity> cursorParseEntityList(Cursor cursor)
    {
        List<ReporterEntity> list = new ArrayList<>();
        if (cursor == null)
            return list;

        while (cursor.moveToNext())
        {
            ReporterEntity entity = new ReporterEntity();
            entity.id = cursor.getInt(cursor.getColumnIndex(REPORTER_ID));
            entity.reporterJson = cursor.getString(cursor.getColumnIndex(REPORTER_JSON));
            entity.createTime = cursor.getLong(cursor.getColumnIndex(REPORTER_CREATETIME));
            entity.eventTime = cursor.getLong(cursor.getColumnIndex(REPORTER_EVENTTIME));
            list.add(entity);
        }

        cursor.close();
        return list;
    }

    /**
     * A key absent from values leaves that field at its default, 0 for numbers and null for the
     * JSON, so a map holding only reporterJson yields id 0, createTime 0 and eventTime 0.
     */
    public static ReporterEntity fromContentValues(ContentValues values)
    {
        final ReporterEntity ret = new ReporterEntity();
        if (values.containsKey(REPORTER_ID))
        {
            ret.id = values.getAsInteger(REPORTER_ID);
        }
        if (values.containsKey(REPORTER_JSON))
        {
            ret.reporterJson = values.getAsString(REPORTER_JSON);
        }
        if (values.containsKey(REPORTER_CREATETIME))
        {
            ret.createTime = values.getAsLong(REPORTER_CREATETIME);
        }
        if (values.containsKey(REPORTER_EVENTTIME))
        {
            ret.eventTime = values.getAsLong(REPORTER_EVENTTIME);
        }
        return ret;
    }

    /**
     * Expects the order written by toArrayFromEntity: {"7", "{}", "100", "200"} gives id 7, JSON
     * "{}", createTime 100 and eventTime 200; non-numeric id or time text throws
     * NumberFormatException, and fewer than four entries throw ArrayIndexOutOfBoundsException.
     */
    public static ReporterEntity fromStringArray(String[] strings)
    {
        final ReporterEntity ret = new ReporterEntity();
        ret.id = Integer.parseInt(strings[0]);
        ret.reporterJson = strings[1];
        ret.createTime = Long.parseLong(strings[2]);
        ret.eventTime = Long.parseLong(strings[3]);
        return ret;
    }

    /**
     * Column names in the same order as the values from toArrayFromEntity, usable as a query
     * projection.
     */
    public static String[] toArray()
    {
        return new String[]{REPORTER_ID, REPORTER_JSON, REPORTER_CREATETIME, REPORTER_EVENTTIME};
    }

    public static String[] toArrayFromEntity(ReporterEntity obj)
    {
        // Numbers become decimal text by concatenation with an empty string, while reporterJson is
        // passed as is, so a null JSON stays null.
        return new String[]{"" + obj.id, obj.reporterJson, "" + obj.createTime,
                "" + obj.eventTime};
    }

    public static ContentValues toContentValues(ReporterEntity obj)
    {
        final ContentValues ret = new ContentValues();
        ret.put(REPORTER_ID, obj.id);
        ret.put(REPORTER_JSON, obj.reporterJson);
        ret.put(REPORTER_CREATETIME, obj.createTime);
        ret.put(REPORTER_EVENTTIME, obj.eventTime);
        return ret;
    }

    /**
     * Builds the same map as toContentValues(this), id included.
     */
    public ContentValues contentValues()
    {
        final ContentValues ret = new ContentValues();
        ret.put(REPORTER_ID, this.id);
        ret.put(REPORTER_JSON, this.reporterJson);
        ret.put(REPORTER_CREATETIME, this.createTime);
        ret.put(REPORTER_EVENTTIME, this.eventTime);
        return ret;
    }

    @Override
    public String toString()
    {
        return "ReporterEntity{" +
                "id=" + id +
                ", reporterJson='" + reporterJson + '\'' +
                ", createTime=" + createTime +
                ", eventTime=" + eventTime +
                '}';
    }
}
