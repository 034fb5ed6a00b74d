/*
 * Room entity for the top_games table, keyed by package name, with a display name, featured flag
 * and sort value. The support accessors are aliases that read and write the same isFeatured field.
 * Equality and hashing depend only on packageName, so an entity can be found in a hash-based
 * collection by package.
 */
package pubg.assistant.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "top_games")
public class TopGameEntity {
    public String name;

    @NonNull
    @PrimaryKey
    public String packageName;

    public boolean isFeatured;

    public int sort;

    public String getName() {
        return name;
    }

    @NonNull
    public String getPackageName() {
        return packageName;
    }

    public int getSort() {
        return sort;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    /**
     * Returns isFeatured. There is no separate support field.
     */
    public boolean isSupport() {
        return isFeatured;
    }

    public void setFeatured(boolean featured) {
        isFeatured = featured;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(@NonNull String packageName) {
        this.packageName = packageName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Writes isFeatured, so calling setSupport(false) also clears the featured flag.
     */
    public void setSupport(boolean support) {
        isFeatured = support;
    }

    @Override
    public boolean equals(Object obj) {
        // Any other type, or null, is unequal. This instance's packageName must be non-null.
        if (obj instanceof TopGameEntity) {
            TopGameEntity gameAsset = (TopGameEntity) obj;
            return packageName.equals(gameAsset.packageName);
        }

        return false;
    }


    @Override
    public int hashCode() {

        // Adds 31 to the package hash, so equal package names still produce equal hashes, as
        // equals requires.
        return packageName.hashCode() + 31;
    }



    @Override
    public String toString() {
        return "TopGameEntity{" +
                "name='" + name + '\'' +
                ", packageName='" + packageName + '\'' +
                ", isFeatured=" + isFeatured +
                ", sort=" + sort +
                '}';
    }
}
