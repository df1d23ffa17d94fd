/*
 * Tests the clicker and whistle tools, the settings rows, language choice, the rating dialog, the
 * feedback web form, and push and reminder notifications under Robolectric. Host is a bare
 * BaseActivity that holds one fragment; PurchasesTest uses it too. host adds a fragment and runs
 * the main looper's pending work. all, clickRow and touch find views in the laid-out tree by type
 * or text and drive them. Each test reads its outcome from Robolectric shadows: the next started
 * activity, posted notifications, the latest dialog, or logs tagged "Analytics".
 */
package com.miralix.godog

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.media.AudioTrack
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.RemoteMessage
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.FeedbackActivity
import com.miralix.godog.activity.LaunchActivity
import com.miralix.godog.activity.SelectLanguageActivity
import com.miralix.godog.activity.SubscriptionActivity
import com.miralix.godog.services.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.LocaleProvider
import unnamed.AppPreferences
import unnamed.AuthManager
import unnamed.BaseActivity
import unnamed.ClickerActivity
import unnamed.CommonUtils
import unnamed.FscInfoBinder
import unnamed.FswFragment
import unnamed.Language
import unnamed.RateAppDialogFragment
import unnamed.RateDialogSource
import unnamed.RemoteConfig
import unnamed.ScreenName
import unnamed.SettingsFragment
import unnamed.SettingsItem
import unnamed.TapCounterHolder
import java.time.Duration
import java.util.Locale

/** The clicker and whistle, the settings rows, language, rating, feedback and the notifications. */
@RunWith(RobolectricTestRunner::class)
class ToolsSettingsPushTest {

    /** A plain app screen to hold one fragment, as the tabs and Settings hold theirs. */
    class Host : BaseActivity()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, so each read sees the notifications posted up to that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Runs every task already queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * After commitNow the looper is idled, so work the fragment posted while its view was created
     * has run before the host is returned.
     */
    private fun host(fragment: Fragment): Host {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return host
    }

    /** Clicks the row of the laid-out list that shows [title]. */
    private fun RecyclerView.clickRow(title: String) =
        (0 until childCount).map(::getChildAt).first { row -> row.all().any { it is TextView && it.text.toString() == title } }.performClick()

