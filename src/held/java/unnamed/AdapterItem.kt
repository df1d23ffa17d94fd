package unnamed

abstract class AdapterItem {

    /** The unique identifier of this item. */
    abstract val identifier: Long
    
    /** The view type of this item. */
    abstract val type: Int
    
    /** If this item is currently selected. */
    @JvmField
    var selected: Boolean = false
    
    /** Sets a unique identifier for this item. */
    abstract fun setIdentifier(identifier: Long)
    
    /** Binds the data to the passed view. */
    abstract fun bindView(viewHolder: ViewHolder)

    /** Binds this item using given payloads. */
    open fun bindViewWithPayloads(holder: ViewHolder, payloads: List<Any?>) {
        holder.itemView.isSelected = selected
    }

    /** Called when the view is unbound. */
    open fun unbindView(viewHolder: ViewHolder) {}

    /** Called when a view is not recycled. */
    open fun failedToRecycleView(viewHolder: ViewHolder): Boolean = false

    /** Called when a view is recycled. */
    open fun onViewRecycled(viewHolder: ViewHolder) {}

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        val item = other as? AdapterItem ?: return false
        if (identifier != item.identifier) return false

        return true
    }

    final override fun hashCode(): Int {
        return identifier.hashCode()
    }
}
