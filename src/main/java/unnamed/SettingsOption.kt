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
