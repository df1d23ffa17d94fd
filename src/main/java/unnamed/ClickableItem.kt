package unnamed

/**
 * A list item that tells the list's diff whether another item is the same entry and whether
 * its shown content is unchanged.
 */
interface ClickableItem<in T> {
    fun areItemsTheSame(other: T): Boolean
    fun areContentsTheSame(other: T): Boolean
}