    /**
     * The view and all its descendants, in depth-first order with each parent before its children.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * A single event at (1, 1), whose down time and event time are both now.
     */
    private fun touch(view: View, action: Int) =
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1f, 1f, 0))

    @Test
    fun theClickerShowsItsWalkThroughOnceAndATapCountsOneMoreTap() {
        // The host has no decoder: every source reads as a short sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // The fragment instance is kept so its view and media player can be read after the
        // walk-through.
        val clicker = ClickerActivity()
        val decor = host(clicker).window.decorView
        // The first open lays the walk-through over the window; its one step's button ends it,
        // and a later open shows none.
        decor.findViewById<View>(R.id.to_tip_next).performClick()
        assertNull(decor.findViewById<View>(R.id.to_tip_next))
        // A new ClickerActivity instance shows no walk-through, so the first open's state outlasts
        // its fragment.
        assertNull(host(ClickerActivity()).window.decorView.findViewById<View>(R.id.to_tip_next))
        // The counter is shared by all tests, so the check compares against the count before the
        // tap.
        val before = TapCounterHolder.clickerTapCount
        clicker.requireView().findViewById<View>(R.id.fc_click).performClick()
        assertEquals(before + 1, TapCounterHolder.clickerTapCount)
        // The media info provider set above lets the player start.
        assertTrue(clicker.mediaPlayer.isPlaying)
    }

    @Test
    fun theWhistleSoundsWhileHeldAtTheChosenFrequency() {
        val whistle = FswFragment()
        host(whistle)
        // The whistle's view holds exactly one Button, which single enforces.
        val button = whistle.requireView().all().filterIsInstance<Button>().single()
        val before = TapCounterHolder.whistleTaps
        touch(button, MotionEvent.ACTION_DOWN)
        // The track exists once ACTION_DOWN has been handled; the !! fails otherwise.
        val track = whistle.whistle.track!!
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.playState)
        // The default frequency is exactly 12000 Hz.
        assertEquals(12000.0, whistle.whistle.currentFrequency, 0.0)
        touch(button, MotionEvent.ACTION_UP)
        // Releasing the button releases the track, and a full press counts as one whistle tap.
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.state)
        assertEquals(before + 1, TapCounterHolder.whistleTaps)
    }

    @Test
    fun settingsRowsOpenTheEmailAndThePaywall() {
        // An anonymous sign-in is started; its task is not awaited.
        AuthManager.auth.signInAnonymously()
        val settings = SettingsFragment()
        val host = host(settings)
        val started = { shadowOf(host).nextStartedActivity }
        // handleSettingsItem is called with the fragment as its receiver, as the row click would
        // call it.
        with(settings) { SettingsItem.ContactUs.handleSettingsItem() }
        started().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("GoDog Support", it.getStringExtra(Intent.EXTRA_SUBJECT))
        }
        with(settings) { SettingsItem.Subscription.handleSettingsItem() }
        assertEquals(SubscriptionActivity::class.java.name, started().component?.className)
    }

    @Test
    fun theSettingsListsFollowUsAndRowsOpenTheirPages() {
        AuthManager.auth.signInAnonymously()
        val settings = SettingsFragment()
        val host = host(settings)
        val list = settings.recyclerView
        // The list is measured and laid out 100,000 px tall so that every row becomes an attached
        // child. This repeats until the Facebook row exists, because the rows may arrive later.
        until { list.measure(0, 0); list.layout(0, 0, 1080, 100_000); list.findViewById<View>(R.id.facebook) != null }
        list.findViewById<View>(R.id.facebook).performClick()
        assertEquals("https://www.facebook.com/", shadowOf(host).nextStartedActivity.dataString)
        val title = app.getString(R.string.how_it_works)
        list.clickRow(title)
        // The How It Works row opens the URL kept under Remote Config's "howItWorksURL" key.
        assertEquals(RemoteConfig.instance.getString("howItWorksURL"), shadowOf(host).nextStartedActivity.dataString)
        // Every row keeps its own stable id, so the list can be filled again.
        val ids = settings.genericItemAdapter.adapterItems.map { it.identifier }.filter { it >= 0 }
        // Only identifiers of zero or more are compared.
        assertEquals(ids.distinct(), ids)
        // The clicker opens over the settings, and Back closes it again.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        with(settings) { SettingsItem.Clicker.handleSettingsItem() }
        idle()
        // The clicker is placed in the settings' child container and is removed again by Back.
        assertTrue(settings.childFragmentManager.findFragmentById(R.id.container) is FscInfoBinder)
        host.onBackPressed()
        idle()
        assertNull(settings.childFragmentManager.findFragmentById(R.id.container))
    }

    @Test
    fun inviteFriendsSharesAShortLinkThatOpensTheAppWithTheInviteLink() {
        AuthManager.auth.signInAnonymously()
        val settings = SettingsFragment()
        val host = host(settings)
        val list = settings.recyclerView
        val title = app.getString(R.string.invite_friends)
        // The same 100,000 px layout is repeated until the Invite Friends row is attached.
        until { list.measure(0, 0); list.layout(0, 0, 1080, 100_000); list.all().any { it is TextView && it.text.toString() == title } }
        list.clickRow(title)
        idle()
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val link = Uri.parse(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // The shared text is a link on links.example whose path, without slashes, has 4
        // characters, for example "/abcd".
        assertEquals("links.example" to 4, link.host to link.path!!.trim('/').length)
        // Opened, the short link resolves to the link it was made for; an unknown one to none.
        val opened = FirebaseDynamicLinks.getInstance().getDynamicLink(Intent(Intent.ACTION_VIEW, link))
        assertEquals(Uri.parse("https://petapp.example"), opened.result!!.link)
        assertNull(FirebaseDynamicLinks.getInstance().getDynamicLink(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/none"))).result)
    }

    @Test
    fun aChosenLanguageIsStoredAndBecomesTheLocaleAndOpenScreensAreRecreated() {
        // The default locale and CommonUtils.language are process-wide, so both are restored in
        // finally.
        val default = Locale.getDefault()
        try {
            // The controller is kept so this screen can be cycled after the language changes.
            val open = Robolectric.buildActivity(Host::class.java).setup()
            val before = open.get()
            val screen = Robolectric.buildActivity(SelectLanguageActivity::class.java).setup().get()
            // Any language other than ENG, so the choice is a real change.
            val other = Language.values().first { it != Language.ENG }
            screen.selectExtension.deselect()
            // Rows are selected by the language's ordinal, so the adapter's rows are expected to
            // follow Language's order.
            screen.selectExtension.select(screen.languageItemAdapter.getGlobalPosition(other.ordinal))
            screen.onOptionsItemSelected(RoboMenuItem(R.id.done))
            assertEquals(other.locale.language, AppPreferences.appLanguage)
            assertEquals(other.locale, Locale.getDefault())
            assertTrue(screen.isFinishing)
            // The stop and restart cycle lets the screen apply the new language. A different
            // instance means it was recreated.
            open.pause().stop().restart()
            idle()
            assertNotSame(before, open.get())
        } finally {
            Locale.setDefault(default)
            CommonUtils.language = null
        }
    }

    /**
     * Shows the rating dialog from the settings source, sets the given stars on its only
     * RatingBar, and presses Done.
     */
    private fun rate(stars: Int): Host {
        val dialog = RateAppDialogFragment(ScreenName.screenSettings, RateDialogSource.SettingsRateUs)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        dialog.show(host.supportFragmentManager, "rate")
        idle()
        dialog.requireView().all().filterIsInstance<RatingBar>().single().rating = stars.toFloat()
        dialog.requireView().findViewById<View>(R.id.dra_done).performClick()
        idle()
        return host
    }

    @Test
    fun fiveStarsOpenTheStoreAndTwoStarsTheMessageForm() {
        // Five stars open a store page whose data holds the app's package name.
        val store = shadowOf(rate(5)).nextStartedActivity
        assertTrue(store.dataString!!, store.dataString!!.contains(app.packageName))
        // Two stars open the message form, which becomes the latest dialog.
        rate(2)
        // The message form's Done waits for some text.
        val form = ShadowDialog.getLatestDialog()
        assertFalse(form.findViewById<View>(R.id.dram_done).isEnabled)
        form.findViewById<TextView>(R.id.dram_message).text = "More lessons"
        assertTrue(form.findViewById<View>(R.id.dram_done).isEnabled)
    }

    @Test
    fun theFeedbackFormLoadsTheUrlForTheLanguage() {
        // With English set, the form loads the URL kept under "puppyFeedbackEn".
        CommonUtils.language = Language.ENG
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        idle()
        val web = screen.window.decorView.all().filterIsInstance<WebView>().single()
        assertEquals(RemoteConfig.instance.getString("puppyFeedbackEn"), shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aSentFeedbackFormIsLoggedAndTheScreenCloses() {
        // The form is opened for the "walks" product.
        val open = Intent(app, FeedbackActivity::class.java).putExtra("productId", "walks")
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java, open).setup().get()
        val view = screen.window.decorView.all().filterIsInstance<WebView>().single()
        val web = shadowOf(view)
        // The page-finished callback is called directly, as the web view would call it after the
        // form is sent.
        web.webViewClient.onPageFinished(view, "https://forms.example/sent")
        // The sent page holds no form: the page's answer to the client's script.
        web.lastEvaluatedJavascriptCallback.onReceiveValue("true")
        // Sending is logged to analytics as formSubmitted.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("formSubmitted") })
        // The main looper's clock is moved 3 seconds ahead, after which the screen is expected to
        // be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPushWithATitlePostsItsNotificationThatOpensTheApp() {
        // The service is created through Robolectric, so it has a context for posting
        // notifications.
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        // The gcm.n.* keys carry the notification's title and body; "type" is a plain data entry.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Walk time")
            putString("gcm.n.body", "Rex waits")
            putString("type", "promo")
        })
        service.onMessageReceived(message)
        // Exactly one notification is posted, on the "push" channel.
        val posted = notifications.single()
        assertEquals("Walk time", posted.extras.getString("android.title"))
        assertEquals("push", posted.channelId)
        val open = shadowOf(posted.contentIntent).savedIntent
        // Tapping the notification opens LaunchActivity with the message's type passed along.
        assertEquals(LaunchActivity::class.java.name, open.component?.className)
        assertEquals("promo", open.getStringExtra("type"))
    }

    @Test
    fun aPromoPushOpensThePaywallAndARatePushTheStore() {
        // The owner's dog "Rex" is what the Dog tab is expected to show.
        ownerWithDogs("Rex")
        // The paywall shown when due stays away, so only the push's own can open.
        LocaleProvider.lastSubscriptionShownTime = System.currentTimeMillis()
        // opens starts MainActivity with the given action and drains its started activities until
        // one matches. generateSequence stops at the first null, and until retries.
        fun opens(action: String, what: (Intent) -> Boolean): MainActivity {
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("action", action)).setup().get()
            until { generateSequence { shadowOf(main).nextStartedActivity }.any(what) }
            return main
        }
        // The promo action opens the paywall.
        val main = opens("promo") { it.component?.className == SubscriptionActivity::class.java.name }
        // The opened push is logged with its kind, and the Dog tab bears the current dog's name.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("pushAppOpened") && "type=PromoRequest" in it.msg })
        until { main.bottomNavigationView.menu.findItem(R.id.action_dog).title == "Rex" }
        // The rate action opens the store page for the app's package.
        opens("rate") { it.dataString.orEmpty().contains(app.packageName) }
    }

    @Test
    fun theAppsTwoReminderAlarmsPostTheirNotifications() {
        // These are the alarms the application scheduled at start; each one's PendingIntent is
        // fired by hand.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        alarms.forEach { it.operation!!.send() }
        // LocalNotificationReceiver hands on from a coroutine; ProcessReceiver then posts.
        val deadline = System.currentTimeMillis() + 5000
        // The test polls for up to 5 seconds, running the main looper between short sleeps, until
        // both notifications are posted.
        while (notifications.size < 2 && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(5)
        }
        assertEquals(2, notifications.size)
        notifications.forEach {
            // Each reminder notification opens LaunchActivity.
            assertEquals(LaunchActivity::class.java.name, shadowOf(it.contentIntent).savedIntent.component?.className)
        }
    }
}
