package com.miralix.godog

import android.app.Application
import android.app.AlarmManager
import android.app.NotificationManager
import java.time.ZoneId
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Tasks
import com.miralix.godog.activity.ReminderDetailsActivity
import com.miralix.godog.data.entity.Reminder
import com.miralix.godog.receivers.HealthRemindersNotificationReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.webkit.WebView
import android.widget.TextView
import com.miralix.godog.activity.HealthArticleDetailsActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.subcollection.WalkingSession
import unnamed.ActivityContract
import com.miralix.godog.activity.ReminderActivity
import com.miralix.godog.activity.DailyRecommendationsActivity
import com.miralix.godog.activity.WalkingSectionActivity
import com.miralix.godog.activity.walking.WalkingDetailsActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import unnamed.AddWalkingSessionDialog
import unnamed.ChooseTimeDialog
import unnamed.EditWalkingFragment
import unnamed.WalkingSessionFragment
import com.miralix.godog.activity.HealthActivity
import com.miralix.godog.activity.SubscriptionActivity
import unnamed.RemindersListFragment
import com.miralix.godog.activity.CreateReminderActivity
import android.widget.EditText
import unnamed.AlarmScheduler
import unnamed.DogDataManager
import com.miralix.godog.view.ReminderDateTimePicker
import android.location.Location
import com.miralix.godog.services.WalkingService
import unnamed.LocationFeed
import unnamed.FirestoreRepository
import unnamed.ReminderInput
import unnamed.SectionType
import unnamed.HealthTopicInput
import unnamed.ScreenName
import unnamed.Navigator
import unnamed.ReminderPayload
import unnamed.ReminderType
import unnamed.RepetitionType
import unnamed.Serializer
import java.time.LocalDate
import java.time.LocalDateTime

