package com.miralix.godog.view.health

import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.diff.DiffCallback
import unnamed.ClickableItem

/**
 * FastAdapter diff for the reminders list: rows of different view types, or rows that are not
 * [ClickableItem], never match; otherwise the old row decides.
 */
@Suppress("UNCHECKED_CAST")
object ClickableItemDiff : DiffCallback<GenericItem> {
    override fun areItemsTheSame(oldItem: GenericItem, newItem: GenericItem): Boolean =
        oldItem.type == newItem.type && newItem is ClickableItem<*> &&
            (oldItem as? ClickableItem<Any?>)?.areItemsTheSame(newItem) == true

    override fun areContentsTheSame(oldItem: GenericItem, newItem: GenericItem): Boolean =
        (oldItem as? ClickableItem<Any?>)?.areContentsTheSame(newItem) ?: false

    override fun getChangePayload(oldItem: GenericItem, oldItemPosition: Int, newItem: GenericItem, newItemPosition: Int): Any? = null
}
