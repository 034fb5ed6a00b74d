/*
 * Room entity for the sort_game table, keyed by package. It holds a display name, a featured flag,
 * an origin, a sort value, and launch and install times. Equality and hashing use pkg only, so two
 * entities for the same package compare equal whatever their other fields hold. The ORIGIN
 * annotation limits origin to the constants below, checked at source level only.
 */
package pubg.assistant.data.entity;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Entity(tableName = "sort_game")
public class SortGameEntity {

    public static final int MAIN_PACK = 0;
    /**
     * SKILL_PACK and COMMON_SKILL share the value 1000, so an origin or sort of 1000 matches both
     * constants.
     */
    public static final int SKILL_PACK = 1000;
    public static final int COMMON_SKILL = 1000;


    /**
     * With SOURCE retention the check runs only in lint. At runtime setOrigin accepts any int.
     */
    @IntDef({MAIN_PACK, SKILL_PACK, COMMON_SKILL})
    @Retention(RetentionPolicy.SOURCE)
    @interface ORIGIN {
    }

    @ORIGIN
    public int getOrigin() {
        return origin;
    }

    public void setOrigin(@ORIGIN int origin) {
        this.origin = origin;
    }

    @NonNull
    @PrimaryKey
    public String pkg;

    public String appName;
    public boolean isFeatured;

    public int origin;
    /**
     * A new entity sorts as SKILL_PACK (1000) until setSort is called. origin defaults to
     * MAIN_PACK (0).
     */
    public int sort = SKILL_PACK;

    public long lastStartTime;
    public long installTime;

    public String getAppName() {
        return appName;
    }

    public long getInstallTime() {
        return installTime;
    }

    public long getLastStartTime() {
        return lastStartTime;
    }

    @NonNull
    public String getPkg() {
        return pkg;
    }

    public int getSort() {
        return sort;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFeatured(boolean featured) {
        isFeatured = featured;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public void setLastStartTime(long lastStartTime) {
        this.lastStartTime = lastStartTime;
    }

    public void setPkg(@NonNull String pkg) {
        this.pkg = pkg;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Another SortGameEntity compares by package only. This instance's pkg must be non-null,
        // as its @NonNull key requires.
        if (obj instanceof SortGameEntity) {
            SortGameEntity entity = (SortGameEntity) obj;
            return pkg.equals(entity.getPkg());
        }
        // Reached only for null or a different type, for which the reference check is always
        // false.
        return this == obj;
    }

    @Override
    public int hashCode() {
        // A null pkg hashes to 0. Equal packages give equal hashes, matching equals.
        return pkg == null ? 0 : pkg.hashCode();
    }

    @Override
    public String toString() {
        return "SortGameEntity{" +
                "pkg='" + pkg + '\'' +
                ", appName='" + appName + '\'' +
                ", isFeatured=" + isFeatured +
                ", origin=" + origin +
                ", sort=" + sort +
                ", lastStartTime=" + lastStartTime +
                ", installTime=" + installTime +
                '}';
    }
}
