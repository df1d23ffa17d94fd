/*
 * Parcelable holding a list of items and two flags, written as field 1 (list) and fields 2 and 3
 * (flags).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ParcelableItemList extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<ParcelableItemList> CREATOR = new ParcelableCreator(21);

    public final List items;

    public final boolean enabled;

    public final boolean visible;

    public ParcelableItemList(ArrayList items, boolean enabled, boolean visible) {
        super(0);
        // The given list is stored as it is, not copied, so later changes to it show up in what
        // gets written.
        this.items = items;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final void writeToParcel(Parcel output, int flags) {
        int index = ParcelWriter.beginObjectHeader(20293, output);
        // The list is wrapped read-only before it is handed to the writer.
        ParcelWriter.writeTypedList(output, 1, Collections.unmodifiableList(this.items), false);
        ParcelWriter.writeHeader(output, 2, 4);
        // Booleans go out as ints, 1 for true and 0 for false, each after its own field header.
        output.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(output, 3, 4);
        output.writeInt(this.visible ? 1 : 0);
        ParcelWriter.finishObjectHeader(index, output);
    }

}
