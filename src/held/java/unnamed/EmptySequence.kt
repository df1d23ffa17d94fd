package unnamed

import kotlin.sequences.Sequence

/** An empty sequence that returns no elements. */
internal object EmptySequence : Sequence<Nothing>, LimitedSequence {
    /**
     * Limiting an empty sequence changes nothing, so the same instance is returned.
     */
    override fun limit(count: Int): Sequence<Nothing> = this

    override fun iterator(): Iterator<Nothing> = NoElementIterator
}
