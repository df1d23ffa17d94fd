/*
 * Shows one reminder or event passed as a Reminder argument, with actions to remind later, edit,
 * mark done or add a reminder. Two result launchers are created with the activity, one targeting
 * CreateReminderActivity, and each reports back through DetailsResultHandler with its own index.
 * On creation the screen dismisses the reminder's notification, switches the selected dog to the
 * reminder's dog when needed, and calls renderReminder, which rebuilds texts, button visibility,
 * click listeners and the analytics event from the current argument.
 */
package com.miralix.godog.activity

import android.os.Bundle
import android.view.View
import com.miralix.godog.R
import com.miralix.godog.data.entity.Reminder
import unnamed.ActivityContract
import unnamed.ActivityStarter
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.ArgumentsHolder
import unnamed.ArgumentsReader
import unnamed.DispatchingClickListener
import unnamed.DetailsResultHandler
import unnamed.DogDataManager
import unnamed.ReminderClickListener
import unnamed.LauncherFactory
import unnamed.NotificationHelper
import unnamed.ReminderDetailsBinding
import unnamed.ReminderEventLogger
import unnamed.ViewBindingActivity
import unnamed.applyBarsColor
import unnamed.color
import unnamed.setVisible

class ReminderDetailsActivity : ViewBindingActivity<ReminderDetailsBinding>(ReminderDetailsBinding::class),
    ArgumentsHolder {
    internal val reminderDelegate =
        LauncherFactory
            .create(ActivityContract(CreateReminderActivity::class.java), this, DetailsResultHandler(this, 0))
    internal val argsDelegate =
        LauncherFactory
            .create(ActivityContract(), this, DetailsResultHandler(this, 1))

    override suspend fun onBindingCreated(binding: ReminderDetailsBinding, savedInstanceState: Bundle?) {

        window.applyBarsColor(color(R.color.colorWhite))
        binding.ardBack.setOnClickListener(DispatchingClickListener(this, 29))

        // Opening the details dismisses the notification posted under this reminder's id.
        val notificationId = (ArgumentsReader.read(this) as Reminder).idForNotification
        NotificationHelper.notificationManager.cancel(notificationId)
        val documentId = DogDataManager.currentDogSource.value?.documentId
        // The dog is only switched when a current dog is known and differs; with no current dog
        // the selection is left alone.
        if (documentId != null && documentId != (ArgumentsReader.read(this) as Reminder).dogId) {
            DogDataManager.selectDog((ArgumentsReader.read(this) as Reminder).dogId)
        }

        renderReminder()
    }

    /**
     * Reads the argument anew on every call, so calling it again after the argument changes
     * redraws the screen from the new reminder.
     */
    internal fun renderReminder() {
        val detailsBinding = binding
        val reminder = ArgumentsReader.read(this) as Reminder

        detailsBinding.ardReminderBudge.setReminder(reminder)
        detailsBinding.ardTitle.text =
            if (reminder.isHistory) getString(R.string.event)
            else getString(R.string.reminder)
        detailsBinding.ardDescription.text = reminder.note
        detailsBinding.ardRemindLater.setVisible(reminder.isMissed)
        // Exactly one of done and add reminder is visible; INVISIBLE rather than GONE keeps the
        // hidden button's space in the layout.
        if (reminder.isHistory) {
            detailsBinding.ardDone.visibility = View.INVISIBLE
            detailsBinding.ardAddReminder.visibility = View.VISIBLE
        } else {
            detailsBinding.ardDone.visibility = View.VISIBLE
            detailsBinding.ardAddReminder.visibility = View.INVISIBLE
        }
        // Listeners are set again on each render so they capture the reminder just read.
        detailsBinding.ardRemindLater.setOnClickListener(ReminderClickListener(this, reminder, 0))

        detailsBinding.ardEdit.setOnClickListener(ReminderClickListener(this, reminder, 1))


        detailsBinding.ardDone.setOnClickListener(ReminderClickListener(this, reminder, 2))
        detailsBinding.ardAddReminder.setOnClickListener(ReminderClickListener(reminder, this))

        // Logged on every render, not only the first one.
        AnalyticsTracker.trackEvent(
            if (reminder.isHistory) {
                AnalyticsEvent.eventDetailsScreenShown
            } else {
                AnalyticsEvent.reminderDetailsScreenShown
            },
            ReminderEventLogger(reminder, 4)
        )
    }

    companion object : ActivityStarter(17)
}
