/*
 * The iterator holds one value and hands it out on the first next call.
 */
package unnamed;

import java.util.NoSuchElementException;

// Iterator that yields its single value once.
public final class JobHandle extends AbstractIterator {
    /**
     * Flips to true on the first next, after which hasNext is false.
     */
    public boolean consumed;

    public final Object value;

    public JobHandle(Object value) {
        super(1);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        // A second call throws instead of repeating the value; a null value is still yielded once.
        if (this.consumed) {
            throw new NoSuchElementException();
        } else {
            this.consumed = true;
            return this.value;
        }
    }
}
