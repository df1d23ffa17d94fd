/*
 * Defines the kinds of settings rows, each paired with the string resource of its text, and turns
 * a kind into a list item. settingsItems fixes which kinds the list shows and in what order. label
 * resolves a kind's text against a Context.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase
import com.mikepenz.fastadapter.items.AbstractItem
import com.miralix.godog.App
import com.miralix.godog.R
import com.miralix.godog.activity.SignUpSignInActivity
import com.miralix.godog.activity.SubscriptionActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The rows of the settings screen; title is the row's text. */
enum class SettingsItem(val title: Int) {
    /**
     * title is a string resource ID, not text; label and SettingsRecyclerView resolve it when the
     * row is shown.
     */
    Subscription(R.string.subscription), Clicker(R.string.clicker), Whistle(R.string.whistle),
    HowItWorks(R.string.how_it_works), SelectLanguage(R.string.language), RateUs(R.string.rate_us),
    InviteFriends(R.string.invite_friends), ContactUs(R.string.contact_us), PrivacyPolicy(R.string.privacy_policy),
    /**
     * DeletePhotos, DeleteWalkMaps, ReportBug and SignOut are declared but left out of
     * settingsItems, so code that builds rows from that list never shows them.
     */
    DeleteDogs(R.string.delete_all_data), DeletePhotos(R.string.delete_photos),
    DeleteWalkMaps(R.string.delete_walk_maps), ReportBug(R.string.report_a_bug), SignOut(R.string.sign_out);

    /** This row as a list item. */
    fun getRecyclerViewItemModel() = SettingsRecyclerView(SettingsRow(this))
}

/** The rows the list shows, in order; sign-out is the button below them. */
val settingsItems: List<SettingsItem> = listOf(
    SettingsItem.Subscription, SettingsItem.Clicker, SettingsItem.Whistle, SettingsItem.HowItWorks,
    SettingsItem.SelectLanguage, SettingsItem.RateUs, SettingsItem.InviteFriends, SettingsItem.ContactUs,
    SettingsItem.PrivacyPolicy, SettingsItem.DeleteDogs,
)

/**
 * Every kind's title is an R.string ID, so getString resolves it in the context's current locale.
 */
fun SettingsItem.label(context: Context): String = context.getString(title)
