package unnamed

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/** The rows of the grouped settings list; item is the SettingsItem whose click handling the row runs (none for FOLLOW). */
enum class SettingsOption(val item: SettingsItem?) {
    SUBSCRIBE(SettingsItem.Subscription), FOLLOW(null), CLICKER(SettingsItem.Clicker), WHISTLE(SettingsItem.Whistle),
    HOW_IT_WORKS(SettingsItem.HowItWorks), CONTACT_US(SettingsItem.ContactUs), RATE_US(SettingsItem.RateUs),
    INVITE_FRIENDS(SettingsItem.InviteFriends), PRIVACY_POLICY(SettingsItem.PrivacyPolicy),
    LANGUAGE(SettingsItem.SelectLanguage), DELETE_ALL_DATA(SettingsItem.DeleteDogs)
}

/**
 * One row of the grouped settings list: what it does, its card shape in its group and the value
 * shown beside its title. item_setting draws no card, so background is carried but not drawn.
 */
data class SettingsItemModel(val option: SettingsOption, val background: ItemBackground, val value: String? = null)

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

/** An adapter for the grouped settings list, shown in place of the plain rows; a row's click runs its setting. */
fun SettingsFragment.settingsListAdapter(): ItemAdapter<GenericItem> {
    val adapter = ItemAdapter<GenericItem>()
    recyclerView.adapter = FastAdapter.with(adapter).apply {
        onClickListener = { _, _, item, _ ->
            (item as? SettingItem)?.model?.content?.handleSettingsItem()
            item is SettingItem
        }
    }
    return adapter
}
