/*
 * Builds the settings screen: it inflates the layout, fills a RecyclerView with plain settings
 * rows from settingsItems, and sets the header for anonymous or signed-in users. A row click goes
 * through handleSettingsItem, which logs an analytics event and opens a screen, link, mail app,
 * dialog or share sheet for that row. A grouped list held in a lazy ItemAdapter can take over the
 * RecyclerView through showSettingsList, and once it exists every new view shows it again.
 * Sign-out runs in a coroutine, then checkAnonymousAccounts opens sign-in and finishes the current
 * activities.
 */
package unnamed

import com.mikepenz.fastadapter.adapters.ItemAdapter

import com.mikepenz.fastadapter.FastAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.miralix.godog.R
import com.miralix.godog.activity.SelectLanguageActivity
import com.miralix.godog.activity.SubscriptionActivity
import com.miralix.godog.activity.SignUpSignInActivity
import com.mikepenz.fastadapter.GenericItem

class SettingsFragment : BaseFragment(), BackPressListener {

    /**
     * Set in onCreateView; reading any of these lateinit views before it runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvEmail: TextView
    lateinit var tvAnonTitle: TextView
    lateinit var tvAnonSubTitle: TextView
    lateinit var tvBtnText: TextView
    lateinit var signOutView: View
    lateinit var recyclerView: RecyclerView

    /**
     * Back the plain rows; fastAdapter's click listener only fires while it is the RecyclerView's
     * adapter, which a call to showSettingsList ends.
     */
    lateinit var itemAdapter: ItemAdapter<SettingsRecyclerView>
    lateinit var fastAdapter: FastAdapter<SettingsRecyclerView>
    /** The grouped settings list (TaggedObserver kind 5 fills it); it replaces the plain rows once used. */
    private val genericItemAdapterLazy = lazy { settingsListAdapter() }
    /**
     * The first read builds the adapter and, through settingsListAdapter, swaps it into the
     * RecyclerView as a side effect of creation.
     */
    val genericItemAdapter by genericItemAdapterLazy

    override fun onBack() {
        // Returns to the previous child fragment entry; with an empty child back stack the pop
        // does nothing.
        childFragmentManager.popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)

        tvEmail = view.findViewById(R.id.fs_email)
        tvAnonTitle = view.findViewById(R.id.fs_anonymus_title)
        tvAnonSubTitle = view.findViewById(R.id.fs_anonymus_subtitle)
        tvBtnText = view.findViewById(R.id.fs_btn_text)
        signOutView = view.findViewById(R.id.fs_next_button)
        recyclerView = view.findViewById(R.id.fs_recycler)

        itemAdapter = ItemAdapter()
        fastAdapter = FastAdapter.with(itemAdapter)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = fastAdapter
        // A rebuilt view would otherwise show the plain rows again; checking isInitialized avoids
        // creating the lazy adapter just to test it.
        if (genericItemAdapterLazy.isInitialized()) {
            showSettingsList(genericItemAdapter)
        }

        // A null flag throws here, so the auth state must be known before the view is built.
        val isAnonymous = authManager.isAnonymous!!
        if (isAnonymous) {
            tvAnonTitle.visibility = View.VISIBLE
            tvAnonSubTitle.visibility = View.VISIBLE
            tvEmail.hideView()
            tvBtnText.text = getString(R.string.sign_up)
        } else {
            val userInfo = auth.currentUser?.let { UserInfoView(it) }
            // For a non-anonymous user, a null currentUser leaves userInfo null and this line
            // throws.
            tvEmail.text = userInfo!!.email
        }

        // Anonymous users see "sign up" on this button and go to sign-up; others confirm the
        // sign-out first.
        signOutView.setOnClickListener(ClickDispatcher2(this, 3))

        // Every row is redrawn after the action so rows can reflect changed state; returning true
        // marks the click as handled.
        fastAdapter.onClickListener = { _, _, item: SettingsRecyclerView, _ ->
            item.item.content.handleSettingsItem()
            recyclerView.adapter?.notifyDataSetChanged()
            true
        }

