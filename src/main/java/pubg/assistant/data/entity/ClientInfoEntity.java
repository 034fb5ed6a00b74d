/*
 * Room entity for the client_info table, keyed by package name. It converts to and from
 * ContentValues, a Cursor row and a nine-element string array. contentValues omits fields that
 * hold their unset markers: empty strings, non-positive times or version, and a status or type of
 * -1. fromContentValues copies only the keys that are present, while fromCursor reads every column
 * by name. The key constants spell the same names as the fields, so they serve as column names.
 */
package pubg.assistant.data.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = ClientInfoEntity.TABLE_NAME)
public class ClientInfoEntity {
    public static final String TABLE_NAME = "client_info";

    public static final String CLIENT_PKG = "pkg";
    public static final String CLIENT_APP_NAME = "appName";
    public static final String CLIENT_LAST_UPDATE_TIME = "lastUpdateTime";
    public static final String CLIENT_INSTALL_TIME = "installTime";
    public static final String CLIENT_STATUS = "status";
    public static final String CLIENT_TYPE = "type";
    public static final String CLIENT_VERSION_CODE = "versionCode";
    public static final String CLIENT_GROUP = "group";
    public static final String CLIENT_TOKEN = "token";


    /**
     * The primary key must be non-null for Room to insert the row.
     */
    @NonNull
    @PrimaryKey
    public String pkg;

    public String appName;

    public long lastUpdateTime;

    public long installTime;

    /**
     * contentValues treats -1 as unset. A freshly built entity starts at 0, so that 0 is written.
     */
    public int status;

    public int type;

    public long versionCode;

    public String group;

    public String token;


