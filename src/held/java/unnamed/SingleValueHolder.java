/*
 * Wraps one ValueHolder in a final field fixed at construction.
 */
package unnamed;

public final class SingleValueHolder {
    public final ValueHolder valueHolder;

    public SingleValueHolder(ValueHolder valueHolder) {
        this.valueHolder = valueHolder;
    }

}
