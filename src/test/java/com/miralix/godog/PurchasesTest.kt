/*
 * Tests the paywall, lesson-pack, discount and offer-timer screens against store listings the test
 * makes itself, sent through BillingManager.purchaseEvents in place of a Play Store. product
 * builds each ProductDetails from JSON. listProducts publishes the listing and keeps one collector
 * that answers any later empty listing with it again. A purchase reaches the app by two routes:
 * buy passes a Purchase to onPurchasesUpdated, and paid only raises the flags on
 * purchaseStateFlow. BillingManager's flows and client are shared by every test, so billingFlows
 * swaps in a recording client and the @After method cancels the collector and puts the flags and
 * listing back to unpaid and empty.
 */
package com.miralix.godog

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.miralix.godog.activity.BuyLessonsActivity
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.LessonPackageDiscountActivity
import com.miralix.godog.activity.SubscriptionActivity
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.Section
import com.miralix.godog.data.entity.SubscriptionEntity
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.localized.Localized
import com.miralix.godog.view.AfterOnBoardingTimerView
import java.time.Instant
import java.util.Timer
import kotlin.jvm.internal.Ref
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AnnualDiscountFragment
import unnamed.AnnualFullAccessDiscount
import unnamed.AppPreferences
import unnamed.BottomTab
import unnamed.BuyLessonsReceiver
import unnamed.CountdownTimerTask
import unnamed.BillingManager
import unnamed.DiscountType
import unnamed.DogDataManager
import unnamed.InAppProduct
import unnamed.OnboardingFlow
import unnamed.PurchaseState
import unnamed.ResetSuccess
import unnamed.ScreenName
import unnamed.SubscriptionDetails
import unnamed.SubscriptionFragment
import unnamed.createSubscriptionIntent

/** Lesson packs, the paywall and the discount: unpaid from the store, paid only by the test's own purchase. */
@RunWith(RobolectricTestRunner::class)
class PurchasesTest {

