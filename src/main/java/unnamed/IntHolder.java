/*
 * Mutable box around a single int that callers can read and write.
 */
package unnamed;

public final class IntHolder {

    public int value;
}
