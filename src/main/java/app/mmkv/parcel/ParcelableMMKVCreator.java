/*
 * Rebuilds a ParcelableMMKV from a parcel and supplies typed arrays for it, returning null when
 * either file descriptor is missing.
 */
package app.mmkv.parcel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.tencent.mmkv.ParcelableMMKV;

public final class ParcelableMMKVCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        // The read order (ID, reader descriptor, writer descriptor, key) must match the order in
        // which the parcel was written, or the fields shift.
        String mmapID = source.readString();
        ParcelFileDescriptor pfdReader = ParcelFileDescriptor.CREATOR.createFromParcel(source);
        ParcelFileDescriptor pfdWriter = ParcelFileDescriptor.CREATOR.createFromParcel(source);
        String cryptKey = source.readString();

        // detachFd hands the raw descriptors to the new object, and the wrappers no longer own
        // them.
        if (pfdReader != null && pfdWriter != null) {
            return new ParcelableMMKV(
                mmapID,
                pfdReader.detachFd(),
                pfdWriter.detachFd(),
                cryptKey,
                null
            );
        }
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableMMKV[size];
    }
}
