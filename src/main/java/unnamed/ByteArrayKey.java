/*
 * Value key made of a code, a byte array, and an offset and length into that array; equality and
 * hashing cover all four.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
    public final byte[] payload;

    public final int offset;

    public final int length;

    public final int code;

    public ByteArrayKey(
            final int code,
            final byte[] payload,
            final int offset,
            final int length
    ) {
        this.code = code;
        // The array is held by reference, so changing its bytes later changes both equality and
        // hash.
        this.payload = payload;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || this.getClass() != o.getClass()) return false;

        final ByteArrayKey that = (ByteArrayKey) o;

        return code == that.code
                && offset == that.offset
                && length == that.length
                && Arrays.equals(payload, that.payload);
    }

    @Override
    public int hashCode() {
        int result = code;

        result = 31 * result + Arrays.hashCode(payload);

        result = 31 * result + offset;

        result = 31 * result + length;

        return result;
    }
}
