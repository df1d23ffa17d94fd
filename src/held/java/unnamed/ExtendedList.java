/*
 * List that can copy itself, register ByteSequence elements and fetch raw elements by index.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List {
    ExtendedList copy();

    void register(ByteSequence element);

    List toList();

    Object getElement(int it);
}
