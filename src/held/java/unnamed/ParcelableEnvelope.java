/*
 * Serializes a bundle, an item array, a version int and a nested data object as numbered fields 1
 * to 4 inside one object header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEnvelope extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableEnvelope> CREATOR = new SavedStateCreator(0);

    public Bundle extras;
    public int version;
    public ParcelableData data;
    public ParcelableItem[] parcelItems;

    @Override
    public final void writeToParcel(Parcel output, int flags) {
        // The index returned here must be passed to finishObjectHeader to close the same object;
        // field numbers must match the reading side.
        int index = ParcelWriter.beginObjectHeader(20293, output);
        ParcelWriter.writeBundle(output, 1, this.extras, false);
        ParcelWriter.writeTypedArray(output, 2, this.parcelItems, flags);
        ParcelWriter.writeHeader(output, 3, 4);
        output.writeInt(this.version);
        ParcelWriter.writeParcelable(output, 4, this.data, flags, false);
        ParcelWriter.finishObjectHeader(index, output);
    }

    public ParcelableEnvelope() {
        super(0);
    }
}
