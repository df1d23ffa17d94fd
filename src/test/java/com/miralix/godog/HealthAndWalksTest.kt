/*
 * Runs the health and walking features end to end under Robolectric: reminders in Firestore, the
 * alarms AlarmScheduler sets, the notification one raises, the health tab, hub, details, wizard
 * and articles, then the walk list, walk details, step editing and a live walk through
 * WalkingService fed by LocationFeed. Helpers do the system's part: healthTab stores a dog and
 * reminders and opens MainActivity on the health tab, opened builds the screen an activity asked
 * for with a result, back returns that screen's result, and wizard fills CreateReminderActivity.
 * pay marks a subscription bought and unpaidAgain resets it after every test.
 */
package com.miralix.godog

import android.app.Application
import android.content.ComponentName
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.miralix.godog.activity.walking.WalkingActivity
import com.miralix.godog.view.walking.profile.WalkingWeeksProfileProgressView
import com.miralix.godog.view.walking.WalkingWeeksProgressView
import unnamed.DogItem
import unnamed.WalkingStartDialogFragment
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.After
import org.robolectric.shadows.ShadowDialog
import com.mikepenz.fastadapter.FastAdapter
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.HealthTopicActivity
import unnamed.BillingManager
import unnamed.BottomTab
import unnamed.HealthReminderItem
import unnamed.HealthTopicItem
import unnamed.LocaleProvider
import unnamed.PurchaseState
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.webkit.WebView
import android.widget.TextView
import com.miralix.godog.activity.HealthArticleDetailsActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.subcollection.WalkingSession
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
import unnamed.ReminderActionDialog
import unnamed.ReminderType
import unnamed.HealthTopicInput
import unnamed.ScreenName
import android.widget.DatePicker
import unnamed.RepetitionType
import java.time.LocalDate
import java.time.Instant
import android.widget.NumberPicker
import com.miralix.godog.activity.EditWalkingModeActivity
import com.miralix.godog.data.entity.subcollection.DailyProgress
import java.time.LocalDateTime

