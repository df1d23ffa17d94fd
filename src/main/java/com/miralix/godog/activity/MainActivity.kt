/*
 * Hosts the signed-in home screen: a ViewPager2 with one page per bottom-navigation tab, switched
 * only through the navigation bar, and a router that turns the launch intent into a screen,
 * paywall or scroll action. onCreate builds the navigation, watches the current dog and routes the
 * starting intent once, and onNewIntent routes later intents through the same handleIntent path.
 * The tab table navigationItems is shared by the pager adapter, the page limit and selectTab, so
 * its order and size drive all three. Back presses are counted against a stored timestamp so a
 * single press only shows a hint.
 */
package com.miralix.godog.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import com.miralix.godog.R
import com.miralix.godog.view.EnhancedBottomNavigationView
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.AppLog
import unnamed.AppScope
import unnamed.AppServices
import unnamed.ArticleRequest
import unnamed.AuthManager
import unnamed.BackPressHandler
import unnamed.BaseActivity
import unnamed.BottomNavAdapter
import unnamed.BottomNavSelectListener
import unnamed.BottomTab
import unnamed.DogDataManager
import unnamed.ErrorReporter
import unnamed.FunctionObserver
import unnamed.ResetSuccess
import unnamed.openPlayStore
import unnamed.showSubscriptionIfDue
import com.miralix.godog.data.entity.Section
import kotlinx.coroutines.launch
import unnamed.IntentUtils
import unnamed.PlaybackBuffer
import unnamed.LessonScreenArgs
import unnamed.LessonScrollRequest
import unnamed.Navigator
import unnamed.PromoSource
import unnamed.PrefsOpenRequest
import unnamed.PromoRequest
import unnamed.PromoRequest2
import unnamed.PromoRequest3
import unnamed.PushRequest
import unnamed.RateRequest
import unnamed.ReminderOpenRequest
import unnamed.ScreenName
import unnamed.ScrollRunnable
import unnamed.ShowAboutOnFirstUpdateCoroutine
import unnamed.SpecialDiscountSubscription
import unnamed.SwitchedLambda
import unnamed.WaitingCoroutine
import unnamed.applyBarsColor
import unnamed.awaitValue
import unnamed.color
import unnamed.getCurrentDogSource
import unnamed.getWalkingSessionsSource
import unnamed.launchJob
import unnamed.pushNotificationCoroutine
import unnamed.scrollToLesson

class MainActivity : BaseActivity(), BackPressHandler {
    /**
     * Keeps the time of the previous back press that handleBackPress compares against.
     */
    private val backPressTracker = PlaybackBuffer()

    lateinit var bottomNavigationFragmentsAdapter: BottomNavAdapter
    lateinit var bottomNavigationView: EnhancedBottomNavigationView
    lateinit var viewPager: ViewPager2
    /**
     * A linkedMapOf keeps insertion order, so values.toList() hands the adapter its pages in this
     * order and selectTab can map a tab back to its menu id.
     */
    val navigationItems: Map<Int, BottomTab> = linkedMapOf(
        R.id.action_lessons to BottomTab.LESSONS,
        R.id.action_health to BottomTab.HEALTH,
        R.id.action_dog to BottomTab.DOG,
        R.id.action_clicker to BottomTab.CLICKER_AND_WHISTLE,
        R.id.action_settings to BottomTab.SETTINGS
    )

    override fun handleBackPress(): Boolean {
        // The app closes only when back is pressed twice within two seconds
        val currentTimeMillis = System.currentTimeMillis()
        // Example: a press at 10 000 ms after one at 8 500 ms gives 1 500 ≤ 2 000, so this returns
        // true; the timestamp is updated either way, so each press starts a new two-second window.
        val isDoubleTap = currentTimeMillis - backPressTracker.lastPressTime <= 2000L
        backPressTracker.lastPressTime = currentTimeMillis
        if (!isDoubleTap) {
            Toast.makeText(this, getString(R.string.click_again_to_close_app), Toast.LENGTH_SHORT).show()
        }
        return isDoubleTap
    }

