/*
 * Room row for the supply table: one item belonging to a group, with integer fields x, y, z, w and
 * h, an image path and a package. The string constants serve at once as column names, index
 * columns and ContentValues keys. fromContentValues and contentValues convert between
 * ContentValues and this object using those keys.
 */
package pubg.assistant.pubg.resource.data.entity;

import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The composite index on (groupId, z) serves lookups by groupId alone or by groupId and z
 * together; a filter on z alone cannot use it, because SQLite matches index columns from the left.
 */
@Entity(
        tableName = "supply",
        indices = {@Index(value = {SupplyInfoEntity.SUPPLY_INFO_GROUP_ID, SupplyInfoEntity.SUPPLY_INFO_Z})}
)
public class SupplyInfoEntity {

    @NonNull
    @PrimaryKey
    public String id;

    // Image URL template; %s is the relative image path
    public static final String URL_IMG = "https://cdn.example/%s";

    // Each key equals the matching field name, which Room uses as the column name, so one string
    // addresses both the column and the ContentValues entry; a field and its key must be renamed
    // together.
    public static final String SUPPLY_INFO_GROUP_ID = "groupId";

    public static final String SUPPLY_INFO_ID = "id";

    public static final String SUPPLY_INFO_IMG = "img";

    public static final String SUPPLY_INFO_X = "x";

    public static final String SUPPLY_INFO_Y = "y";

    public static final String SUPPLY_INFO_Z = "z";

    public static final String SUPPLY_INFO_W = "w";

    public static final String SUPPLY_INFO_H = "h";

    public static final String SUPPLY_INFO_PKG = "pkg";

    @NonNull
    public String groupId;

    public int x;

    public int y;

    @ColumnInfo(name = "z")
    public int z;

    public int w;

    public int h;

    public String img;

    public String pkg;

    // Copies only the keys that are present: a missing int key leaves 0 and a missing string key
    // leaves null, including id and groupId despite their @NonNull marks. A present int key must
    // hold a value that ContentValues can turn into an Integer, since the result is unboxed into
    // an int field.
    public static SupplyInfoEntity fromContentValues(ContentValues values) {
        SupplyInfoEntity resource = new SupplyInfoEntity();
        if (values.containsKey(SUPPLY_INFO_ID)) {
            resource.id = values.getAsString(SUPPLY_INFO_ID);
        }
        if (values.containsKey(SUPPLY_INFO_GROUP_ID)) {
            resource.groupId = values.getAsString(SUPPLY_INFO_GROUP_ID);
        }
        if (values.containsKey(SUPPLY_INFO_IMG)) {
            resource.img = values.getAsString(SUPPLY_INFO_IMG);
        }

        if (values.containsKey(SUPPLY_INFO_X)) {
            resource.x = values.getAsInteger(SUPPLY_INFO_X);
        }

        if (values.containsKey(SUPPLY_INFO_Y)) {
            resource.y = values.getAsInteger(SUPPLY_INFO_Y);
        }

        if (values.containsKey(SUPPLY_INFO_Z)) {
            resource.z = values.getAsInteger(SUPPLY_INFO_Z);
        }

        if (values.containsKey(SUPPLY_INFO_W)) {
            resource.w = values.getAsInteger(SUPPLY_INFO_W);
        }

        if (values.containsKey(SUPPLY_INFO_H)) {
            resource.h = values.getAsInteger(SUPPLY_INFO_H);
        }

        if (values.containsKey(SUPPLY_INFO_PKG)) {
            resource.pkg = values.getAsString(SUPPLY_INFO_PKG);
        }
        return resource;
    }


    // Writes all nine fields, nulls included, under the same keys, so
    // fromContentValues(contentValues()) returns a copy with equal values; for example, x = 10 is
    // put as 10 under "x" and read back by getAsInteger as 10.
    public ContentValues contentValues() {
        ContentValues contentValues = new ContentValues();

        contentValues.put(SUPPLY_INFO_ID, id);
        contentValues.put(SUPPLY_INFO_GROUP_ID, groupId);
        contentValues.put(SUPPLY_INFO_IMG, img);
        contentValues.put(SUPPLY_INFO_X, x);
        contentValues.put(SUPPLY_INFO_Y, y);
        contentValues.put(SUPPLY_INFO_Z, z);
        contentValues.put(SUPPLY_INFO_W, w);
        contentValues.put(SUPPLY_INFO_H, h);
        contentValues.put(SUPPLY_INFO_PKG, pkg);
        return contentValues;
    }


    @NonNull
    public String getGroupId() {
        return groupId;
    }

    public int getH() {
        return h;
    }

    @NonNull
    public String getId() {
        return id;
    }


    public String getImg() {
        return img;
    }

    public String getPkg() {
        return pkg;
    }

    public int getW() {
        return w;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }


    public int getZ() {
        return z;
    }

    public void setGroupId(@NonNull String groupId) {
        this.groupId = groupId;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setZ(int z) {
        this.z = z;
    }

    @Override
    public String toString() {
        return "SupplyInfoEntity{" +
                "id='" + id + '\'' +
                ", groupId='" + groupId + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", z=" + z +
                ", w=" + w +
                ", h=" + h +
                ", img='" + img + '\'' +
                ", pkg='" + pkg + '\'' +
                '}';
    }
}