        Coroutines.launch(this) {
            // Each entry of settingsItems becomes one row, in the same order.
            itemAdapter.add(settingsItems.map { it.getRecyclerViewItemModel() })
        }
        // The grouped list (with the follow-us row) follows the purchase state, which decides its subscribe row.
        BillingManager.purchaseStateFlow.asLiveData().observe(viewLifecycleOwner, TaggedObserver(this, 5))
        return view
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from another activity counts as another showing.
        Analytics.logEvent(AnalyticsEvent.settingsScreenShown)
    }

    /**
     * A member extension, so this is the SettingsItem and the fragment must be named
     * this@SettingsFragment; code outside the class reaches it through onSettingsItemClick.
     */
    fun SettingsItem.handleSettingsItem() {
        // The cast runs for every row, so a click while the activity is null or of another type
        // throws, even for rows that never use baseActivity.
        val baseActivity = activity as BaseActivity
        when (this) {
            SettingsItem.Clicker -> {
                Analytics.logEvent(AnalyticsEvent.settingsClickerPressed)
                this@SettingsFragment.addFragment(
                    R.id.container,
                    FscInfoBinder(),
                    true
                )
            }
            SettingsItem.Whistle -> {
                Analytics.logEvent(AnalyticsEvent.settingsWhistlePressed)
                this@SettingsFragment.addFragment(
                    R.id.container,
                    FswScreenFragment(),
                    true
                )
            }
            SettingsItem.HowItWorks -> {
                Analytics.logEvent(AnalyticsEvent.settingsHowItWorksPressed)
                // Nothing opens without a context; the URL is read from remote config at click
                // time.
                context?.let {
                    val link = RemoteConfigUtils.remoteConfig.getString("howItWorksURL")
                    it.openCustomTab(link)
                }
            }
            SettingsItem.ContactUs -> {
                Analytics.logEvent(AnalyticsEvent.settingsContactUsPressed)
                // SENDTO with a bare mailto: URI limits the choice to email apps; recipient,
                // subject and a body with the device model and SDK level come in as extras.
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    val emails = RemoteConfigUtils.remoteConfig.getString("contactUsEmail")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(emails))
                    putExtra(Intent.EXTRA_SUBJECT, "GoDog Support")
                    val deviceInfo = "Device: ${Build.MODEL}"
                    val osInfo = "System: Android ${Build.VERSION.SDK_INT}"
                    putExtra(Intent.EXTRA_TEXT, "\n\n\nApp Version: 1.4.16 (147)\n$deviceInfo\n$osInfo")
                }
                // startActivity throws ActivityNotFoundException when no app handles the intent;
                // the error is reported instead of crashing.
                try {
                    startActivity(emailIntent)
                } catch (e: Exception) {
                    ErrorReporter.report()
                }
            }
            SettingsItem.RateUs -> {
                Analytics.logEvent(AnalyticsEvent.settingsRateUsPressed)
                val rateDialog = baseActivity.createRateDialog(RateDialogSource.SettingsRateUs)
                // Fall back to the store page when no in-app rate dialog is available
                rateDialog?.show() ?: context?.openPlayStore(false)
            }

            SettingsItem.PrivacyPolicy -> {
                Analytics.logEvent(AnalyticsEvent.settingsPrivacyPolicyPressed)
                context?.let {
                    val link = RemoteConfigUtils.remoteConfig.getString("privacyPolicyURL")
                    it.openCustomTab(link)
                }
            }
            SettingsItem.SelectLanguage -> {
                startActivity(Intent(context, SelectLanguageActivity::class.java))
            }

            SettingsItem.DeleteDogs -> {
                // A null context or an Activity that is finishing skips the dialog, because takeIf
                // yields null and let does not run.
                context.takeIf { it !is Activity || !it.isFinishing }?.let {
                    ConfirmDialog(
                        it,
                        getString(R.string.are_you_sure_you_want_to_delete_all),
                        null,
                        getString(R.string.delete),
                        getString(R.string.cancel),
                        {
                            db.deleteAllDogs()
                            // The deletion runs on in the background; the broadcast goes out
                            // as soon as it has started.
                            it.sendBroadcast(Constants.BC_DOGS_UPDATED)
                        },
                        {}
                    ).show()
                }
            }

            SettingsItem.InviteFriends -> {
                Analytics.logEvent(AnalyticsEvent.settingsInviteFriendsPressed)
                // The short link is configured by configureInviteLink; only on success does a
                // chooser open with the link as plain text.
                Firebase.dynamicLinks.shortLinkAsync(ShortDynamicLink.Suffix.SHORT) {
                    configureInviteLink()
                }.addOnSuccessListener { result ->
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, result.shortLink.toString())
                    }
                    startActivity(Intent.createChooser(shareIntent, null))
                }
            }

            SettingsItem.SignOut -> {
                Analytics.logEvent(AnalyticsEvent.settingsSignOutPressed)
                // Inside one coroutine, checkAnonymousAccounts runs only after signOut returns.
                Coroutines.launch(this@SettingsFragment) {
                    authManager.signOut()
                    checkAnonymousAccounts(this@SettingsFragment, true)
                }
            }

            SettingsItem.Subscription -> {
                this@SettingsFragment.startActivitySafe(
                    SubscriptionActivity.createIntent(baseActivity, SubscriptionSource.settings, ScreenName.screenSettings)
                )
            }

            // These rows have no action; a click on them only triggers the list redraw.
            SettingsItem.DeletePhotos,
            SettingsItem.DeleteWalkMaps,
            SettingsItem.ReportBug -> {

            }
        }
    }
}

/** After sign-out: the sign-in choice opens from settings and the app's other screens close. */
fun checkAnonymousAccounts(fragment: SettingsFragment, signedOut: Boolean) {
    // Nothing happens once the fragment is no longer attached to an activity.
    val activity = fragment.activity ?: return
    activity.startActivity(Intent(activity, SignUpSignInActivity::class.java).putExtra("from", SignUpFlow.settings))
    // Finishes this activity and those below it in the task with the same affinity, so back from
    // the sign-in screen does not lead to the old screens.
    activity.finishAffinity()
}

/** Runs a settings row's action, as the settings list does on a click. */
fun SettingsFragment.onSettingsItemClick(item: SettingsItem) = item.handleSettingsItem()

/** An adapter for the grouped settings list, shown in place of the plain rows. */
fun SettingsFragment.settingsListAdapter(): ItemAdapter<GenericItem> = ItemAdapter<GenericItem>().also { showSettingsList(it) }

/** Shows [adapter]'s grouped settings list in place of the plain rows; its rows' clicks go to ItemClickHandler kind 14. */
fun SettingsFragment.showSettingsList(adapter: ItemAdapter<GenericItem>) {
    // Each call wraps the adapter in a new FastAdapter, which replaces the plain fastAdapter and
    // its click listener.
    recyclerView.adapter = FastAdapter.with(adapter).apply {
        onClickListener = ItemClickHandler(this@showSettingsList, 14)::onItemClick
    }
}
