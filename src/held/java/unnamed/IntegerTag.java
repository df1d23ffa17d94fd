/*
 * Wraps one immutable int as a subtype of yB.
 */
package unnamed;

public final class IntegerTag extends yB {
    public final int value;

    public IntegerTag(int value) {
        this.value = value;
    }
}
