/*
 * Room row for the supply_group table: a group with a name, image, package, type, display order
 * and locked value, read and written through public fields or accessors.
 */
package pubg.assistant.pubg.resource.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * With no declared constructor, Room creates rows through the default one and sets the public
 * fields.
 */
@Entity(tableName = "supply_group")
public class SupplyGroupEntity {

    /**
     * Non-null key, so every stored group needs an id, and setId takes a non-null value.
     */
    @NonNull
    @PrimaryKey
    public String id;


    public String name;

    /**
     * Defaults to -1, so a group created without setLocked is stored with -1, not 0; order, by
     * contrast, defaults to 0.
     */
    public int locked = -1;

    public int order;

    public String img;

    public String pkg;

    public String type;

    @NonNull
    public String getId() {
        return id;
    }


    public String getImg() {
        return img;
    }

    public int getLocked() {
        return locked;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }


    public String getPkg() {
        return pkg;
    }

    public String getType() {
        return type;
    }


    public void setId(@NonNull String id) {
        this.id = id;
    }


    public void setImg(String img) {
        this.img = img;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SupplyGroupEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", locked=" + locked +
                ", order=" + order +
                ", img='" + img + '\'' +
                ", pkg='" + pkg + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