/** Health (reminders, their notification, articles) and walks, through the app's screens. */
@RunWith(RobolectricTestRunner::class)
class HealthAndWalksTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * A one-off VACCINE reminder for 10:00 tomorrow with note Rabies; the id r-<dogId> makes its
     * document path known to the tests and keeps different dogs' reminders apart.
     */
    private fun vaccination(dogId: String) = Reminder.createReminder(dogId, "Rabies", ReminderType.VACCINE,
        RepetitionType.NEVER, LocalDate.now().plusDays(1).atTime(10, 0), true).also { it.documentId = "r-$dogId" }

    /**
     * All reminder documents of a dog in one blocking read; tests call it again inside until to
     * see later writes arrive.
     */
    private fun reminders(dogId: String) = await {
        Tasks.await(FirestoreRepository.getFirestore().collection("dogs").document(dogId).collection("reminders").get())
    }.documents

    private val store get() = FirestoreRepository.getFirestore()

    /**
     * Firestore hands numbers back as Long or Double depending on how they were written, so fields
     * are compared as Double here and converted as needed.
     */
    private fun com.google.firebase.firestore.DocumentSnapshot.num(field: String) = (get(field) as Number).toDouble()

    /** The points stored for [dogId]'s days, one entry a day. */
    private fun dayPoints(dogId: String) = await { Tasks.await(store.collection("dogs").document(dogId).collection("dailyProgress").get()) }
        .documents.map { it.num("currentPoints").toLong() }

    /** Stores today's progress of [dogId] with [points]. */
    private fun progressToday(dogId: String, points: Long) = DailyProgress.createDailyProgress(90, dogId).also {
        // The fixed id d-<dogId> gives one progress document per dog, so dayPoints is a
        // one-element list and added points are expected in that same document.
        it.documentId = "d-$dogId"; it.currentPoints = points
        await { Tasks.await(store.collection("dogs").document(dogId).collection("dailyProgress").document(it.documentId).set(it)) }
    }

    /**
     * Runs every task queued on the main looper, so posted clicks, dialogs and fragment
     * transactions take effect before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The main screen on its health tab, for a new owner of one dog named [dog] with [reminders] stored. */
    private fun healthTab(dog: String, vararg reminders: (String) -> Reminder): Pair<MainActivity, String> {
        // Only the first dog's id is used, the owner having just the one dog.
        val dogId = ownerWithDogs(dog).second[0]
        // Each reminder factory receives the dog id, and the reminder it builds is stored under
        // its own documentId.
        reminders.map { it(dogId) }.forEach { r ->
            await { Tasks.await(store.collection("dogs").document(dogId).collection("reminders").document(r.documentId).set(r)) }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(BottomTab.HEALTH)
        // The threshold is two adapter items per stored reminder; with no reminders it is 0 and
        // passes at once, as the article and wizard tests need.
        until { (main.findViewById<RecyclerView>(R.id.remindersList).adapter?.itemCount ?: 0) >= 2 * reminders.size }
        // What the main screen opened by itself is not under test.
        while (shadowOf(main).nextStartedActivityForResult != null || shadowOf(main).nextStartedActivity != null) Unit
        // Requests drained above are gone from the shadow, so opened and nextStartedActivity later
        // see only what the test's own clicks start.
        return main to dogId
    }

    /** The first row of [list] that is a reminder or a topic, laid out. */
    private fun row(list: RecyclerView): View {
        val adapter = list.adapter as FastAdapter<*>
        // Finds the first adapter position holding a reminder or topic row, skipping the other
        // item kinds the list shows.
        val at = (0 until adapter.itemCount).first { adapter.getItem(it) is HealthReminderItem || adapter.getItem(it) is HealthTopicItem }
        // The list is measured and laid out at 1080 by 1920 so the row at that position has a
        // bound view holder to click; the !! fails the test if it still has none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    /** Starts the screen [from] asked for with a result, as the system would. */
    private fun <A : android.app.Activity> opened(from: android.app.Activity, screen: Class<A>): Pair<A, Intent> {
        // Takes the next start-for-result the caller recorded and checks it targets screen before
        // building screen from that exact intent, so its input extras arrive as sent.
        val ask = shadowOf(from).nextStartedActivityForResult.intent
        assertEquals(screen.name, ask.component!!.className)
        // The intent is returned as well, because back needs it to match the result to its
        // request.
        return Robolectric.buildActivity(screen, ask).setup().get() to ask
    }

    /** Hands [done]'s result back to [caller], which asked with [ask]. */
    private fun back(caller: android.app.Activity, ask: Intent, done: android.app.Activity) {
        // The screen must have finished itself before its resultCode and resultIntent are
        // delivered to caller.
        assertTrue(done.isFinishing)
        shadowOf(caller).receiveResult(ask, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        idle()
    }

    /** Walks the wizard [from] opened: a vaccination at [time] with [note]. */
    private fun wizard(from: android.app.Activity, note: String, time: LocalDateTime) {
        val (screen, ask) = opened(from, CreateReminderActivity::class.java)
        // As on a phone that is tapped: the date step's button pages on (ViewPager.arrowScroll)
        // only while no control of that step can take the focus.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // The type choices appear later than the screen, so vaccination is only looked up once
        // present.
        until { screen.findViewById<View>(R.id.vaccination) != null }
        // Choosing a type goes through the tile's reminder_type_icon; after idling, the date
        // step's picker is used.
        screen.findViewById<View>(R.id.vaccination).findViewById<View>(R.id.reminder_type_icon).performClick()
        idle()
        val picker = screen.findViewById<ReminderDateTimePicker>(R.id.ar_date_time_picker)
        // The date and time are set straight on the picker with the time part included, not
        // through its dialogs.
        picker.timeIncluded = true
        picker.dateTime = time
        // createActionButton is clicked twice: once to leave the date step, then again after the
        // note to create the reminder.
        screen.findViewById<View>(R.id.createActionButton).performClick()
        idle()
        screen.findViewById<EditText>(R.id.description).setText(note)
        screen.findViewById<View>(R.id.createActionButton).performClick()
        back(from, ask, screen)
    }

    /** The "reminder added" confirmation, naming the vaccination kind, shows over [screen]. */
    private fun confirmed(screen: android.app.Activity) =
        until { screen.findViewById<TextView>(R.id.dra_text)?.text?.toString() == "Vaccination reminder is set up." }

    /**
     * Writes a paid subscription into BillingManager's purchase state; the tests show unpaid add
     * buttons opening SubscriptionActivity instead of the wizard.
     */
    private fun pay() {
        BillingManager.purchaseStateFlow.value = PurchaseState(mySub = true, lifetime = false)
    }

    @After
    fun unpaidAgain() {
        // BillingManager's flow is shared by all tests, so it is reset to unpaid after each one;
        // otherwise a paid state would change the paywall checks of later tests.
        BillingManager.purchaseStateFlow.value = PurchaseState(mySub = false, lifetime = false)
    }

    @Test
    fun theCurrentDogsReminderGetsAnAlarmWhoseNotificationOpensTheDetails() {
        val dogId = ownerWithDogs("Rex").second[0]
        val reminder = vaccination(dogId)
        // Nothing is scheduled by the test: the alarm below must follow from storing a reminder
        // for the owner's dog.
        await { Tasks.await(store.collection("dogs").document(dogId).collection("reminders").document(reminder.documentId).set(reminder)) }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Picks out the alarm whose PendingIntent targets HealthRemindersNotificationReceiver,
        // ignoring any other alarm that was set.
        fun alarm() = alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.component?.className == HealthRemindersNotificationReceiver::class.java.name }
        until { alarm() != null }
        // The trigger time is the reminder's eventDateTime taken in the device's zone and turned
        // into epoch millis.
        assertEquals(reminder.eventDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm()!!.triggerAtMs)
        alarms.fireAlarm(alarm()!!)
        idle()

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Firing the alarm must post exactly one notification, on channel health, whose text is
        // dog name, colon, note.
        val posted = notifications.allNotifications.single()
        assertEquals("health", posted.channelId)
        assertEquals("Rex: Rabies", shadowOf(posted).contentText)
        // The tap: the notification's content intent opens the details, which clear it.
        val details = Robolectric.buildActivity(ReminderDetailsActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup().get()
        // The details screen is built from the notification's saved content intent; it must show
        // the note and leave no notification posted.
        assertEquals("Rabies", details.findViewById<TextView>(R.id.ard_description).text.toString())
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun anUntimedWeeklyReminderRingsAtNineOnItsNextDayAndAPastOneGetsNoAlarm() {
        // Starting six days ago at midnight puts the next weekly occurrence on tomorrow.
        val start = LocalDate.now().minusDays(6).atStartOfDay()
        val weekly = Reminder.createReminder("dog-w", "Bath", ReminderType.BATH, RepetitionType.EVERY_WEEK, start, false)
            .also { it.documentId = "w1" }
        // A one-off reminder an hour in the past, which must get no alarm.
        val past = Reminder.createReminder("dog-w", "Ears", ReminderType.EAR, RepetitionType.NEVER, LocalDateTime.now().minusHours(1), true)
            .also { it.documentId = "p1" }
        // AlarmScheduler is called directly with a Dog carrying both reminders, with no screen
        // involved.
        AlarmScheduler.schedule(Dog(documentId = "dog-w", name = "Max").apply { reminders = listOf(weekly, past) })

        // Maps each scheduled alarm's PendingIntent request code to its trigger time.
        val set = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .associate { shadowOf(it.operation).requestCode to it.triggerAtMs }
        // Alarms are keyed by an occurrence's idForNotification, so a copy moved one week on gives
        // the key of the next occurrence.
        val next = weekly.copy().also { it.eventDateTime = start.plusWeeks(1) }
        // The untimed weekly alarm rings at 09:00 on that next day: six days ago plus one week is
        // tomorrow, at nine.
        assertEquals(start.plusWeeks(1).withHour(9).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), set[next.idForNotification])
        // No alarm exists under the past reminder's id.
        assertTrue(past.idForNotification !in set)
    }

    @Test
    fun theHealthTabListsTheReminderAndOpensTheHubWhosePlusOpensThePaywallUnpaid() {
        val (main) = healthTab("Lord", ::vaccination)
        // Two seconds on, the tab asks for the notification permission; a grant is remembered.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        // The shadow's last permission request must be POST_NOTIFICATIONS alone; it is answered
        // with a grant through onRequestPermissionsResult, as the system would.
        val ask = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS), ask.requestedPermissions.toList())
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        assertTrue(!LocaleProvider.isLanguageSyncEnabled)
        // Unpaid, the tab's add button opens SubscriptionActivity.
        main.findViewById<View>(R.id.addReminderButton).performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        main.findViewById<View>(R.id.seeAllView).performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(HealthActivity::class.java.name, open.component!!.className)
        val hub = Robolectric.buildActivity(HealthActivity::class.java, open).setup().get()
        // The reminders list sits in nested fragments of the hub, so it is searched through all
        // rather than the top level.
        fun list() = all(hub.supportFragmentManager).filterIsInstance<RemindersListFragment>().firstOrNull()
        until { (list()?.remindersItemAdapter?.adapterItemCount ?: 0) > 0 }
        assertEquals(listOf("Reminders", "History"), listOf(R.id.reminders, R.id.history).map { hub.findViewById<TextView>(it).text.toString() })
        hub.findViewById<View>(R.id.ahd_add_button).performClick()
        // The hub's own add button leads to the same paywall while unpaid.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
        // The History segment reports its section, and with no history the plus goes.
        hub.findViewById<View>(R.id.history).performClick()
        // Exactly INVISIBLE is required, so a GONE button would not pass this wait.
        until { hub.findViewById<View>(R.id.ahd_add_button).visibility == View.INVISIBLE }
    }

    @Test
    fun twoRemindersMadeWithTheWizardFromTheHealthTabAreStoredAndConfirmed() {
        val (main, dogId) = healthTab("Bim")
        // Paid before the first add, so the button opens the wizard rather than the paywall.
        pay()
        val tomorrow = LocalDate.now().plusDays(1)
        main.findViewById<View>(R.id.addReminderButton).performClick()
        wizard(main, "Rabies", tomorrow.atTime(10, 0))
        confirmed(main)
        // One reminder stored after the first wizard run.
        until { reminders(dogId).size == 1 }
        // The message goes by itself after a few seconds.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        // After four seconds of looper time the confirmation view is removed, not just hidden, so
        // findViewById returns null.
        assertEquals(null, main.findViewById<View>(R.id.dra_text))
        main.findViewById<View>(R.id.addReminderButton).performClick()
        wizard(main, "Distemper", tomorrow.atTime(12, 0))
        confirmed(main)
        until { reminders(dogId).size == 2 }

        // Sorting by event time puts Rabies at 10:00 before Distemper at 12:00.
        val stored = reminders(dogId).map { it.toObject(Reminder::class.java)!! }.sortedBy { it.eventDateTime }
        assertEquals(listOf("Rabies", "Distemper"), stored.map { it.note })
        assertEquals(listOf(ReminderType.VACCINE, ReminderType.VACCINE), stored.map { it.eventTypeEnum })
        assertEquals(tomorrow.atTime(10, 0), stored[0].eventDateTime)
        val rows = main.findViewById<RecyclerView>(R.id.remindersList)
        // Two reminder rows among the tab's items, whatever other items the adapter holds.
        until { (0 until rows.adapter!!.itemCount).count { (rows.adapter as FastAdapter<*>).getItem(it) is HealthReminderItem } == 2 }
    }

    @Test
    fun aWeeklyReminderEditedFromItsDetailsCannotGoBeforeTodayAsksWhichOnesAndKeepsItsKindsNameForAnEmptyNote() {
        val weekly = { dogId: String ->
            Reminder.createReminder(dogId, "Rabies", ReminderType.VACCINE, RepetitionType.EVERY_WEEK,
                LocalDate.now().plusDays(1).atTime(10, 0), true).also { it.documentId = "e-$dogId" }
        }
        // The weekly series starts tomorrow at 10:00 with id e-<dogId>.
        val (main, dogId) = healthTab("Edi", weekly)
        row(main.findViewById(R.id.remindersList)).performClick()
        val (details) = opened(main, ReminderDetailsActivity::class.java)
        details.findViewById<View>(R.id.ard_edit).performClick()
        // A first edit is left with ar_cancel, which must finish the form; its result is never
        // handed back, and the second edit below is the saved one.
        opened(details, ReminderActivity::class.java).first.apply {
            findViewById<View>(R.id.ar_cancel).performClick()
            assertTrue(isFinishing)
        }
        details.findViewById<View>(R.id.ard_edit).performClick()
        val (form, ask) = opened(details, ReminderActivity::class.java)
        // The calendar offers no day before today.
        val first = form.findViewById<DatePicker>(R.id.vrdtp_date_picker).minDate
        // The date picker's minDate falls on today in the device zone, so the series cannot be
        // moved before today.
        assertEquals(LocalDate.now(), java.time.Instant.ofEpochMilli(first).atZone(ZoneId.systemDefault()).toLocalDate())
        form.findViewById<ReminderDateTimePicker>(R.id.ar_date_time_picker).dateTime = LocalDate.now().atStartOfDay()
        // The note is emptied; the stored note then has to be the type's name, Vaccination.
        form.findViewById<EditText>(R.id.ar_description).setText("")
        form.findViewById<View>(R.id.ar_save).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        back(details, ask, form)
        // "This and future" ends the series before the edited one and goes on in a new one.
        var all = emptyList<Reminder>()
        // The edit leaves two documents: the original series, still named Rabies, and a new one
        // starting today.
        until { all = reminders(dogId).map { it.toObject(Reminder::class.java)!! }; all.size == 2 }
        val stored = all.single { it.note != "Rabies" }
        // The new series keeps the kind's name as its note, starts today and still repeats weekly.
        assertEquals(listOf("Vaccination", LocalDate.now(), RepetitionType.EVERY_WEEK),
            listOf(stored.note, stored.eventDateTime.toLocalDate(), stored.repetitionTypeEnum))
        details.findViewById<View>(R.id.ard_back).performClick()
        assertTrue(details.isFinishing)
    }

    @Test
    fun anEventOfTheHistoryEditedToAPastDayKeepsThatDayAndItsRepetition() {
        val dogId = ownerWithDogs("Hist").second[0]
        // A monthly bath two days ago with completeDateJava set to its event time, so it counts as
        // a history event.
        val event = Reminder.createReminder(dogId, "Bath", ReminderType.BATH, RepetitionType.EVERY_MONTH,
            LocalDate.now().minusDays(2).atStartOfDay(), false).also { it.documentId = "h-$dogId"; it.completeDateJava = it.eventDateTime }
        await { Tasks.await(store.collection("dogs").document(dogId).collection("reminders").document(event.documentId).set(event)) }
        // The details screen is opened directly with the event under KEY_NEW_INSTANCE_INPUT, the
        // key getArgs reads.
        val open = Intent(app, ReminderDetailsActivity::class.java).putExtra("KEY_NEW_INSTANCE_INPUT", event)
        val details = Robolectric.buildActivity(ReminderDetailsActivity::class.java, open).setup().get()
        details.findViewById<View>(R.id.ard_edit).performClick()
        val (form, ask) = opened(details, ReminderActivity::class.java)
        val lastWeek = LocalDate.now().minusDays(7)
        // An event may lie in the past: its calendar has no first day.
        assertTrue(form.findViewById<DatePicker>(R.id.vrdtp_date_picker).minDate < lastWeek.toEpochDay() * 86_400_000)
        form.findViewById<ReminderDateTimePicker>(R.id.ar_date_time_picker).dateTime = lastWeek.atStartOfDay()
        form.findViewById<View>(R.id.ar_save).performClick()
        back(details, ask, form)
        until { reminders(dogId).single().toObject(Reminder::class.java)!!.eventDateTime.toLocalDate() == lastWeek }
        // Moving the event back a week keeps its monthly repetition.
        assertEquals(RepetitionType.EVERY_MONTH, reminders(dogId).single().toObject(Reminder::class.java)!!.repetitionTypeEnum)
        // Its "Add reminder" opens the wizard on the event's kind, shown chosen.
        pay()
        details.findViewById<View>(R.id.ard_add_reminder).performClick()
        val (wizard) = opened(details, CreateReminderActivity::class.java)
        until { wizard.findViewById<View>(R.id.bath) != null }
        val bath = wizard.findViewById<View>(R.id.bath).findViewById<View>(R.id.reminder_type_icon)
        // The bath tile carries the selected-border background, matching the event's kind.
        assertEquals(R.drawable.base_item_shape_with_selected_border, bath.background?.let { shadowOf(it).createdFromResId })
    }

    @Test
    fun doneOnAReminderOfTheHealthTabMovesItToHistoryAndOpensTheHub() {
        val (main, dogId) = healthTab("Doni", ::vaccination)
        // Done is the row's ihrc_done button, not a click on the row itself.
        row(main.findViewById(R.id.remindersList)).findViewById<View>(R.id.ihrc_done).performClick()
        // The same click also opens the hub.
        assertEquals(HealthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        var stored = reminders(dogId)
        // Polls until a document with completeDate appears, keeping the last read in stored.
        until { stored = reminders(dogId); stored.any { it.get("completeDate") != null } }
        val history = stored.single { it.get("completeDate") != null }
        // The completed document keeps the enum name VACCINE as type and Rabies as note.
        assertEquals(listOf("VACCINE", "Rabies"), listOf(history.get("type"), history.get("note")))
    }

    /** Opens a missed reminder of [dog]'s from the health tab and picks row [choice] of its "remind later"; returns its details screen and the dog's id. */
    private fun putOffMissedReminder(dog: String, choice: Int): Pair<ReminderDetailsActivity, String> {
        // A one-off reminder from a day ago, so it is missed and its details offer remind later.
        val missed = { dogId: String ->
            Reminder.createReminder(dogId, "Pills", ReminderType.VACCINE, RepetitionType.NEVER, LocalDateTime.now().minusDays(1), true)
                .also { it.documentId = "m-$dogId" }
        }
        val (main, dogId) = healthTab(dog, missed)
        row(main.findViewById(R.id.remindersList)).performClick()
        val (details) = opened(main, ReminderDetailsActivity::class.java)
        details.findViewById<View>(R.id.ard_remind_later).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, choice, choice.toLong())
        return details to dogId
    }

    @Test
    fun aMissedReminderIsPutOffAnHourFromItsDetails() {
        val (details, dogId) = putOffMissedReminder("Lat", 0)
        // One hour from now is taken before the wait; any stored time within 60 seconds of it
        // passes, covering the delay between the click and this line.
        val hour = LocalDateTime.now().plusHours(1)
        until {
            val at = reminders(dogId).single().toObject(Reminder::class.java)!!.eventDateTime
            java.time.Duration.between(at, hour).abs().seconds < 60
        }
        // Once put off, the remind-later button is no longer shown.
        assertTrue(!details.findViewById<View>(R.id.ard_remind_later).isShown)
    }

    @Test
    fun theRemindLaterChoiceOfARecreatedDetailsScreenClosesInsteadOfCrashing() {
        val dogId = ownerWithDogs("Rot").second[0]
        // This reminder is never stored; only the details screen's handling of recreation is under
        // test.
        val missed = Reminder.createReminder(dogId, "Pills", ReminderType.VACCINE, RepetitionType.NEVER, LocalDateTime.now().minusDays(1), true)
        val details = Robolectric.buildActivity(ReminderDetailsActivity::class.java,
            Intent(app, ReminderDetailsActivity::class.java).putExtra("KEY_NEW_INSTANCE_INPUT", missed)).setup()
        details.get().findViewById<View>(R.id.ard_remind_later).performClick()
        idle()
        // The remind-later dialog is open when the activity is recreated.
        details.recreate()
        idle()
        // After recreation, no ReminderActionDialog remains among the activity's fragments.
        assertTrue(details.get().supportFragmentManager.fragments.none { it is ReminderActionDialog })
    }

    @Test
    fun aMissedReminderPutOffTillTomorrowRingsAtNine() {
        val (_, dogId) = putOffMissedReminder("Tam", 2)
        // Tomorrow at exactly 09:00, compared for equality.
        val nine = LocalDate.now().plusDays(1).atTime(9, 0)
        until { reminders(dogId).single().toObject(Reminder::class.java)!!.eventDateTime == nine }
    }

    @Test
    fun aTopicOfTheHealthTabListsItsArticlesWhoseAddOpensThePaywallThenTheWizard() {
        // Topic t1 with an order and a per-language name; the en entry is the title expected
        // below.
        await { Tasks.await(store.collection("health").document("t1").set(mapOf("order" to 1, "name" to mapOf("en" to "Parasites")))) }
        // The article's header picture, whose top-left pixel colours the status bar.
        val picture = java.io.File(app.cacheDir, "ticks.png")
        // A 4x4 bitmap erased to red, so every pixel, the top-left included, is red.
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED) }
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, java.io.FileOutputStream(picture))
        await {
            // largeThumbnailImageURL is the local file path of that picture.
            Tasks.await(store.collection("health").document("t1").collection("articles").document("a1")
                .set(mapOf("name" to mapOf("en" to "Ticks"), "descriptionHTML" to mapOf("en" to "<p>Check the ears</p>"),
                    "largeThumbnailImageURL" to picture.path)))
        }
        // No reminders, so healthTab's wait passes at once.
        val (main, dogId) = healthTab("Topo")
        val topics = main.findViewById<RecyclerView>(R.id.articleTopicList)
        until { (topics.adapter?.itemCount ?: 0) > 0 }
        row(topics).performClick()
        val open = shadowOf(main).nextStartedActivity
        val topic = Robolectric.buildActivity(HealthTopicActivity::class.java, open).setup().get()
        until { topic.findViewById<TextView>(R.id.lht_title).text.toString() == "Parasites" }
        val articles = topic.findViewById<RecyclerView>(R.id.aht_recycler)
        until { (articles.adapter?.itemCount ?: 0) == 1 }
        // Laid out by hand, as row does, so position 0 has a view holder to click.
        articles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        articles.layout(0, 0, 1080, 1920)
        articles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val article = shadowOf(topic).nextStartedActivity
        // The article is opened with the topic id, article id and screen name in one
        // HealthTopicInput.
        assertEquals(HealthTopicInput("t1", "a1", ScreenName.healthArticleDetailScreen), article.getParcelableExtra<HealthTopicInput>("KEY_NEW_INSTANCE_INPUT"))
        val details = Robolectric.buildActivity(HealthArticleDetailsActivity::class.java, article).setup().get()
        until { details.findViewById<TextView>(R.id.ahad_article_title).text.toString() == "Ticks" }
        // The web view's loaded data contains the article's English HTML.
        assertTrue(shadowOf(details.findViewById<WebView>(R.id.ahad_article_content_webview)).lastLoadDataWithBaseURL.data.contains("<p>Check the ears</p>"))
        // The status bar ends up red, the picture's top-left colour.
        until { details.window.statusBarColor == android.graphics.Color.RED }

        topic.findViewById<View>(R.id.aht_add).performClick()
        // Unpaid, the topic's add button opens the paywall; after pay the same button opens the
        // wizard.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(topic).nextStartedActivity.component!!.className)
        pay()
        topic.findViewById<View>(R.id.aht_add).performClick()
        wizard(topic, "Tick drops", LocalDate.now().plusDays(3).atTime(9, 0))
        confirmed(topic)
        // The reminder made from the topic is the dog's only one.
        until { reminders(dogId).singleOrNull()?.get("note") == "Tick drops" }
    }

    /** Every fragment under [fm], nested ones included. */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun aManualWalkOfHalfAnHourIsAddedFromTheWalkListWithItsPoints() {
        val dogId = ownerWithDogs("Walker").second[0]
        // As after the main screen: the user and the current dog are loaded.
        until { DogDataManager.userSource.value != null && DogDataManager.currentDogSource.value?.documentId == dogId }
        // The controller is kept so the screen can be destroyed at the end.
        val controller = Robolectric.buildActivity(WalkingSectionActivity::class.java).setup()
        val screen = controller.get()
        val fm = screen.supportFragmentManager
        screen.findViewById<View>(R.id.addWalkingButton).performClick()
        idle()
        (all(fm).filterIsInstance<AddWalkingSessionDialog>().single().requireView() as ViewGroup).getChildAt(1).performClick()
        idle()
        val sheet = all(fm).filterIsInstance<EditWalkingFragment>().single()
        // The duration field opens ChooseTimeDialog; dismissing it unchanged keeps its default,
        // which the stored 1800 seconds shows to be half an hour.
        sheet.requireView().findViewById<View>(R.id.setWalkingDurationField).performClick()
        idle()
        all(fm).filterIsInstance<ChooseTimeDialog>().single().dismiss()
        idle()
        sheet.requireView().findViewById<View>(R.id.save_button).performClick()

        val sessions = store.collection("dogs").document(dogId).collection("walkingSessions")
        var stored = await { Tasks.await(sessions.get()) }.documents
        // Polls the walkingSessions subcollection until a document appears.
        until { stored = await { Tasks.await(sessions.get()) }.documents; stored.isNotEmpty() }
        // 1800 seconds give 30 activity points for the half hour.
        assertEquals(listOf(1800L, 30L), listOf("duration", "activityPoints").map { stored.single().num(it).toLong() })
        // The dog is listed once, and its day gets the walk's points.
        assertEquals(listOf(dogId), stored.single().get("sessionDogsIds"))
        // The day's progress is created with those 30 points.
        until { dayPoints(dogId) == listOf(30L) }
        controller.destroy()
    }

    @Test
    fun theWalkListShowsAStoredWalkInItsWeeksAndItsPageWhoseTapOpensItsDetails() {
        val dogId = ownerWithDogs("Strider").second[0]
        // 1500 seconds, shown below as 25 min.
        val walk = WalkingSession(dogId = dogId, id = "w-$dogId", documentId = "w-$dogId", duration = 1500,
            status = WalkingSession.Status.COMPLETED.code, sessionDogsIds = mutableListOf(dogId))
        await { Tasks.await(store.collection("dogs").document(dogId).collection("walkingSessions").document(walk.id).set(walk)) }
        val screen = Robolectric.buildActivity(WalkingSectionActivity::class.java).setup().get()
        // The first open walks through the calendar's tip, then the add button's.
        val decor = screen.window.decorView
        until { decor.findViewById<View>(R.id.calendar_tip) != null }
        decor.findViewById<View>(R.id.to_tip_next).performClick()
        // The first-run tips come first: to_tip_next must replace the calendar tip with the add
        // button's tip.
        until { decor.findViewById<View>(R.id.calendar_tip) == null && decor.findViewById<View>(R.id.tc_tip) != null }
        fun page() = all(screen.supportFragmentManager).filterIsInstance<WalkingSessionFragment>().firstOrNull()
        until { (page()?.itemAdapter?.adapterItemCount ?: 0) > 0 }
        val strip = screen.findViewById<WalkingWeeksProgressView>(R.id.weeksProgressView).weeksView
        // Today must show in the week strip with a session before the page's first row is clicked.
        until { strip.adapter.adapterItems.flatMap { it.model.days }.any { it.isToday && it.sessions.isNotEmpty() } }
        idle()
        (page()!!.requireView() as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(screen).nextStartedActivity
        // The walk is opened by its id under walkingId.
        assertEquals(walk.id, open.getStringExtra("walkingId"))

        val controller = Robolectric.buildActivity(WalkingDetailsActivity::class.java, open).setup()
        until { controller.get().findViewById<TextView>(R.id.walkingTimes).text.toString() == "25 min" }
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
        // The dog must be listed by DogDataManager before the details screen opens.
        until { DogDataManager.dogsSource.value.orEmpty().any { it.documentId == dogId } }
        val open = Intent(app, WalkingDetailsActivity::class.java).putExtra("walkingId", walk.id)
        val controller = Robolectric.buildActivity(WalkingDetailsActivity::class.java, open).setup()
        val details = controller.get()
        until { details.session != null }
        // Each call opens a new edit sheet and waits until it has its session.
        fun sheet(): EditWalkingFragment {
            details.findViewById<View>(R.id.editButtonContainer).performClick()
            idle()
            return all(details.supportFragmentManager).filterIsInstance<EditWalkingFragment>().single().also { s -> until { s.walkingSession != null } }
        }
        sheet().apply {
            // 900 typed as the duration text; the stored duration must then read 900.0 as a
            // Double.
            requireView().findViewById<EditText>(R.id.setWalkingDurationEditText).setText("900")
            requireView().findViewById<View>(R.id.save_button).performClick()
        }
        until { await { Tasks.await(sessions.document(walk.id).get()) }.num("duration") == 900.0 }
        sheet().requireView().findViewById<View>(R.id.deleteWalking).performClick()
        // Deleting from a second sheet removes the document and then closes the details screen.
        until { !await { Tasks.await(sessions.document(walk.id).get()) }.exists() }
        until { details.isFinishing }
        controller.destroy()
    }

    @Test
    fun aStepsDurationIsPickedAndTheStepIsDeletedOnlyAfterItsConfirmationTakingBackItsPoints() {
        val dogId = ownerWithDogs("Stepper").second[0]
        // The step and the walk both hold 600 seconds and 10 points.
        val step = WalkingSession.WalkingStep(id = "s-$dogId", duration = 600, activityPoints = 10)
        val walk = WalkingSession(dogId = dogId, parentDocumentId = dogId, id = "m-$dogId", documentId = "m-$dogId", duration = 600,
            activityPoints = 10, status = WalkingSession.Status.COMPLETED.code, sessionDogsIds = mutableListOf(dogId), walkingSteps = mutableListOf(step))
        val sessions = store.collection("dogs").document(dogId).collection("walkingSessions")
        await { Tasks.await(sessions.document(walk.id).set(walk)) }
        // Today's progress starts at the step's 10 points, so taking them back leaves 0.
        progressToday(dogId, 10)
        val controller = Robolectric.buildActivity(EditWalkingModeActivity::class.java, EditWalkingModeActivity.createIntent(app, walk.id, step.id)).setup()
        val screen = controller.get()
        until { screen.walkingStep.id == step.id }
        screen.findViewById<View>(R.id.aewm_duration_layout).performClick()
        idle()
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<ChooseTimeDialog>().single()
        // The picker opens at the step's 10 minutes (600 seconds).
        assertEquals(10, picker.requireView().findViewById<NumberPicker>(R.id.dct_minutes).value)
        picker.requireView().findViewById<NumberPicker>(R.id.dct_minutes).value = 45
        picker.dismiss()
        idle()
        // Dismissing commits the picked 45 minutes: 45 × 60 = 2700 seconds on the step.
        assertEquals(45 * 60L, screen.walkingStep.duration)

        screen.findViewById<View>(R.id.aewm_delete_layout).performClick()
        idle()
        // The stored step is still there while the confirmation dialog is open.
        assertEquals(1, (await { Tasks.await(sessions.document(walk.id).get()) }.get("walkingSteps") as List<*>).size)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { (await { Tasks.await(sessions.document(walk.id).get()) }.get("walkingSteps") as List<*>).isEmpty() }
        // Deleting the step takes its 10 points back from today, leaving 0.
        until { dayPoints(dogId) == listOf(0L) }
        assertTrue(screen.isFinishing)
        // Its session observer watches every owner's walks; a later test's owner has not this one.
        controller.destroy()
    }

    @Test
    fun aWalkOfTwoDogsAddsItsPointsToEachDogsDay() {
        val dogIds = ownerWithDogs("Ana", "Bo").second
        progressToday(dogIds[0], 5)
        DogDataManager.addPointsToDailyProgress(30, Instant.now().epochSecond.toDouble(), dogIds)
        // 30 points go to each dog: the first had 5 stored today and reaches 35, the second had
        // none and gets a day of 30.
        until { dayPoints(dogIds[0]) == listOf(35L) && dayPoints(dogIds[1]) == listOf(30L) }
    }

    @Test
    fun theDailyRecommendationsScreenNamesTheCurrentDog() {
        ownerWithDogs("Rocky")
        val daily = Robolectric.buildActivity(DailyRecommendationsActivity::class.java).setup().get()
        // The screen names the owner's dog once it loads.
        until { daily.nameView.text.toString() == "Rocky" }
    }

    /** Opens the add-walking sheet of a walk list screen and taps its live ("start now") choice. */
    private fun startLiveWalkFrom(screen: WalkingSectionActivity) {
        screen.findViewById<View>(R.id.addWalkingButton).performClick()
        idle()
        (all(screen.supportFragmentManager).filterIsInstance<AddWalkingSessionDialog>().single().requireView() as ViewGroup).getChildAt(0).performClick()
        idle()
    }

    @Test
    fun aLiveWalkOfTheCurrentDogStartsAfterTheCountdownCountsItsFixesAndIsStoredWhenFinished() {
        val dogIds = ownerWithDogs("Rex", "Max").second
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.POST_NOTIFICATIONS)
        val screen = Robolectric.buildActivity(WalkingSectionActivity::class.java).setup().get()
        startLiveWalkFrom(screen)
        val sheet = all(screen.supportFragmentManager).filterIsInstance<WalkingStartDialogFragment>().single()
        // The start sheet preselects only the current dog, dogIds[0], not Max.
        until { sheet.selectionTracker.selectedItems.isNotEmpty() }
        assertEquals(listOf(dogIds[0]), sheet.selectionTracker.selectedItems.map { (it as DogItem).key() })
        // Six seconds of looper time run out the start countdown, after which WalkingActivity is
        // started with the chosen ids.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(listOf(dogIds[0]), open.getStringArrayExtra("KEY_DOG_IDS")!!.toList())

        // The walk screen starts the service; the system creates it and hands it to the screen's bind.
        val walkScreen = Robolectric.buildActivity(WalkingActivity::class.java, open).create()
        // Robolectric does not run services by itself: the started intent is found, the service
        // created and started, and its binder registered for the walk screen's bind.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == WalkingService::class.java.name }
        val service = Robolectric.buildService(WalkingService::class.java, started).create().startCommand(0, 1)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WalkingService::class.java), service.get().onBind(started))
        walkScreen.start().resume().visible()
        idle()
        // Fixes differ only in latitude; 0.001 degree of latitude is about 111 metres, so two
        // steps make about 222.
        fun fix(latitude: Double) = Location("gps").also { it.latitude = latitude; it.longitude = 30.0 }
        LocationFeed.deliver(fix(50.0))
        LocationFeed.deliver(fix(50.001))
        // The walk's duration moves with real time, so the test sleeps rather than idling the
        // looper.
        Thread.sleep(2300)
        walkScreen.get().findViewById<View>(R.id.pauseResumeButton).performClick()
        val paused = service.get().duration
        Thread.sleep(1300)
        // While paused the duration does not change across 1.3 seconds.
        assertEquals(paused, service.get().duration)
        walkScreen.get().findViewById<View>(R.id.pauseResumeButton).performClick()
        // The fix after resuming counts towards the distance.
        LocationFeed.deliver(fix(50.002))
        Thread.sleep(1300)
        walkScreen.get().findViewById<View>(R.id.finishButton).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the finish stops the service by itself.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()

        val sessions = store.collection("dogs").document(dogIds[0]).collection("walkingSessions")
        val stored = await { Tasks.await(sessions.get()) }.documents.single()
        assertEquals(WalkingSession.Status.COMPLETED.code.toLong(), stored.num("status").toLong())
        // 222 metres, within 2, from the two 0.001-degree steps.
        assertEquals(222.0, stored.num("distance"), 2.0)
        // At least 3 seconds: 2.3 before the pause plus 1.3 after resuming.
        assertTrue(stored.num("duration").toLong() >= 3)
        until { await { Tasks.await(store.collection("dogs").document(dogIds[0]).collection("dailyProgress").get()) }.documents.isNotEmpty() }
        // Started with no dogs, the service stops itself at once.
        Robolectric.buildService(WalkingService::class.java, Intent(app, WalkingService::class.java)).create().startCommand(0, 2).destroy()
    }

    @Test
    fun aRefusedLocationOffersTheAppSettingsInsteadOfTheWalk() {
        ownerWithDogs("Rex")
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = Robolectric.buildActivity(WalkingSectionActivity::class.java).setup().get()
        startLiveWalkFrom(screen)
        val asked = shadowOf(screen).lastRequestedPermission
        // Every requested permission is answered with a denial.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        idle()
        assertTrue(all(screen.supportFragmentManager).none { it is WalkingStartDialogFragment })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's positive button opens the app's system settings page, and the start sheet
        // never shows.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun theDogTabsWeeksShowTheCurrentDogsStoredWalkAndItsDayPanelCarriesThatDay() {
        val dogId = ownerWithDogs("Rex").second[0]
        // A 1800-second walk worth 30 points, stored for today.
        val walk = WalkingSession(dogId = dogId, id = "t-$dogId", documentId = "t-$dogId", duration = 1800, activityPoints = 30,
            status = WalkingSession.Status.COMPLETED.code, sessionDogsIds = mutableListOf(dogId))
        await { Tasks.await(store.collection("dogs").document(dogId).collection("walkingSessions").document(walk.id).set(walk)) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(BottomTab.DOG)
        until { main.findViewById<View>(R.id.weekWalkingProgressView)?.isShown == true }
        val weeks = main.findViewById<WalkingWeeksProfileProgressView>(R.id.weekWalkingProgressView)
        fun today() = weeks.binding.weekProgressView.adapter.adapterItems.flatMap { it.model.days }.firstOrNull { it.isToday }
        until { today()?.sessions?.isNotEmpty() == true }
        assertEquals(7, weeks.binding.weekProgressView.adapter.adapterItemCount)
        // The day panel's tag is today's day object, so the panel starts on today.
        assertEquals(today(), weeks.binding.dayProgressInfoView.tag)
        // The day panel shows 30, which here is both the walk's minutes and its points.
        assertEquals("30", weeks.findViewById<TextView>(R.id.dayWalkingDuration).text.toString())
        // Today starts selected; a tapped day takes the mark and the day panel.
        fun selected() = weeks.binding.weekProgressView.adapter.adapterItems.flatMap { it.model.days }.filter { it.isSelected }.map { it.date }
        assertEquals(listOf(LocalDate.now()), selected())
        val yesterday = LocalDate.now().minusDays(1)
        // Selection is set through weeks.flows.selectedDay's inner value, the state a tap on a day
        // changes.
        weeks.flows.selectedDay.value.value = yesterday
        // Yesterday then holds the only selection mark and the day panel's tag.
        until { selected() == listOf(yesterday) && (weeks.binding.dayProgressInfoView.tag as? unnamed.WalkingDay)?.date == yesterday }
    }
}