    /**
     * The || short-circuits, so waitForLayoutAndScroll only runs when showSubscriptionIfDue
     * returns false.
     */
    private suspend fun MainActivity.canCloseApp(): Boolean =
        showSubscriptionIfDue()
                || waitForLayoutAndScroll()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The lateinit views are only assigned in this branch; without a current user the activity
        // finishes before any of them is read.
        if (AuthManager.auth.currentUser != null) {
            window.applyBarsColor(color(R.color.pastelViolet6))
            bottomNavigationView = findViewById(R.id.am_bottom_navigation_view)
            viewPager = findViewById(R.id.am_view_pager)

            setupBottomNavigation()

            DogDataManager.getCurrentDogSource().observe(this, FunctionObserver(SwitchedLambda(this, 0)))
            // Routing only on a fresh start keeps a recreated activity, for example after
            // rotation, from replaying the same deep link.
            if (savedInstanceState == null) handleIntent()

            launch { ShowAboutOnFirstUpdateCoroutine(this@MainActivity).run() }
        } else {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // handleIntent reads the intent property, so it must be replaced here first or the old
        // launch intent would be routed again.
        setIntent(intent)
        handleIntent()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so coming back from the background launches it again.
        AppScope.launchJob(block = WaitingCoroutine(2, null))
    }

    private fun setupBottomNavigation() {
        bottomNavigationFragmentsAdapter =
                BottomNavAdapter(
                    supportFragmentManager,
                    this,
                    navigationItems.values.toList()
                )
        // Swiping is off, so the page only changes when the bottom navigation selection changes.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = bottomNavigationFragmentsAdapter
        // With five tabs this is 4, so every page stays created while another is shown.
        viewPager.offscreenPageLimit = navigationItems.size - 1

        bottomNavigationView.setOnItemSelectedListener(BottomNavSelectListener(this))
        // Set after the listener is attached so the first selection of the lessons tab passes
        // through BottomNavSelectListener like any later tap.
        bottomNavigationView.selectedItemId = R.id.action_lessons
    }

    fun selectTab(type: BottomTab) {
        // A tab missing from navigationItems is ignored; BottomTab.DOG resolves to
        // R.id.action_dog, and setting that id selects the tab as a tap would.
        val menuItemId = navigationItems.entries.firstOrNull { it.value == type }?.key ?: return

        bottomNavigationView.selectedItemId = menuItemId
    }

    private suspend fun waitForLayoutAndScroll(): Boolean {
        // Suspends until the walking sessions source has a value, then waits two more seconds
        // before scrolling.
        DogDataManager.getWalkingSessionsSource().awaitValue()

        delay(2000L)
        val result = CompletableDeferred<Boolean>()
        // The runnable runs on the next animation frame and receives the deferred, so this call
        // suspends until ScrollRunnable completes it and returns that Boolean.
        viewPager.postOnAnimation(
            ScrollRunnable(
                9,
                this,
                result
            )
        )
        return result.await()
    }


    private fun handleIntent() {
        try {
            // An intent with no recognised request returns here, so nothing is routed and no
            // analytics event is logged.
            val request = IntentUtils.parseRequest(intent) ?: return
            when (request) {
                is ArticleRequest -> {
                    ((DogDataManager.sectionsSource.value as? ResetSuccess)?.data as? List<Section>)
                        .orEmpty()
                        .firstOrNull { section ->
                            section.articlesIds.contains(request.articleId.toLong())
                        }
                        ?.let { section ->
                            val data = LessonScreenArgs(
                                request.articleId.toLong(),
                                section.articlesIds,
                                ScreenName.screenLessons
                            )
                            // The lesson screen gets the article id together with its section's
                            // article id list, so it opens inside that section.
                            startActivity(
                                Navigator.createIntent(
                                    LessonArticleActivity,
                                    this,
                                    data
                                )
                            )
                        }
                }

                is LessonScrollRequest -> {
                    launch { scrollToLesson(this@MainActivity, request.id) }
                }

                SpecialDiscountSubscription -> selectTab(BottomTab.DOG)

                ReminderOpenRequest -> selectTab(BottomTab.LESSONS)

                // Nothing to open, but the event below is still logged for this request.
                PrefsOpenRequest -> Unit

                RateRequest -> {
                    openPlayStore(true)
                }

                PromoRequest -> {
                    AppServices.defaultPaywall.showPromoScreen()
                }

                PromoRequest2 -> {
                    AppServices.pushPaywall().showPromoScreen(source = PromoSource.PushNotification)
                }

                PromoRequest3 -> {
                    AppServices.secondPushPaywall().showPromoScreen(source = PromoSource.PushNotification)
                }

                PushRequest -> {
                    launch { pushNotificationCoroutine(this@MainActivity) }
                }

            }

            // Reached only after a request was handled without throwing; an exception skips this
            // log and is reported below with the intent text attached as a custom key.
            AnalyticsTracker.logEvent(AnalyticsEvent.pushAppOpened, SwitchedLambda(request, 1))
        } catch (ex: Exception) {
            AppLog.tree.error(ex)
            val reporter = ErrorReporter.getReporter()
            reporter.setCustomKey("intent", intent.toString())
            reporter.recordException(ex)
        }
    }
}