/** Health (reminders, their notification, articles) and walks, through the app's screens. */
@RunWith(RobolectricTestRunner::class)
class HealthAndWalksTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun vaccination(dogId: String) = Reminder.createReminder(dogId, "Rabies", ReminderType.VACCINE,
        RepetitionType.NEVER, LocalDate.now().plusDays(1).atTime(10, 0), true).also { it.documentId = "r-$dogId" }

    private fun reminders(dogId: String) = await {
        Tasks.await(FirestoreRepository.getFirestore().collection("dogs").document(dogId).collection("reminders").get())
    }.documents

    @Test
    fun theCurrentDogsReminderGetsAnAlarmWhoseNotificationOpensTheDetails() {
        val dogId = ownerWithDogs("Rex").second[0]
        val reminder = vaccination(dogId)
        await { Tasks.await(store.collection("dogs").document(dogId).collection("reminders").document(reminder.documentId).set(reminder)) }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        fun alarm() = alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.component?.className == HealthRemindersNotificationReceiver::class.java.name }
        until { alarm() != null }
        assertEquals(reminder.eventDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm()!!.triggerAtMs)
        alarms.fireAlarm(alarm()!!)
        idle()

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("health", posted.channelId)
        assertEquals("Rex: Rabies", shadowOf(posted).contentText)
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(ReminderDetailsActivity::class.java.name, open.component!!.className)
        assertEquals(reminder.documentId, open.getParcelableExtra<Reminder>(Navigator.INPUT)!!.documentId)
    }

    @Test
    fun anUntimedWeeklyReminderRingsAtNineOnItsNextDayAndAPastOneGetsNoAlarm() {
        val start = LocalDate.now().minusDays(6).atStartOfDay()
        val weekly = Reminder.createReminder("dog-w", "Bath", ReminderType.BATH, RepetitionType.EVERY_WEEK, start, false)
            .also { it.documentId = "w1" }
        val past = Reminder.createReminder("dog-w", "Ears", ReminderType.EAR, RepetitionType.NEVER, LocalDateTime.now().minusHours(1), true)
            .also { it.documentId = "p1" }
        AlarmScheduler.schedule(Dog(documentId = "dog-w", name = "Max").apply { reminders = listOf(weekly, past) })

        val set = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .associate { shadowOf(it.operation).requestCode to it.triggerAtMs }
        val next = weekly.copy().also { it.eventDateTime = start.plusWeeks(1) }
        assertEquals(start.plusWeeks(1).withHour(9).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), set[next.idForNotification])
        assertTrue(past.idForNotification !in set)
    }

    @Test
    fun doneOnAReminderMovesItToHistory() {
        val reminder = vaccination("dog-26")
        val screen = Robolectric.buildActivity(ReminderDetailsActivity::class.java,
            Intent(app, ReminderDetailsActivity::class.java).putExtra(Navigator.INPUT, reminder)).setup().get()
        screen.findViewById<View>(R.id.ard_done).performClick()
        var stored = reminders("dog-26")
        until { stored = reminders("dog-26"); stored.size >= 2 }
        val history = stored.single { it.get("completeDate") != null }
        assertEquals(listOf("VACCINE", "Rabies"), listOf(history.get("type"), history.get("note")))
        assertTrue(screen.isFinishing)
    }

    private val store get() = FirestoreRepository.getFirestore()

    private fun com.google.firebase.firestore.DocumentSnapshot.num(field: String) = (get(field) as Number).toDouble()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anArticleOfTheHealthCollectionOpensWithItsHtml() {
        await { Tasks.await(store.collection("health").document("t1").set(mapOf("order" to 1))) }
        await {
            Tasks.await(store.collection("health").document("t1").collection("articles").document("a1")
                .set(mapOf("name" to mapOf("en" to "Ticks"), "descriptionHTML" to mapOf("en" to "<p>Check the ears</p>"))))
        }
        val open = Intent(app, HealthArticleDetailsActivity::class.java)
            .putExtra(ActivityContract.KEY_INPUT, HealthTopicInput("t1", "a1", ScreenName.healthScreen))
        val screen = Robolectric.buildActivity(HealthArticleDetailsActivity::class.java, open).setup().get()
        until { screen.findViewById<TextView>(R.id.ahad_article_title).text.toString() == "Ticks" }
        val page = shadowOf(screen.findViewById<WebView>(R.id.ahad_article_content_webview)).lastLoadData.data
        assertTrue(page.contains("<p>Check the ears</p>"))
    }

    @Test
    fun theReminderFormRefusesADateBeforeTodayAndSavesTomorrow() {
        val open = Intent(app, ReminderActivity::class.java)
            .putExtra(ActivityContract.KEY_INPUT, ReminderInput(SectionType.REMINDERS, ScreenName.healthScreen))
        val screen = Robolectric.buildActivity(ReminderActivity::class.java, open).setup().get()
        val picker = screen.findViewById<ReminderDateTimePicker>(R.id.ar_date_time_picker)
        picker.dateTime = LocalDateTime.now().minusDays(1)
        screen.findViewById<View>(R.id.ar_save).performClick()
        assertTrue(!screen.isFinishing)
        picker.dateTime = LocalDateTime.now().plusDays(1)
        screen.findViewById<View>(R.id.ar_save).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun theHealthHubListsTheDogsRemindersAndItsPlusOpensThePaywallUnpaid() {
        val dogId = ownerWithDogs("Lord").second[0]
        await { Tasks.await(store.collection("dogs").document(dogId).collection("reminders").document("r1").set(vaccination(dogId))) }
        val screen = Robolectric.buildActivity(HealthActivity::class.java).setup().get()
        fun list() = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<RemindersListFragment>().singleOrNull()
        until { (list()?.remindersItemAdapter?.adapterItemCount ?: 0) > 0 }
        screen.findViewById<View>(R.id.ahd_add_button).performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theWizardStoresAVaccinationForTomorrowAtTenForTheCurrentDog() {
        val dogId = ownerWithDogs("Bim").second[0]
        until { DogDataManager.currentDogSource.value?.documentId == dogId }
        val open = Intent(app, CreateReminderActivity::class.java)
            .putExtra(ActivityContract.KEY_INPUT, ReminderInput(SectionType.REMINDERS, ScreenName.healthScreen))
        val screen = Robolectric.buildActivity(CreateReminderActivity::class.java, open).setup().get()
        until { screen.findViewById<View>(R.id.vaccination) != null }
        screen.findViewById<View>(R.id.vaccination).findViewById<View>(R.id.reminder_type_icon).performClick()
        idle()
        val picker = screen.findViewById<ReminderDateTimePicker>(R.id.ar_date_time_picker)
        picker.timeIncluded = true
        picker.dateTime = LocalDate.now().plusDays(1).atTime(10, 0)
        screen.findViewById<View>(R.id.createActionButton).performClick()
        idle()
        screen.findViewById<EditText>(R.id.description).setText("Rabies")
        screen.findViewById<View>(R.id.createActionButton).performClick()
        until { screen.isFinishing }

        val stored = reminders(dogId).single().toObject(Reminder::class.java)!!
        assertEquals(listOf(ReminderType.VACCINE, "Rabies"), listOf(stored.eventTypeEnum, stored.note))
        assertEquals(LocalDate.now().plusDays(1).atTime(10, 0), stored.eventDateTime)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** Every fragment under [fm], nested ones included. */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun aManualWalkOfHalfAnHourIsAddedFromTheWalkListWithItsPoints() {
        val dogId = ownerWithDogs("Walker").second[0]
        // As after the main screen: the user and the current dog are loaded.
        until { DogDataManager.userSource.value != null && DogDataManager.currentDogSource.value?.documentId == dogId }
        val screen = Robolectric.buildActivity(WalkingSectionActivity::class.java).setup().get()
        val fm = screen.supportFragmentManager
        screen.findViewById<View>(R.id.addWalkingButton).performClick()
        idle()
        (all(fm).filterIsInstance<AddWalkingSessionDialog>().single().requireView() as ViewGroup).getChildAt(1).performClick()
        idle()
        val sheet = all(fm).filterIsInstance<EditWalkingFragment>().single()
        sheet.requireView().findViewById<View>(R.id.setWalkingDurationField).performClick()
        idle()
        all(fm).filterIsInstance<ChooseTimeDialog>().single().dismiss()
        idle()
        sheet.requireView().findViewById<View>(R.id.save_button).performClick()

        val sessions = store.collection("dogs").document(dogId).collection("walkingSessions")
        var stored = await { Tasks.await(sessions.get()) }.documents
        until { stored = await { Tasks.await(sessions.get()) }.documents; stored.isNotEmpty() }
        assertEquals(listOf(1800L, 30L), listOf("duration", "activityPoints").map { stored.single().num(it).toLong() })
    }

    @Test
    fun theWalkListShowsAStoredWalkWhoseTapOpensItsDetails() {
        val dogId = ownerWithDogs("Strider").second[0]
        val walk = WalkingSession(dogId = dogId, id = "w-$dogId", documentId = "w-$dogId", duration = 1500,
            status = WalkingSession.Status.COMPLETED.code, sessionDogsIds = mutableListOf(dogId))
        await { Tasks.await(store.collection("dogs").document(dogId).collection("walkingSessions").document(walk.id).set(walk)) }
        val screen = Robolectric.buildActivity(WalkingSectionActivity::class.java).setup().get()
        fun page() = all(screen.supportFragmentManager).filterIsInstance<WalkingSessionFragment>().firstOrNull()
        until { (page()?.itemAdapter?.adapterItemCount ?: 0) > 0 }
        idle()
        (page()!!.requireView() as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(walk.id, open.getStringExtra("walkingId"))

        val controller = Robolectric.buildActivity(WalkingDetailsActivity::class.java, open).setup()
        until { controller.get().findViewById<TextView>(R.id.walkingTimes).text.toString() == "00:25:00" }
        // Its session observer is one shared lambda, which a live screen of a later test can't re-add.
        controller.destroy()
    }

    @Test
    fun aWalkIsEditedFromItsDetailsThenDeleted() {
        val dogId = ownerWithDogs("Scout").second[0]
        val walk = WalkingSession(dogId = dogId, parentDocumentId = dogId, id = "e-$dogId", documentId = "e-$dogId",
            duration = 600, status = WalkingSession.Status.COMPLETED.code, sessionDogsIds = mutableListOf(dogId))
        val sessions = store.collection("dogs").document(dogId).collection("walkingSessions")
        await { Tasks.await(sessions.document(walk.id).set(walk)) }
        until { DogDataManager.dogsSource.value.orEmpty().any { it.documentId == dogId } }
        val open = Intent(app, WalkingDetailsActivity::class.java).putExtra("walkingId", walk.id)
        val controller = Robolectric.buildActivity(WalkingDetailsActivity::class.java, open).setup()
        val details = controller.get()
        until { details.session != null }
        fun sheet(): EditWalkingFragment {
            details.findViewById<View>(R.id.editButtonContainer).performClick()
            idle()
            return all(details.supportFragmentManager).filterIsInstance<EditWalkingFragment>().single().also { s -> until { s.walkingSession != null } }
        }
        sheet().apply {
            requireView().findViewById<EditText>(R.id.setWalkingDurationEditText).setText("900")
            requireView().findViewById<View>(R.id.save_button).performClick()
        }
        until { await { Tasks.await(sessions.document(walk.id).get()) }.num("duration") == 900.0 }
        sheet().requireView().findViewById<View>(R.id.deleteWalking).performClick()
        until { !await { Tasks.await(sessions.document(walk.id).get()) }.exists() }
        controller.destroy()
    }

    @Test
    fun theDailyRecommendationsScreenNamesTheCurrentDog() {
        ownerWithDogs("Rocky")
        val daily = Robolectric.buildActivity(DailyRecommendationsActivity::class.java).setup().get()
        until { daily.nameView.text.toString() == "Rocky" }
    }

    @Test
    fun aLiveWalkCountsItsFixesPausesResumesAndIsStoredWhenFinished() {
        val dogId = ownerWithDogs("Rex").second[0]
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val start = Intent(app, WalkingService::class.java).putStringArrayListExtra("KEY_DOG_IDS", arrayListOf(dogId))
        val controller = Robolectric.buildService(WalkingService::class.java, start).create().startCommand(0, 1)
        val walk = controller.get()
        fun fix(latitude: Double) = Location("gps").also { it.latitude = latitude; it.longitude = 30.0 }
        LocationFeed.deliver(fix(50.0))
        LocationFeed.deliver(fix(50.001))
        Thread.sleep(2300)
        walk.pauseTimer()
        val paused = walk.duration
        Thread.sleep(1300)
        assertEquals(paused, walk.duration)
        walk.scheduleTimerTick()
        LocationFeed.deliver(fix(50.002))
        Thread.sleep(1300)
        controller.destroy()

        val sessions = store.collection("dogs").document(dogId).collection("walkingSessions")
        val stored = await { Tasks.await(sessions.get()) }.documents.single()
        assertEquals(WalkingSession.Status.COMPLETED.code.toLong(), stored.num("status").toLong())
        assertEquals(222.0, stored.num("distance"), 2.0)
        assertTrue(stored.num("duration").toLong() >= 3)
    }
}
