/*
 * Matches an item whose identifier equals itemId by calling the handler's select with both flags
 * false, and reports whether it matched.
 */
package unnamed

class ItemFilter<Item : ParentAdapter>(val itemId: Long, val handler: SelectionHandler<Item>) : ItemFilter2<Item> {
    val selectable = false
    val multiSelect = false

    override fun acceptItem(lastParentAdapter: Item, item: AdapterItem, i: Int): Boolean {
        if (item.identifier() == itemId) {
            handler.select(lastParentAdapter, item, i, selectable, multiSelect)
            return true
        }
        return false
    }
}
