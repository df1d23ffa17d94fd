/*
 * Drives the app's activities under Robolectric to check the main hub, the lessons list with its
 * locks, the paywall, article paging, the forced update and the dog-name screen. Each test builds
 * an activity with Robolectric.buildActivity(...).setup(), then reads its views, adapters or the
 * next intent it started through shadowOf. Tests share process-wide state: Firestore documents
 * written by storeCourse, the DogDataManager sources, BillingManager.purchaseStateFlow,
 * RemoteConfig defaults and LocaleProvider values. The two tests that change RemoteConfig or the
 * purchase state put it back in a finally block.
 */
package com.miralix.godog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Tasks
import com.miralix.godog.activity.AboutNewActivity
import com.miralix.godog.activity.BuyLessonsActivity
import com.miralix.godog.activity.CongratulationActivity
import com.miralix.godog.activity.EnterDogNameActivity
import com.miralix.godog.activity.ForceUpdateActivity
import com.miralix.godog.activity.LessonArticleActivity
import com.miralix.godog.activity.LessonDetailsActivity
import com.miralix.godog.view.ChangeLessonProgressButton
import com.miralix.godog.data.entity.subcollection.LessonProgress
import androidx.lifecycle.MutableLiveData
import unnamed.ResetSuccess
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.SubscriptionActivity
import com.miralix.godog.activity.WelcomeActivity
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.localized.Localized
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.BillingManager
import unnamed.DogDataManager
import unnamed.BottomTab
import unnamed.DogFlow
import unnamed.FirestoreRepository
import unnamed.InfoTabsFragment
import unnamed.LessonsFragment
import unnamed.LessonItemModel
import unnamed.PurchaseItem
import com.google.firebase.firestore.Source
import com.miralix.godog.data.entity.Section
import unnamed.ReminderHealthFragment
import unnamed.SettingsFragment
import unnamed.WalkingWidgetFragment
import unnamed.LessonScreenArgs
import unnamed.OnboardingFlow
import unnamed.PurchaseState
import unnamed.LocaleProvider
import unnamed.PreferencesEvent
import unnamed.RemoteConfig
import unnamed.ScreenName
import unnamed.awaitValue

/** The main hub, the dog profile, lessons and the paywall, driven as the app joins them. */
@RunWith(RobolectricTestRunner::class)
class MainLessonsPurchasesTest {

    /**
     * The application context as the app's own App type, used to build intents and read the
     * package name.
     */
    private val app: App = ApplicationProvider.getApplicationContext()

    @Test
    fun whatsNewHasNoContentForThisVersionAndClosesAtOnce() {
        // The news were written for 1.4.7 only, and this install is 1.4.16.
        assertEquals("1.4.16", app.packageManager.getPackageInfo(app.packageName, 0).versionName)
        // setup() takes the activity through create, start and resume, so it has already loaded
        // its content when the test reads it.
        val about = Robolectric.buildActivity(AboutNewActivity::class.java).setup().get()
        until { about.isFinishing }
        // It closed at its content: the list was set up, then got no news for this version.
        assertSame(about.fastAdapter, about.findViewById<RecyclerView>(R.id.aboutNewVersionInfo).adapter)
        // Zero items shows that nothing matched this version, so the screen closed on an empty
        // list.
        assertEquals(0, about.itemAdapter.adapterItemCount)
    }

