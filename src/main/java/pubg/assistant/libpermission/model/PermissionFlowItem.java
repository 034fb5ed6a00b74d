package pubg.assistant.libpermission.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.permission.parcel.PermissionFlowItemCreator;

/**
 * One queued permission step: its remaining request budget (itemId), its key (name), the
 * screen's lifecycle step, and whether the guide screens animate (showAnim).
 */
public class PermissionFlowItem implements Parcelable {

    public static final Parcelable.Creator CREATOR = new PermissionFlowItemCreator();

    public int itemId;
    public String name;
    public int step;
    public boolean showAnim = true;

    public PermissionFlowItem(int itemId, String name) {
        this.itemId = itemId;
        this.name = name;
    }

    public PermissionFlowItem(Parcel in) {
        itemId = in.readInt();
        name = in.readString();
        step = in.readInt();
        showAnim = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemId);
        dest.writeString(name);
        dest.writeInt(step);
        dest.writeByte((byte) (showAnim ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "PermissionFlowItem{itemId=" + itemId + ", name=" + name + ", step=" + step + ", showAnim=" + showAnim + "}";
    }
}
