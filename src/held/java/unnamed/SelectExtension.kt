/*
 * Tracks selection in a FastAdapter by setting each item's isSelected flag and reporting
 * single-item changes to the adapter's observable. The companion's select and deselect turn a
 * global position into an item before calling the instance methods.
 */
package unnamed

import com.mikepenz.fastadapter.select.SelectExtensionFactory

import com.mikepenz.fastadapter.FastAdapter

class SelectExtension(
    val fastAdapter: FastAdapter,
) : FastAdapterExtension {

    var isRegistered = false

    fun selectItem(adapter: SourceAdapter, item: AdapterItem, position: Int, fireEvents: Boolean, isPreItem: Boolean) {
        item.isSelected = true
        // Only the one row at position is marked changed, with a null payload.
        fastAdapter.mObservable.notifyItemRangeChanged(position, 1, null)
        // The click listener gets a null view, and only when fireEvents is true.
        if (fireEvents) fastAdapter.onClickListener?.invoke(null, adapter, item, position)
    }

    fun deselectItem(item: AdapterItem, position: Int, iterator: MutableIterator<*>?) {
        item.isSelected = false
        // A non-null iterator lets the caller drop the item from the collection it is walking
        // without a ConcurrentModificationException.
        iterator?.remove()
        // A negative position clears the flag but sends no change notice.
        if (position >= 0) fastAdapter.mObservable.notifyItemRangeChanged(position, 1, null)
    }

    /**
     * Checks every global position in turn and keeps the ones whose item is selected; a null item
     * counts as not selected.
     */
    fun getSelections(): SelectionSet {
        return (0 until fastAdapter.globalSize).mapNotNullTo(SelectionSet(0)) { position ->
            position.takeIf { fastAdapter.getItem(position)?.isSelected == true }
        }
    }

    /**
     * Adds each position the traversal reports and does not check isSelected.
     */
    fun collectAll(): SelectionSet {
        return SelectionSet(0).also { result ->
            fastAdapter.recursive({ position, modelAdapter, item ->
                result.add(position)
            }, false)
        }
    }

    companion object {
        @JvmField
        val VIEW_TYPE: Int = 0

        @JvmStatic
        fun select(extension: SelectExtension, position: Int, fireEvents: Boolean = false) {
            // Does nothing if the item or its adapter at that position is null.
            extension.fastAdapter.getRelativeInfo(position).let { info ->
                val item = info.item as AdapterItem?
                if (item != null) {
                    (info.adapter as SourceAdapter?)?.let { adapter -> extension.selectItem(adapter, item, position, fireEvents, isPreItem = false) }
                }
            }
        }

        @JvmStatic
        fun deselect(extension: SelectExtension, position: Int) {
            extension.fastAdapter.getItem(position)?.let { extension.deselectItem(item = it, position = position, iterator = null) }
        }

        /**
         * Runs when the companion is first loaded and registers the factory for this extension
         * class.
         */
        init {
            ExtensionsFactories.factories[SelectExtension::class.java] = SelectExtensionFactory()
        }
    }
}
