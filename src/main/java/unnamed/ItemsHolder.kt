package unnamed

/**
 * The list an adapter shows. setNewList replaces it and tells the attached adapter through
 * [listener].
 */
class ItemsHolder<T> {
    var items: List<T> = emptyList()
        private set

    /** Set by the adapter attached to this holder. */
    var listener: ((List<T>) -> Unit)? = null

    fun setNewList(newItems: List<T>) {
        items = newItems
        listener?.invoke(newItems)
    }
}
