package unnamed

/**
 * A [Sequence] over [sequence] whose iterator is a [FilteringIterator] that uses
 * [predicate] and [sendWhen].
 */
class FilteringSequence<T>(
        val sequence: Sequence<T>,
        val sendWhen: Boolean,
        val predicate: Function1<T, Boolean>
) : Sequence<T> {
    /**
     * Every call builds a new FilteringIterator from this sequence's settings.
     */
    override fun iterator(): Iterator<T> = FilteringIterator(this)
}