    @Test
    fun finishingPracticeSendsOkToTheCallersReceiver() {
        // Every result code that arrives is collected, so the later assertion also fails if OK is
        // sent twice or a second code follows it.
        val results = mutableListOf<Int>()
        // The receiver's handler is on the main looper, so onReceiveResult runs only once that
        // looper is idled.
        val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) { results += resultCode }
        }
        // The lesson goes to the screen as the "lesson" extra, together with the receiver under
        // "receiver".
        val lesson = Lesson(documentId = "sit", id = "sit", repetitionsCount = 10, name = Localized("Sit"))
        val intent = Intent(app, CongratulationActivity::class.java).putExtra("lesson", lesson).putExtra("receiver", receiver)
        val screen = Robolectric.buildActivity(CongratulationActivity::class.java, intent).setup().get()
        screen.completeButton.performClick()
        // Runs the queued main-thread messages, which include delivering the result to the
        // receiver.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Activity.RESULT_OK), results)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anArticlePagesForwardToTheNextOne() {
        // The current article is id 3 in the list [3, 4], so paging forward must start article 4.
        val (article, next) = pageForward(LessonScreenArgs(3L, listOf(3L, 4L), ScreenName.screenLessons))
        assertEquals(4L, next.getParcelableExtra<LessonScreenArgs>("KEY_NEW_INSTANCE_INPUT")!!.currentId)
        assertFalse(article.isFinishing)
        // The next one is the next in the section's list, also where the ids skip a number.
        val (_, after) = pageForward(LessonScreenArgs(4L, listOf(3L, 4L, 6L), ScreenName.screenLessons))
        assertEquals(6L, after.getParcelableExtra<LessonScreenArgs>("KEY_NEW_INSTANCE_INPUT")!!.currentId)
    }

    /**
     * Opens the article, scrolls to its last row, clicks the first button whose text ends in an
     * arrow, and returns the activity with the intent that click started.
     */
    private fun pageForward(args: LessonScreenArgs): Pair<LessonArticleActivity, Intent> {
        val intent = Intent(app, LessonArticleActivity::class.java).putExtra("KEY_NEW_INSTANCE_INPUT", args)
        val article = Robolectric.buildActivity(LessonArticleActivity::class.java, intent).setup().get()
        val recycler = article.findViewById<RecyclerView>(R.id.recycler)
        // The article's rows are checked for again and again because they may not be there right
        // after setup.
        until { (recycler.adapter?.itemCount ?: 0) > 0 }
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        // Measuring with zero specs and laying out 100,000 px tall lets the RecyclerView place
        // every row, so the arrow button is a child view that the search below can reach.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 100_000)
        // Walks the view tree depth first and collects every Button; a view that is neither a
        // Button nor a ViewGroup adds nothing.
        fun buttons(v: View): List<Button> = if (v is Button) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } }.orEmpty()
        // first throws NoSuchElementException when no laid-out button ends with the arrow.
        buttons(recycler).first { it.text.endsWith("→") }.performClick()
        return article to shadowOf(article).nextStartedActivity
    }

    /**
     * A getter, so the Firestore instance is fetched again on each use.
     */
    private val store get() = FirestoreRepository.getFirestore()

    private fun doc(path: String) = await { Tasks.await(store.document(path).get()) }

    @Test
    fun theMainScreenOpensEachTabHandlesASpecialOfferAndClosesOnADoubleBack() {
        // The owner has a single dog named Rex.
        ownerWithDogs("Rex")
        // The "specialOffer" action must not stop the main screen from opening its tabs and
        // handling back presses.
        val offer = Intent(app, MainActivity::class.java).putExtra("action", "specialOffer")
        val main = Robolectric.buildActivity(MainActivity::class.java, offer).setup().get()
        // The screen opens on the DOG tab.
        assertEquals(BottomTab.DOG.ordinal, main.viewPager.currentItem)
        // One fragment class per tab, in the order of BottomTab.values(); if there are more tabs
        // than classes, pages[i] throws IndexOutOfBoundsException.
        val pages = listOf(LessonsFragment::class, ReminderHealthFragment::class, WalkingWidgetFragment::class, InfoTabsFragment::class, SettingsFragment::class)
        BottomTab.values().forEachIndexed { i, tab ->
            main.selectTab(tab)
            // The tab counts as open once the fragment tagged "f" plus its index is of the
            // expected class and resumed.
            until { main.supportFragmentManager.findFragmentByTag("f$i")?.takeIf { pages[i].isInstance(it) }?.isResumed == true }
        }
        // The first back press only arms the exit; the second one finishes the activity.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun anOpenScreenGoesToTheForcedUpdateWhoseButtonOpensTheStore() {
        // A minimum supported version of 148 is set as a default so that the welcome screen sends
        // this install to ForceUpdateActivity.
        RemoteConfig.instance.setDefaultsAsync(mapOf("minimumSupportedAppVersionAndroid" to 148L))
        try {
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            until { welcome.isFinishing }
            val update = shadowOf(welcome).nextStartedActivity
            assertEquals(ForceUpdateActivity::class.java.name, update.component!!.className)
            // Masking with the flag checks that CLEAR_TASK is set, whatever other flags the intent
            // carries.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, update.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val screen = Robolectric.buildActivity(ForceUpdateActivity::class.java, update).setup().get()
            screen.findViewById<View>(R.id.afu_google_play).performClick()
            // The store button must open the market details link built from the app's package
            // name.
            assertEquals("market://details?id=${app.packageName}", shadowOf(screen).nextStartedActivity.dataString)
        } finally {
            // Putting the minimum back to 0 keeps later tests from being sent to the update
            // screen.
            RemoteConfig.instance.setDefaultsAsync(mapOf("minimumSupportedAppVersionAndroid" to 0L))
        }
    }

    /** Stores a free and a locked section with a lesson each; the app loads the course once a process, so it is loaded again. */
    private fun storeCourse() {
        // Writes one document whose fields come from the given pairs and waits for the write to
        // finish.
        fun put(path: String, vararg fields: Pair<String, Any>) = await { Tasks.await(store.document(path).set(mapOf(*fields))) }
        put("sections/basics", "id" to "basics", "order" to 1, "name" to mapOf("en" to "Basics"))
        // Only the puppy section has a product_id, and the tests expect its lesson to be locked
        // while the basics lesson is open.
        put("sections/puppy", "id" to "puppy", "order" to 2, "product_id" to "puppy_pack", "name" to mapOf("en" to "Puppy"))
        put("lessons/sit", "id" to "sit", "section_id" to "basics", "order" to 1, "repetitionsCount" to 3, "name" to mapOf("en" to "Sit"))
        put("lessons/potty", "id" to "potty", "section_id" to "puppy", "order" to 1, "name" to mapOf("en" to "Potty"))
        // Each collection is loaded again with Source.DEFAULT and its value copied into the
        // matching DogDataManager source, so the screens see the documents written above.
        for ((source, type) in listOf(DogDataManager.sectionsSource to Section::class.java, DogDataManager.lessonsVersionSource to Lesson::class.java)) {
            val fresh = FirestoreRepository.loadCollection(type, Source.DEFAULT)
            until { fresh.value != null }
            source.value = fresh.value
        }
    }

    /** The Lessons tab of a new main screen, once it lists both stored lessons. */
    private fun lessonsTab(): Pair<MainActivity, LessonsFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // f0 is the Lessons tab; the cast throws ClassCastException if another fragment holds that
        // tag.
        val lessons = main.supportFragmentManager.findFragmentByTag("f0") as LessonsFragment
        // The tab counts as ready only when both stored lessons are listed, since they may arrive
        // at different times.
        until { lesson(lessons, "sit") != null && lesson(lessons, "potty") != null }
        return main to lessons
    }

    /**
     * Finds the listed lesson row with the given lesson id, or null when it is not listed.
     */
    private fun lesson(lessons: LessonsFragment, id: String) =
        lessons.dataSource.adapterItems.filterIsInstance<LessonItemModel>().firstOrNull { it.model.lesson.id == id }

    @Test
    fun theLessonsTabListsTheCourseWithLocksAndALockedLessonOpensThePaywall() {
        ownerWithDogs("Rex")
        storeCourse()
        val (main, lessons) = lessonsTab()
        // The free basics lesson "sit" is unlocked and the puppy-pack lesson "potty" is locked.
        assertEquals(listOf(true, false), listOf(lesson(lessons, "sit")!!.model.lesson.isUnlocked, lesson(lessons, "potty")!!.model.lesson.isUnlocked))
        // The adapter's click listener is called directly with a null view, so no row has to be
        // laid out or tapped.
        lessons.adapter.onClickListener!!.invoke(null, lessons.dataSource, lesson(lessons, "potty")!!, 0)
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        lessons.adapter.onClickListener!!.invoke(null, lessons.dataSource, lesson(lessons, "sit")!!, 0)
        // The unlocked lesson opens a screen that gets the lesson as the "lesson" extra.
        assertEquals("sit", shadowOf(main).nextStartedActivity.getParcelableExtra<Lesson>("lesson")!!.id)
        // The locked pack's unlock card opens the pack's own screen.
        lessons.adapter.onClickListener!!.invoke(null, lessons.dataSource, lessons.dataSource.adapterItems.first { it is PurchaseItem }, 0)
        val pack = shadowOf(main).nextStartedActivity
        assertEquals(BuyLessonsActivity::class.java.name, pack.component!!.className)
        // The unlock card passes the locked section under KEY_SECTION_WITH_LESSONS.
        assertEquals("puppy", pack.getParcelableExtra<Section>("KEY_SECTION_WITH_LESSONS")!!.id)
    }

    @Test
    fun aHealthOnlySubscriptionLeavesThePackLocked() {
        ownerWithDogs("Rex")
        storeCourse()
        // The purchase state has mySub set and lifetime not set; with it the puppy-pack lesson
        // must still be locked.
        BillingManager.purchaseStateFlow.value = PurchaseState(mySub = true, lifetime = false)
        try {
            val (_, lessons) = lessonsTab()
            assertFalse(lesson(lessons, "potty")!!.model.lesson.isUnlocked)
        } finally {
            BillingManager.purchaseStateFlow.value = PurchaseState(mySub = false, lifetime = false)
        }
    }

    @Test
    fun aFreeLessonsStatusPickedInItsDialogIsStoredInTheDogsProgress() {
        val (_, dogs) = ownerWithDogs("Rex")
        storeCourse()
        // The cast throws if the source holds anything but ResetSuccess, and single throws unless
        // exactly one loaded lesson has the id "sit".
        val sit = ((DogDataManager.lessonsVersionSource.value as ResetSuccess).data as List<*>).filterIsInstance<Lesson>().single { it.id == "sit" }
        @Suppress("UNCHECKED_CAST")
        (DogDataManager.lessonsSource as MutableLiveData<List<Lesson>>).value = listOf(sit)
        val open = Intent(app, LessonDetailsActivity::class.java).putExtra("lesson", sit)
        val screen = Robolectric.buildActivity(LessonDetailsActivity::class.java, open).setup().get()
        assertEquals("Sit", screen.supportActionBar!!.title)
        // Collects the view itself and all its descendants, depth first.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val button = all(screen.window.decorView).filterIsInstance<ChangeLessonProgressButton>().single()
        fun pick(state: LessonProgress.State, stored: Long) {
            button.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The status sheet's rows go through ItemClickHandler kind 8, which saves the pick.
            val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dlsp_recycler)
            // Laying out the sheet's list creates the view holders that
            // findViewHolderForAdapterPosition looks up.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            // The row is picked by the state's ordinal, so the sheet's rows are expected in the
            // order of LessonProgress.State.
            rows.findViewHolderForAdapterPosition(state.ordinal)!!.itemView.performClick()
            // The pick counts as stored once the dog's lessonsProgress collection holds exactly
            // one document whose state equals stored, for example 1 for IN_PROGRESS and 2 for
            // DONE; the values are Long because Firestore returns whole numbers as Long.
            until { await { Tasks.await(store.collection("dogs/${dogs[0]}/lessonsProgress").get()) }.documents.singleOrNull()?.get("state") == stored }
            until { button.state == state }
        }
        pick(LessonProgress.State.IN_PROGRESS, 1)
        // The first status change of the run brings up the rate prompt.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("RateAppDialogFragment") != null)
        pick(LessonProgress.State.DONE, 2)
        // Marking the lesson DONE goes on to the congratulation screen.
        assertEquals(CongratulationActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun anArticleRequestOpensTheArticleFromItsSection() {
        ownerWithDogs("Rex")
        // The section's article list [3, 4] is what the opened article gets as its list of ids.
        DogDataManager.sectionsSource.value = ResetSuccess(listOf(Section(id = "basics", articlesIds = listOf(3L, 4L))))
        // The article id is passed as the string "4".
        val request = Intent(app, MainActivity::class.java).putExtra("action", "article").putExtra("id", "4")
        val main = Robolectric.buildActivity(MainActivity::class.java, request).setup().get()
        // The paywall may come first once the products have loaded in this process.
        val article = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == LessonArticleActivity::class.java.name }
        // The article must get the section's list, which starts with 3, and be opened at id 4.
        assertEquals(listOf(3L, 4L), article.getParcelableExtra<LessonScreenArgs>("KEY_NEW_INSTANCE_INPUT")!!.let { listOf(it.lessonIds[0], it.currentId) })
    }

    @Test
    fun anUnsubscribedUserGetsThePaywallOnceTwoDaysHavePassed() {
        // The check waits for the first user sync of the process; earlier tests' main screens
        // wait for it too and check first, so they are let run before the dates are set.
        ownerWithDogs("Rex")
        await { BillingManager.inAppProductsFlow.await() }
        shadowOf(Looper.getMainLooper()).idle()
        // Setting the last paywall time three days back puts it past the two-day gap.
        LocaleProvider.lastSubscriptionShownTime = System.currentTimeMillis() - 3 * 86_400_000L
        // About already handled: the check then does not depend on whether the host reports an update.
        PreferencesEvent.isAboutShown = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Started intents are read until the paywall shows up among them, since other screens may
        // be started before it.
        until { generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == SubscriptionActivity::class.java.name } }
        // Showing the paywall sets the last-shown time to now, here checked to within one minute.
        assertTrue(System.currentTimeMillis() - LocaleProvider.lastSubscriptionShownTime < 60_000)
    }

    @Test
    fun aBlankDogNameShowsTheErrorAndReturnsNothing() {
        val ask = Intent(app, EnterDogNameActivity::class.java).putExtra("name", "Rex").putExtra("flow", DogFlow.dogEditing)
        val screen = Robolectric.buildActivity(EnterDogNameActivity::class.java, ask).setup().get()
        // A name made of a single space is expected to count as blank.
        screen.findViewById<EditText>(R.id.fedn_et_dog_name).setText(" ")
        screen.onDonePressed()
        // isShown is true only when the error view and all its ancestors are visible and attached
        // to a window.
        assertTrue(screen.findViewById<View>(R.id.fedn_tv_error).isShown)
        assertFalse(screen.isFinishing)
    }
}
