/*
 * Parcelable creator that rebuilds a PermissionFlowItem through its Parcel constructor and makes
 * arrays of that type. Because it is raw-typed, both methods return plain Object values.
 */
package app.permission.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import pubg.assistant.libpermission.model.PermissionFlowItem;

public final class PermissionFlowItemCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return new PermissionFlowItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new PermissionFlowItem[size];
    }

}
