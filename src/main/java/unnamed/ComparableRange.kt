package unnamed

/**
 * A closed range of comparable values.
 * @param T the type of range elements. Must be a [Comparable] type.
 */
public class ComparableRange<T : Comparable<T>>(
    @JvmField val start: T,
    endInclusive: T
) {
    @JvmField
    val endInclusive: T = endInclusive

    /**
     * Both bounds are inclusive: start itself and endInclusive itself are contained.
     */
    operator fun contains(value: T): Boolean = value >= start && value <= endInclusive
    private fun isEmpty(): Boolean = start > endInclusive

    /**
     * All empty ranges, where start exceeds endInclusive, are equal whatever their bounds.
     * hashCode returns -1 for each of them to agree.
     */
    override fun equals(other: Any?): Boolean =
        other is ComparableRange<*> && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun toString(): String = "$start..$endInclusive"
}