    /**
     * info must be non-null, since its fields are read directly. For example, with lastUpdateTime
     * 0, status -1 and an empty token, the time, install time, status and token keys are all left
     * out.
     */
    public static ContentValues contentValues(ClientInfoEntity info) {
        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(info.pkg)) {
            contentValues.put(CLIENT_PKG, info.pkg);
        }
        // appName is written whenever pkg is non-empty, so a null appName is stored as a null
        // value under its key.
        if (!TextUtils.isEmpty(info.pkg)) {
            contentValues.put(CLIENT_APP_NAME, info.appName);
        }
        if (info.lastUpdateTime > 0) {
            contentValues.put(CLIENT_LAST_UPDATE_TIME, info.lastUpdateTime);
        }
        // installTime is included together with lastUpdateTime whenever that time is positive,
        // even if installTime itself is 0.
        if (info.lastUpdateTime > 0) {
            contentValues.put(CLIENT_INSTALL_TIME, info.installTime);
        }
        if (info.status != -1) {
            contentValues.put(CLIENT_STATUS, info.status);
        }
        if (info.type != -1) {
            contentValues.put(CLIENT_TYPE, info.type);
        }
        if (info.versionCode > 0) {
            contentValues.put(CLIENT_VERSION_CODE, info.versionCode);
        }
        if (!TextUtils.isEmpty(info.group)) {
            contentValues.put(CLIENT_GROUP, info.group);
        }
        if (!TextUtils.isEmpty(info.token)) {
            contentValues.put(CLIENT_TOKEN, info.token);
        }
        return contentValues;
    }

    /**
     * Keys that are absent leave Java defaults: null strings and zero numbers. Note that status
     * and type then stay 0, not -1.
     */
    public static ClientInfoEntity fromContentValues(ContentValues contentValues) {
        ClientInfoEntity info = new ClientInfoEntity();
        if (contentValues.containsKey(CLIENT_PKG)) {
            info.pkg = contentValues.getAsString(CLIENT_PKG);
        }
        if (contentValues.containsKey(CLIENT_APP_NAME)) {
            info.appName = contentValues.getAsString(CLIENT_APP_NAME);
        }
        if (contentValues.containsKey(CLIENT_LAST_UPDATE_TIME)) {
            // getAsLong returns a Long that is unboxed here, so a key present with a null or
            // unconvertible value throws NullPointerException. The same applies to the other
            // numeric reads below.
            info.lastUpdateTime = contentValues.getAsLong(CLIENT_LAST_UPDATE_TIME);
        }
        if (contentValues.containsKey(CLIENT_INSTALL_TIME)) {
            info.installTime = contentValues.getAsLong(CLIENT_INSTALL_TIME);
        }
        if (contentValues.containsKey(CLIENT_STATUS)) {
            info.status = contentValues.getAsInteger(CLIENT_STATUS);
        }
        if (contentValues.containsKey(CLIENT_TYPE)) {
            info.type = contentValues.getAsInteger(CLIENT_TYPE);
        }
        if (contentValues.containsKey(CLIENT_VERSION_CODE)) {
            info.versionCode = contentValues.getAsLong(CLIENT_VERSION_CODE);
        }

        if (contentValues.containsKey(CLIENT_GROUP)) {
            info.group = contentValues.getAsString(CLIENT_GROUP);
        }

        if (contentValues.containsKey(CLIENT_TOKEN)) {
            info.token = contentValues.getAsString(CLIENT_TOKEN);
        }
        return info;
    }

    /**
     * Reads the cursor's current row, so the caller must have moved the cursor onto a row. Every
     * listed column must be present in the query's projection.
     */
    public static ClientInfoEntity fromCursor(Cursor cursor) {
        ClientInfoEntity info = new ClientInfoEntity();
        info.pkg = cursor.getString(cursor.getColumnIndex(CLIENT_PKG));
        info.appName = cursor.getString(cursor.getColumnIndex(CLIENT_APP_NAME));
        info.lastUpdateTime = cursor.getLong(cursor.getColumnIndex(CLIENT_LAST_UPDATE_TIME));
        info.installTime = cursor.getLong(cursor.getColumnIndex(CLIENT_INSTALL_TIME));
        info.status = cursor.getInt(cursor.getColumnIndex(CLIENT_STATUS));
        info.type = cursor.getInt(cursor.getColumnIndex(CLIENT_TYPE));
        info.versionCode = cursor.getLong(cursor.getColumnIndex(CLIENT_VERSION_CODE));
        info.group = cursor.getString(cursor.getColumnIndex(CLIENT_GROUP));
        info.token = cursor.getString(cursor.getColumnIndex(CLIENT_TOKEN));
        return info;
    }

    /**
     * Expects at least nine entries in field order: pkg, appName, lastUpdateTime, installTime,
     * status, type, versionCode, group, token. For example, {"p","A","5","3","0","1","7","g","t"}
     * gives lastUpdateTime 5 and versionCode 7. Non-numeric text at index 2 to 6 throws
     * NumberFormatException, and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public static ClientInfoEntity getClientInfoEntity(String[] infoStrings) {
        ClientInfoEntity info = new ClientInfoEntity();
        info.pkg = infoStrings[0];
        info.appName = infoStrings[1];
        info.lastUpdateTime = Long.parseLong(infoStrings[2]);
        info.installTime = Long.parseLong(infoStrings[3]);
        info.status = Integer.parseInt(infoStrings[4]);
        info.type = Integer.parseInt(infoStrings[5]);
        info.versionCode = Long.parseLong(infoStrings[6]);
        info.group = infoStrings[7];
        info.token = infoStrings[8];
        return info;
    }

    public String getAppName() {
        return appName;
    }

    public String getGroup() {
        return group;
    }

    public long getInstallTime() {
        return installTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    @NonNull
    public String getPkg() {
        return pkg;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setPkg(@NonNull String pkg) {
        this.pkg = pkg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        return "ClientInfoEntity{" +
                "pkg='" + pkg + '\'' +
                ", appName='" + appName + '\'' +
                ", lastUpdateTime=" + lastUpdateTime +
                ", installTime=" + installTime +
                ", status=" + status +
                ", type=" + type +
                ", versionCode=" + versionCode +
                ", group=" + group +
                ", token=" + token +
                '}';
    }
}
