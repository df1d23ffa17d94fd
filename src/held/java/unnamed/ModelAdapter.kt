package unnamed

import com.mikepenz.fastadapter.FastAdapter

/**
 * Holds one section's items. The interceptor turns raw models into items, and it may return null
 * to drop a model.
 */
open class ModelAdapter(
    val interceptor: (Any?) -> AdapterItem?
) {
    var fastAdapter: FastAdapter? = null
    /**
     * Stays -1 until set. It is passed to getPreItemCountByOrder to find where this adapter's
     * items start in the combined list.
     */
    var anchorPosition: Int = -1
    val itemList: DefaultItemList = DefaultItemList().apply {
        active = true
        items = ArrayList<AdapterItem?>()
    }
    val enabled: Boolean = true
    val identityDistributor: IdDistributor = IdDistributors.DEFAULT as IdDistributor
    val distributeIds: Boolean = true
    val itemFilter: ItemFilter = ItemFilter(this)

    /**
     * returns the item for the given local position within the current list.
     *
     * @param position The local position.
     * @return the model item for the given position within the current list.
     */
    fun item(position: Int): AdapterItem {
        // A null slot throws instead of returning null, so callers always get an item.
        return itemList.items[position] as AdapterItem?
            ?: throw RuntimeException("A normal ModelAdapter does not allow null items.")
    }

    /**
     * get the current count of items this adapter has
     *
     * @return the current count of items this adapter has
     */
    val itemCount: Int
        get() = if (enabled) itemList.items.size else 0

    /**
     * returns all current items of the adapter
     *
     * @return a list of items the current adapter uses
     */
    fun item(): List<*> {
        return this.itemList.items
    }

    /**
     * get the position for an item with a specific identifier.
     *
     * @return the position for the given identifier or -1
     */
    fun getItemPosition(identifier: Long): Int {
        var pos = 0
        // Linear scan that returns the first match. Duplicate identifiers resolve to the earliest
        // position.
        for (item in itemList.items as List<AdapterItem>) {
            if (item.identifier == identifier) {
                return pos
            }
            pos++
        }
        return -1
    }

    fun convertModels(models: List<*>): ArrayList<AdapterItem> {
        // Models mapped to null are skipped, so the result can be shorter than the input.
        return models.mapNotNullTo(ArrayList(), interceptor)
    }

    /**
     * set new items to this adapter
     *
     * @param items the new models
     */
    fun set(items: List<*>) {
        applyItems(convertModels(items), true)
    }

    fun applyItems(items: List<AdapterItem>, override: Boolean) {
        if (distributeIds) {
            // Identifiers are checked before the items are stored or handed to extensions.
            identityDistributor.checkIds(items)
        }
        if (override) {
            val filter = itemFilter
            // A non-null originalItems means a filter is active. It is reset before an override so
            // the new items replace the unfiltered set.
            if (filter.originalItems != null) {
                filter.performFiltering(null)
            }
        }
        fastAdapter?.let { adapter ->
            for (extension in adapter.extensionsCache.values) {
                (extension as SelectExtension).set(items, override)
            }
        }
        // Global position of this adapter's first item, or 0 without a FastAdapter.
        val position = fastAdapter?.getPreItemCountByOrder(anchorPosition) ?: 0

        // Replace the stored items and notify only the ranges that changed.
        val list = itemList
        val newItemsCount = items.size
        val previousItemsCount = list.items.size
        // If the caller passed the stored list itself, clearing it would also empty the source, so
        // the copy is skipped.
        if (items !== list.items) {
            if (list.items.isNotEmpty()) {
                list.items.clear()
            }
            list.items.addAll(items)
        }
        val adapter = if (list.active) list.fastAdapter else null
        if (adapter != null) {
            // Example: going from 3 to 5 items notifies a change at 0..2, then 2 insertions at
            // position+3. Going from 5 to 2 notifies 2 changes, then 3 removals at position+2.
            if (newItemsCount > previousItemsCount) {
                if (previousItemsCount > 0) {
                    adapter.notifyAdapterItemRangeChanged(position, previousItemsCount, null)
                }
                adapter.notifyAdapterItemRangeInserted(position + previousItemsCount, newItemsCount - previousItemsCount)
            } else if (newItemsCount > 0) {
                adapter.notifyAdapterItemRangeChanged(position, newItemsCount, null)
                if (newItemsCount < previousItemsCount) {
                    adapter.notifyAdapterItemRangeRemoved(position + newItemsCount, previousItemsCount - newItemsCount)
                }
            } else if (newItemsCount == 0) {
                adapter.notifyAdapterItemRangeRemoved(position, previousItemsCount)
            } else {
                adapter.notifyAdapterDataSetChanged()
            }
        }
    }
}
