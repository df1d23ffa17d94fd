package unnamed

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * A plain settings row; FOLLOW has no such row (it is a FollowItem). Every row of the list takes
 * its option's ordinal as its id, so no two rows share a stable id.
 */
internal fun SettingItem(model: SettingsItemModel): SettingItem =
    SettingItem(SettingsRow(model.option.item!!, model.value)).apply { itemId = model.option.ordinal.toLong() }

/** The "follow us" row; it has a single kind, so the model adds only its id. */
fun FollowItem(model: SettingsItemModel): FollowItem = FollowItem(FollowModel()).apply { itemId = model.option.ordinal.toLong() }

/** The subscribe button, shown while unsubscribed: a row that opens the paywall. */
internal fun SubscribeButtonItem(model: SettingsItemModel): SettingItem = SettingItem(model)

/** The delete-all-data row, which asks before deleting. */
internal fun DeleteDataItem(model: SettingsItemModel): SettingItem = SettingItem(model)

/** A group's title; its id comes from the text, which is unique within the list. */
fun SectionHeaderItem(title: String): TitleItem = TitleItem(title.hashCode().toLong(), title)

/** Replaces the list with items, which the list builder collects untyped; each must be a GenericItem. */
@Suppress("UNCHECKED_CAST")
fun ItemAdapter<GenericItem>.set(items: ArrayList<Any>) {
    set(items as List<GenericItem>)
}
