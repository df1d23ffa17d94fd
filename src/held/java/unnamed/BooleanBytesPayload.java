/*
 * Holds a flag and a byte array, compares and hashes them by array contents, and writes both to a
 * Parcel as two numbered fields inside a header frame.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanBytesPayload extends ParcelableBase {
    public static final Parcelable.Creator<BooleanBytesPayload> CREATOR = new ParcelCreator(24);
    public final boolean enabled;
    public final byte[] payload;

    public BooleanBytesPayload(boolean enabled, byte[] payload) {
        super(0);
        this.enabled = enabled;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BooleanBytesPayload)) {
            return false;
        }
        BooleanBytesPayload that = (BooleanBytesPayload) other;
        return this.enabled == that.enabled && Arrays.equals(this.payload, that.payload);
    }

    @Override
    public final int hashCode() {
        // Hashes the array's contents rather than its identity, so two instances that equals
        // accepts through Arrays.equals also share a hash code.
        return Arrays.hashCode(new Object[] {Boolean.valueOf(this.enabled), Integer.valueOf(Arrays.hashCode(this.payload))});
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value from beginHeader is handed back to finishHeader once both fields are written,
        // so every field write must sit between these two calls.
        int headerSize = EntityMapper.beginHeader(20293, out);
        EntityMapper.writeFieldHeader(out, 1, 4);
        out.writeInt(this.enabled ? 1 : 0);
        EntityMapper.writeByteArray(out, 2, this.payload, false);
        EntityMapper.finishHeader(headerSize, out);
    }
}
