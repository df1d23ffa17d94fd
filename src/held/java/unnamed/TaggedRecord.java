/*
 * Immutable holder of an int type, a Payload and a string label, with no behavior.
 */
package unnamed;

public final class TaggedRecord {
    public final int type;
    public final Payload payload;
    public final String label;

    public TaggedRecord(int recordType, Payload payload, String recordLabel) {
        type = recordType;
        this.payload = payload;
        label = recordLabel;
    }
}
