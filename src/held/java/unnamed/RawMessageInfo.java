/*
 * Stores the three constructor arguments and decodes one int from the string's first characters;
 * d() reduces that int's lowest bit to 1 or 2.
 */
package unnamed;

public final class RawMessageInfo {

    public final androidx.datastore.preferences.protobuf.a a;

    public final String b;

    public final Object[] c;

    public final int d;

    public RawMessageInfo(androidx.datastore.preferences.protobuf.d dVar, String str, Object[] objArr) {
        this.a = dVar;
        this.b = str;
        this.c = objArr;
        // An empty string throws StringIndexOutOfBoundsException here. A first char below 55296 is
        // the whole value; otherwise, e.g. a first char of 55296 (low 13 bits 6144) followed by
        // char 2 gives 6144 | (2 << 13) = 22528.
        char charAt = str.charAt(0);
        if (charAt < 55296) {
            this.d = charAt;
            return;
        }
        // Values above the surrogate range are spread over several chars, 13 bits each
        int i12 = charAt & 8191;
        int i13 = 13;
        int i14 = 1;
        while (true) {
            int i15 = i14 + 1;
            char charAt2 = str.charAt(i14);
            if (charAt2 < 55296) {
                this.d = i12 | (charAt2 << i13);
                return;
            }
            i12 |= (charAt2 & 8191) << i13;
            i13 += 13;
            i14 = i15;
        }
    }

    public final androidx.datastore.preferences.protobuf.a a() {
        return this.a;
    }

    public final Object[] b() {
        return this.c;
    }

    public final String c() {
        return this.b;
    }

    /**
     * Gives 1 when the decoded value's lowest bit is set and 2 otherwise.
     */
    public final int d() {
        return (this.d & 1) == 1 ? 1 : 2;
    }
}