    /**
     * The Robolectric application, used to build the billing client and the screens' intents.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** A store listing; subscriptions get a 3-day free trial when [trial]. */
    private fun product(id: String, micros: Long, trial: Boolean = false): ProductDetails {
        // One pricing phase in store JSON; for example, phase(2_990_000, "") is a $2.99 price with
        // no billing period, as one-time offers have.
        fun phase(micros: Long, period: String) = JSONObject().put("priceAmountMicros", micros).put("priceCurrencyCode", "USD").put("billingPeriod", period)
        val json = JSONObject().put("productId", id).put("title", id).put("name", id)
        // The kind is chosen by prefix only: "pack_walks" becomes a one-time "inapp" product, and
        // every other id becomes a "subs" product.
        if (id.startsWith("pack")) {
            json.put("type", "inapp").put("oneTimePurchaseOfferDetails", phase(micros, ""))
        } else {
            // With a trial the phases are a free 3-day phase followed by the priced phase. Every
            // subscription gets a yearly P1Y period here, even the ids named monthly or weekly.
            val phases = JSONArray().apply { if (trial) put(phase(0, "P3D")); put(phase(micros, "P1Y")) }
            // Each subscription has one offer, whose token is "t-" plus the id.
            json.put("type", "subs").put("subscriptionOfferDetails", JSONArray().put(JSONObject().put("offerIdToken", "t-$id").put("pricingPhases", phases)))
        }
        // The listing is built through ProductDetails' declared constructor that takes a String.
        // It is made accessible and given the JSON text.
        return ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json.toString())
    }

    /** What the store would list: the paywall's six subscriptions and one lesson pack. */
    private val products by lazy {
        // The five plain subscriptions cost 4,990,000 micros ($4.99). The annual full plan costs
        // 59,990,000 ($59.99) and has the trial, and the pack costs 2,990,000 ($2.99). The prices
        // the tests assert (4.99, 59.99, $2.99) come from these numbers.
        listOf("subscription_monthly", "subscription_annually", "health_subscription_monthly", "health_subscription_annually", "full_subscription_weekly")
            .map { SubscriptionDetails(product(it, 4_990_000)) } +
            SubscriptionDetails(product("full_subscription_annually", 59_990_000, trial = true)) + InAppProduct(product("pack_walks", 2_990_000))
    }
    private var keeper: Job? = null

    /** Lists [products]; earlier tests' start-up syncs later answer an empty list, which is put right at once. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun listProducts() {
        // The listing is emitted before the collector exists, so the collector only deals with
        // empty lists that arrive later.
        BillingManager.purchaseEvents.tryEmit(products)
        // Because of keeper ?:, a second call (buyLessons or buy after a test's own listProducts)
        // reuses the running collector instead of starting another. Dispatchers.Unconfined starts
        // the collector on the calling thread without waiting for a dispatcher.
        keeper = keeper ?: GlobalScope.launch(Dispatchers.Unconfined) {
            // The answer is products, which is never empty, so the collector's own emission does
            // not trigger it again.
            BillingManager.purchaseEvents.collect { if (it.isEmpty()) BillingManager.purchaseEvents.tryEmit(products) }
        }
    }

    /** The test's own purchase, handed to the app as the store's listener would. */
    private fun buy(id: String) {
        // The listing is put in place first, so the purchased product is listed when the app
        // handles the purchase.
        listProducts()
        // An OK result with one unacknowledged purchase, whose token is "tok-" plus the id and
        // whose signature is "sig".
        BillingManager.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(),
            mutableListOf(Purchase(JSONObject().put("productId", id).put("purchaseToken", "tok-$id").put("acknowledged", false).toString(), "sig"))
        )
    }

    /**
     * The !! fails when no owner is signed in, so the tests that read user call ownerWithDogs
     * first.
     */
    private val user get() = DogDataManager.userSource.value!!

    /** The test's own purchase as the screens hear of it: the purchase flags raised (no user record keeps it). */
    private fun paid() {
        // Both flags are raised at once. Nothing here records a purchase on the user.
        BillingManager.purchaseStateFlow.value = PurchaseState(mySub = true, lifetime = true)
    }

    /**
     * The answers to the billing flows launched from now on: the Play Billing client that the app's
     * launches reach gives each launch's result to its listener (then the app's, as App joins them).
     * With no Play Store here every answer is unpaid.
     */
    private fun billingFlows(): List<BillingResult> {
        // The list takes concurrent additions, because the listener may add from another thread
        // while until polls it.
        val answers = CopyOnWriteArrayList<BillingResult>()
        // This replaces the shared client. Each answer is recorded and then forwarded, so the app
        // still handles it as it would from its own listener.
        BillingManager.billingClient = BillingClient.newBuilder(app).setListener { result, purchases ->
            answers += result
            BillingManager.onPurchasesUpdated(result, purchases)
        }.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
        // The list is live and fills as answers arrive. The tests expect exactly one
        // SERVICE_DISCONNECTED answer.
        return answers
    }

    /**
     * The collector is cancelled first. Otherwise the empty list emitted below would be answered
     * with products again.
     */
    @After
    fun storeAnswersUnpaidAgain() {
        keeper?.cancel()
        BillingManager.purchaseStateFlow.value = PurchaseState(mySub = false, lifetime = false)
        BillingManager.purchaseEvents.tryEmit(emptyList())
    }

    /**
     * The paywall is opened the way the app opens it, through createSubscriptionIntent with the
     * locked-package flow and the lessons screen, plus a "receiver" extra for its result.
     */
    private fun paywall(receiver: ResultReceiver): SubscriptionActivity {
        listProducts()
        // The Host is only needed as the context that builds the intent.
        val opener = Robolectric.buildActivity(ToolsSettingsPushTest.Host::class.java).setup().get()
        val intent = SubscriptionActivity.createSubscriptionIntent(opener, OnboardingFlow.tapLockedPackage, ScreenName.screenLessons)
        return Robolectric.buildActivity(SubscriptionActivity::class.java, intent.putExtra("receiver", receiver)).setup().get()
    }

    @Test
    fun thePaywallShowsBothPlansContinueFollowsTheTrialAndEndsUnpaid() {
        ownerWithDogs()
        val paywall = paywall(ResultReceiver(null))
        val weekly = paywall.findViewById<View>(R.id.weekly_plan)
        val annual = paywall.findViewById<View>(R.id.annual_plan)
        // The annual price appears only once the listing has reached the screen.
        until { annual.findViewById<TextView>(R.id.price).text.contains("59.99") }
        assertTrue(weekly.findViewById<TextView>(R.id.price).text.contains("4.99"))
        val cont = paywall.findViewById<View>(R.id.as_continue)
        // Selecting the weekly plan leaves Continue disabled, and selecting the annual plan
        // enables it.
        weekly.performClick()
        assertFalse(cont.isEnabled)
        annual.performClick()
        assertTrue(cont.isEnabled)
        // The recording client is swapped in before the click, so the launch that Continue starts
        // reaches it.
        val flows = billingFlows()
        cont.performClick()
        until { flows.isNotEmpty() }
        // Exactly one flow is launched. Its unpaid answer leaves no subscription flag, no stored
        // subscription, and the paywall still open.
        assertEquals(BillingResponseCode.SERVICE_DISCONNECTED, flows.single().responseCode)
        assertFalse(BillingManager.purchaseStateFlow.value.isSubscribed)
        assertTrue(user.subscriptions.isEmpty())
        assertFalse(paywall.isFinishing)
    }

    @Test
    fun theTestsPurchaseRecordsTheSubscriptionAndClosesThePaywall() {
        ownerWithDogs()
        val results = mutableListOf<Int>()
        // The receiver's results are delivered through the main looper, which until keeps running.
        val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: android.os.Bundle?) { results += resultCode }
        }
        val paywall = paywall(receiver)
        // The annual full plan is bought. The paywall finishing is what the test waits for before
        // it reads the stored subscription.
        buy("full_subscription_annually")
        until { paywall.isFinishing }
        val sub = user.subscriptions.single()
        assertEquals("full_subscription_annually", sub.id)
        assertEquals(SubscriptionEntity.Type.FULL, sub.typeEnum)
        assertTrue(sub.isActive)
        // The paywall sends its receiver exactly one result.
        assertEquals(1, results.size)
    }

    @Test
    fun theHealthTabsPaywallBoughtReturnsToTheTabWithTheSubscribedNote() {
        ownerWithDogs("Rex")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(BottomTab.HEALTH)
        until { main.findViewById<View>(R.id.addReminderButton) != null }
        // What the main screen opened by itself is not under test.
        while (shadowOf(main).nextStartedActivity != null) Unit
        // The Add Reminder click runs after the earlier starts have been drained, so the next
        // started activity is the paywall it opens.
        main.findViewById<View>(R.id.addReminderButton).performClick()
        val paywall = Robolectric.buildActivity(SubscriptionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        paid()
        until { paywall.isFinishing }
        // The check reads "" while no dialog or message exists yet, so until keeps waiting instead
        // of failing.
        until { (ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text ?: "") == main.getString(R.string.subscribed_on_go_dog_premium) }
        assertFalse(main.isFinishing)
    }

    @Test
    fun theDiscountPageClosesOnceTheTestsPurchaseIsPaid() {
        ownerWithDogs()
        listProducts()
        // The discount product, 29,990,000 micros ($29.99), is added to the listing the screen
        // reads.
        BillingManager.purchaseEvents.tryEmit(products + SubscriptionDetails(product("full_subscription_annually_packagediscount", 29_990_000)))
        val screen = Robolectric.buildActivity(LessonPackageDiscountActivity::class.java).setup().get()
        // newPrice may not be laid out yet, so the lookup is null-safe.
        until { screen.findViewById<TextView>(R.id.newPrice)?.text?.contains("29.99") == true }
        assertFalse(screen.isFinishing)
        paid()
        until { screen.isFinishing }
    }

    /**
     * commitNow adds the fragment at once, so its views can be found as soon as the host is
     * returned.
     */
    private fun <F : androidx.fragment.app.Fragment> hosted(fragment: F): ToolsSettingsPushTest.Host {
        val host = Robolectric.buildActivity(ToolsSettingsPushTest.Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }

    @Test
    fun theOnboardingPaywallPageShowsBothPlans() {
        listProducts()
        val host = hosted(SubscriptionFragment())
        // Reads the price text inside the plan view with the given id.
        val price = { id: Int -> host.findViewById<View>(id).findViewById<TextView>(R.id.price).text.toString() }
        until { price(R.id.ftgp_annual_plan).contains("59.99") }
        assertTrue(price(R.id.ftgp_weekly_plan).contains("4.99"))
    }

    @Test
    fun theDiscountPageShowsTheOldAndTheNewAnnualPrice() {
        // The offer is built directly, with the $29.99 product, the old price 59.99 and the
        // discount type, so no store listing is needed.
        val offer = AnnualFullAccessDiscount(product("full_subscription_annually_packagediscount", 29_990_000), 59.99, DiscountType.SpacialAnnualFullAccessDiscount)
        val host = hosted(AnnualDiscountFragment().apply { arguments = bundleOf("KEY_MODEL" to offer) })
        assertTrue(host.findViewById<TextView>(R.id.newPrice).text.contains("29.99"))
        assertTrue(host.findViewById<TextView>(R.id.oldPrice).text.contains("59.99"))
    }

    @Test
    fun theAfterOnboardingOfferTimerShowsWhatIsLeftOfItsHourThenEnds() {
        val host = Robolectric.buildActivity(ToolsSettingsPushTest.Host::class.java).setup().get()
        // The timer started 20 minutes ago, so of its hour 40:00 is left. The regex also allows
        // 39:5x in case a few seconds pass before the view shows the time.
        AppPreferences.afterOnboardingTimerStart = Instant.now().minusSeconds(20 * 60)
        val timer = AfterOnBoardingTimerView(host).also(host::setContentView)
        var over = false
        timer.onTimeIsOver = { over = true }
        until { timer.binding.timerString.text.matches(Regex("(40:00|39:5.)")) }
        // The countdown's last tick, as the timer worker runs it.
        CountdownTimerTask(Ref.LongRef().apply { element = 1 }, Timer(), Job()).run()
        // The test waits for both the callback and the view's own flag.
        until { over && timer.timeIsOver }
    }

    /**
     * The pack's sku matches the listed "pack_walks" product, and its price text "$2.99" is what
     * the screen is expected to show.
     */
    private val pack = Section(documentId = "walks", id = "walks", sku = "pack_walks", productId = "walks", price = "$2.99", isUnlocked = false,
        name = Localized("Walks"), lessons = listOf(Lesson(documentId = "heel", id = "heel", name = Localized("Heel"))))

    /**
     * The screen gets the section and a receiver for its result through extras.
     */
    private fun buyLessons(receiver: ResultReceiver = ResultReceiver(null)): BuyLessonsActivity {
        listProducts()
        val intent = Intent(app, BuyLessonsActivity::class.java).putExtra("KEY_SECTION_WITH_LESSONS", pack)
            .putExtra("receiver", receiver)
        return Robolectric.buildActivity(BuyLessonsActivity::class.java, intent).setup().get()
    }

    @Test
    fun aLockedPackShowsItsPriceBuyEndsUnpaidAndCloseOffersTheDiscount() {
        ownerWithDogs()
        val screen = buyLessons()
        until { screen.findViewById<TextView>(R.id.abl_price).text == "$2.99" }
        val flows = billingFlows()
        screen.findViewById<View>(R.id.abl_buy).performClick()
        until { flows.isNotEmpty() }
        assertEquals(BillingResponseCode.SERVICE_DISCONNECTED, flows.single().responseCode)
        // After the unpaid answer, the section is still locked for the owner.
        assertFalse(user.isSectionUnlocked(pack))
        screen.findViewById<View>(R.id.abl_close).performClick()
        // Closing the locked pack's screen starts the package-discount screen.
        assertEquals(LessonPackageDiscountActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun buyingThePackUnlocksItsSectionAndClosesTheScreen() {
        ownerWithDogs()
        // The catalogue as loaded at start-up, with the pack in it.
        until { DogDataManager.sectionsSource.value != null }
        // sectionsSource is shared by all tests, so the loaded catalogue is saved here and
        // restored in finally.
        val catalogue = DogDataManager.sectionsSource.value
        // The catalogue is replaced by a list holding only the test's pack.
        DogDataManager.sectionsSource.value = ResetSuccess(listOf(pack))
        try {
            val screen = buyLessons()
            until { screen.findViewById<TextView>(R.id.abl_price).text.isNotEmpty() }
            buy("pack_walks")
            until { screen.isFinishing }
            // The user keeps the section's productId, "walks", rather than the sku "pack_walks".
            assertEquals(listOf("walks"), user.purchasedLessonId)
            // A pack purchase raises no subscription flag.
            assertFalse(BillingManager.purchaseStateFlow.value.isSubscribed)
        } finally {
            DogDataManager.sectionsSource.value = catalogue
        }
    }

    @Test
    fun aSubscriptionBoughtOnThePackScreenIsSentBackAndClosesIt() {
        ownerWithDogs()
        val results = mutableListOf<Any?>()
        val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            // Only the "VALUE_KEY" entry of each result is recorded.
            override fun onReceiveResult(resultCode: Int, resultData: android.os.Bundle?) { results += resultData?.get("VALUE_KEY") }
        }
        val screen = buyLessons(receiver)
        until { screen.findViewById<TextView>(R.id.abl_price).text.isNotEmpty() }
        paid()
        until { results.isNotEmpty() }
        // A subscription bought on the pack screen comes back as a BuyLessonsReceiver with
        // fromFragment true, and the screen closes.
        assertEquals(listOf(BuyLessonsReceiver(fromFragment = true)), results)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun onlyAFullOrLessonsSubscriptionUnlocksAPack() {
        // A local User with no signed-in owner; only its unlock rule is tested.
        val user = User()
        // Expiry is in seconds as a Double: the current milliseconds divided by 1000, plus 60,
        // which is one minute ahead.
        val soon = System.currentTimeMillis() / 1000.0 + 60
        user.setSubscriptionData("health_subscription_annually", SubscriptionEntity.Type.HEALTH, soon)
        assertFalse(user.isSectionUnlocked(pack))
        user.setSubscriptionData("full_subscription_annually", SubscriptionEntity.Type.FULL, soon)
        assertTrue(user.isSectionUnlocked(pack))
    }

    @Test
    fun withNothingToOfferFromTheStoreTheDiscountScreenCloses() {
        // No listProducts here, so the discount product is not listed. Once subscriptions have
        // been awaited, the discount screen is expected to finish on its own.
        await { BillingManager.subscriptionsFlow.await() }
        val screen = Robolectric.buildActivity(LessonPackageDiscountActivity::class.java).setup().get()
        until { screen.isFinishing }
    }
}
