/*
 * Holds a key, value and timestamp with fixed sticky and expiry settings; only consumed can
 * change, and it starts false.
 */
package unnamed;

public final class TimedEntry {
    public final String key;
    public final String value;
    public final long timestamp;
    public boolean consumed;
    public final boolean sticky;
    public final long expiresAt;

    public TimedEntry(long ts, String k, String v) {
        // The short form takes the timestamp first and sets sticky to false and expiresAt to 0.
        this(k, v, ts, false, 0L);
    }

    public TimedEntry(String k, String v, long ts, boolean sticky, long expiresAt) {
        this.key = k;
        this.value = v;
        this.timestamp = ts;
        this.consumed = false;
        this.sticky = sticky;
        this.expiresAt = expiresAt;
    }
}
