/*
 * Wraps either an IntArray (kind 0) or a Sequence (any other kind) as an Iterable, building a
 * fresh iterator on each call.
 */
package unnamed

import kotlin.sequences.Sequence

class ArrayOrSequenceIterable(
    val source: Any,
    val kind: Int
) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> {
            val array = source as IntArray
            IntArrayIterator(array)
        }
        else -> {
            val sequence = source as Sequence<Any?>
            sequence.iterator()
        }
    }
}
