package com.miralix.godog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Tasks
import com.miralix.godog.activity.AboutNewActivity
import com.miralix.godog.activity.CongratulationActivity
import com.miralix.godog.activity.CurrentDogEditActivity
import com.miralix.godog.activity.EnterDogNameActivity
import com.miralix.godog.activity.ForceUpdateActivity
import com.miralix.godog.activity.LessonArticleActivity
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.SubscriptionActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.localized.Localized
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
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
import unnamed.AuthManager
import unnamed.BillingManager
import unnamed.DogDataManager
import unnamed.DogFieldItem
import unnamed.FirestoreRepository
import unnamed.LessonScreenArgs
import unnamed.OnboardingFlow
import unnamed.PurchaseState
import unnamed.RemoteConfig
import unnamed.ScreenName
import unnamed.awaitValue

/** The main hub, the dog profile, lessons and the paywall, driven as the app joins them. */
@RunWith(RobolectricTestRunner::class)
class MainLessonsPurchasesTest {

    private val app: App = ApplicationProvider.getApplicationContext()

    @Test
    fun whatsNewHasNoContentForThisVersionAndClosesAtOnce() {
        val about = Robolectric.buildActivity(AboutNewActivity::class.java).setup().get()
        until { about.isFinishing }
    }

    @Test
    fun finishingPracticeSendsOkToTheCallersReceiver() {
        val results = mutableListOf<Int>()
        val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) { results += resultCode }
        }
        val lesson = Lesson(documentId = "sit", id = "sit", repetitionsCount = 10, name = Localized("Sit"))
        val intent = Intent(app, CongratulationActivity::class.java).putExtra("lesson", lesson).putExtra("receiver", receiver)
        val screen = Robolectric.buildActivity(CongratulationActivity::class.java, intent).setup().get()
        screen.completeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Activity.RESULT_OK), results)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anArticlePagesForwardToTheNextOne() {
        val args = LessonScreenArgs(3L, listOf(3L, 4L), ScreenName.screenLessons)
        val intent = Intent(app, LessonArticleActivity::class.java).putExtra("KEY_NEW_INSTANCE_INPUT", args)
        val article = Robolectric.buildActivity(LessonArticleActivity::class.java, intent).setup().get()
        val recycler = article.findViewById<RecyclerView>(R.id.recycler)
        until { (recycler.adapter?.itemCount ?: 0) > 0 }
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 100_000)
        fun buttons(v: View): List<Button> = if (v is Button) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } }.orEmpty()
        buttons(recycler).first { it.text.endsWith("→") }.performClick()
        val next = shadowOf(article).nextStartedActivity
        assertEquals(4L, next.getParcelableExtra<LessonScreenArgs>("KEY_NEW_INSTANCE_INPUT")!!.currentId)
        assertTrue(article.isFinishing)
    }
}
