/*
 * A read-only view of source that starts at offset and holds toIndex minus offset elements; each
 * read is checked against this size and then shifted by offset.
 */
package unnamed

import java.util.RandomAccess

class ReadOnlySublist<out T>(val source: ReadOnlyList<T>, val offset: Int, toIndex: Int) : ReadOnlyList<T>(), RandomAccess {

    override val size: Int

    init {
        ReadOnlyList.checkRange(offset, toIndex, source.size)
        this.size = toIndex - offset
    }

    override fun get(i: Int): T {
        ReadOnlyList.checkIndex(i, size)
        return source[offset + i]
    }
}
