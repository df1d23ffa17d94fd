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
    Subscription(R.string.subscription), Clicker(R.string.clicker), Whistle(R.string.whistle),
    HowItWorks(R.string.how_it_works), SelectLanguage(R.string.language), RateUs(R.string.rate_us),
    InviteFriends(R.string.invite_friends), ContactUs(R.string.contact_us), PrivacyPolicy(R.string.privacy_policy),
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

/** A settings row: its kind, with the value and icon a SettingItem shows beside the title. */
class SettingsRow(val content: SettingsItem, val value: String? = null, val iconRes: Int? = null) {
    val type: SettingsItem get() = content
    /** The row's kind, as the click handler passes it on. */
    val id: SettingsItem get() = content
}

fun SettingsItem.label(context: Context): String = context.getString(title)

/** One settings row: its title as a plain text line. */
class SettingsRecyclerView(val item: SettingsRow) : AbstractItem<SettingsRecyclerView.Holder>() {
    override val type: Int get() = R.id.fs_recycler
    override val layoutRes: Int get() = 0

    override fun createView(ctx: Context, parent: ViewGroup?): View = TextView(ctx).apply {
        val padding = (16 * ctx.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        textSize = 16f
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getViewHolder(v: View) = Holder(v)

    override fun bindView(holder: Holder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder.itemView as TextView).setText(item.content.title)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}

/** A main-screen tab that reacts to Back and to its tab being tapped again (scroll to its top). */
interface BackPressListener {
    fun onBack() {}

    fun scrollToTop() {}
}

object RemoteConfigUtils {
    val remoteConfig get() = RemoteConfig.instance
}

/** Where the rate prompt was opened from. */
enum class RateDialogSource {
    SettingsRateUs, ClosesTheSecondArticle, CreateReminder, ChangesLessonStatus;

    val value: String get() = name
}

/** Where the paywall was opened from. */
enum class SubscriptionSource { settings }

/** Shows the rate prompt (RateAppDialogFragment) over an activity, naming the screen it came from. */
class RateDialogLauncher(private val activity: BaseActivity, private val source: RateDialogSource) {
    fun show() {
        val screen = when (source) {
            RateDialogSource.SettingsRateUs -> ScreenName.screenSettings
            RateDialogSource.ClosesTheSecondArticle -> ScreenName.screenLessons
            RateDialogSource.CreateReminder -> ScreenName.healthScreen
            RateDialogSource.ChangesLessonStatus -> ScreenName.screenLessonDetail
        }
        RateAppDialogFragment(screen, source).show(activity.supportFragmentManager, "RateAppDialogFragment")
    }
}

/** The rate prompt for [source], when it is due (RateDialog.createIfNeeded). */
fun BaseActivity.createRateDialog(source: RateDialogSource): RateDialogLauncher? = RateDialog.createIfNeeded(this, source)

/** The paywall opened from settings; screen is where it was opened from. */
internal fun SubscriptionActivity.Companion.createIntent(context: Context, source: SubscriptionSource, screen: ScreenName): Intent =
    Intent(context, SubscriptionActivity::class.java).putExtra("trigger", OnboardingFlow.values().first()).putExtra("sourceScreenName", screen)

/** Starts intent; an activity that can't be found is reported, not thrown. */
fun androidx.fragment.app.Fragment.startActivitySafe(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: Exception) {
        ErrorReporter.report(e)
    }
}

fun View.hideView() {
    visibility = View.GONE
}

/** The dogs' store, as the settings screen names it. */
val db: DogDataManager get() = DogDataManager

/**
 * Deletes every dog of the user, the user's avatar and document, then signs out (userCleanupCoroutine
 * waits off the main thread). Signed out, the app goes where a sign-out from settings goes: the
 * sign-in choice, with the screens that showed the deleted data closed.
 */
@OptIn(DelicateCoroutinesApi::class)
fun DogDataManager.deleteAllDogs() {
    val errors = ErrorHolder()
    GlobalScope.launch(Dispatchers.IO) {
        userCleanupCoroutine(ResetSuccess(dogsSource.value.orEmpty()), errors)()
        if (errors.message == null && AuthManager.auth.currentUser == null) withContext(Dispatchers.Main) {
            App.instance.startActivity(Intent(App.instance, SignUpSignInActivity::class.java).putExtra("from", SignUpFlow.settings)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}

object Constants {
    /** Broadcast when the dogs list changed, so open screens reload it. */
    const val BC_DOGS_UPDATED = "com.miralix.godog.DOGS_UPDATED"
}

/** Sends action to this app's receivers only. */
fun Context.sendBroadcast(action: String) = sendBroadcast(Intent(action).setPackage(packageName))

/** After sign-out: the sign-in choice opens from settings and the app's other screens close. */
fun checkAnonymousAccounts(fragment: SettingsFragment, signedOut: Boolean) {
    val activity = fragment.activity ?: return
    activity.startActivity(Intent(activity, SignUpSignInActivity::class.java).putExtra("from", SignUpFlow.settings))
    activity.finishAffinity()
}

/** Firebase Dynamic Links as the ktx module (not served in 18.0.0) offers it. */
val Firebase.dynamicLinks: FirebaseDynamicLinks get() = FirebaseDynamicLinks.getInstance()

fun FirebaseDynamicLinks.shortLinkAsync(suffix: Int, init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> =
    createDynamicLink().apply(init).buildShortDynamicLink(suffix)

/**
 * The invite link: opens the app (or its store page) and names the inviting user. The link
 * domain is a placeholder, as the app's own is not in this tree.
 */
fun DynamicLink.Builder.configureInviteLink() {
    setDomainUriPrefix("https://example.page.link")
    setLink(Uri.parse("https://example.com/invite?invitedBy=${AuthManager.getCurrentUserId()}"))
    setAndroidParameters(DynamicLink.AndroidParameters.Builder(App.instance.packageName).build())
}

/** Replaces the adapter's models with items. */
fun <Model, Item : com.mikepenz.fastadapter.GenericItem> com.mikepenz.fastadapter.adapters.ModelAdapter<Model, Item>.setItems(items: List<Model>) {
    set(items)
}

/** The app language last chosen (CommonUtils' cache), under the name the feedback form reads. */
var CommonUtils.Companion.language: Language?
    get() = cachedLanguage
    set(value) { cachedLanguage = value }

/** formSubmitted's parameters: the product the form was about (extra "productId"), if any. */
class FeedbackAnalyticsParams(private val activity: com.miralix.godog.activity.FeedbackActivity, private val kind: Int) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        activity.intent.getStringExtra("productId")?.let { logger.putString(EventParam.type, it) }
    }
}

/** After the form is sent its thank-you page stays a moment, then the screen closes. */
@Suppress("FunctionName")
fun FeedbackSubmitCoroutine(activity: com.miralix.godog.activity.FeedbackActivity): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    kotlinx.coroutines.delay(3000)
    activity.finish()
}
