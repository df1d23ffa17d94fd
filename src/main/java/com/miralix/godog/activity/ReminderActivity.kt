/*
 * Shows the create or edit form for a reminder or an event and hands the result back to the
 * caller. onBindingCreated reads the ReminderInput argument and uses its section type, action and
 * optional existing reminder to set titles, visible controls and prefilled fields. Both save
 * controls share one action object, and the companion saveReminder packs the form values into
 * ReminderData, finishes the activity with a new or edit result, then logs the save.
 */
package com.miralix.godog.activity

import com.miralix.godog.view.setType
import android.os.Bundle
import com.miralix.godog.R
import java.time.LocalDate
import java.time.LocalDateTime
import unnamed.ActivityResults
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.ClickDispatcher
import unnamed.DispatchingClickListener
import unnamed.IndexedCallback
import unnamed.ClickDispatcher5
import unnamed.ReminderActionLambda
import unnamed.Navigator
import unnamed.ReminderAction
import unnamed.ReminderActivityBinding
import unnamed.ReminderData
import unnamed.ReminderDelayAction
import unnamed.ReminderDialogAction
import unnamed.ReminderEdit
import unnamed.ReminderFocusListener
import unnamed.ReminderInput
import unnamed.ReminderNewAction
import unnamed.ReminderSavedLogger
import unnamed.ReminderType
import unnamed.RepetitionType
import unnamed.SectionType
import unnamed.SwitchedLambda
import unnamed.ViewBindingActivity
import kotlinx.coroutines.launch
import unnamed.setShown
import unnamed.setVisible

class ReminderActivity : ViewBindingActivity<ReminderActivityBinding>(ReminderActivityBinding::class) {
    /**
     * Registered in a field initializer, so it is in place when the activity is constructed.
     */
    private val resultLauncher = ActivityResults.register(this, IndexedCallback(25))

    override suspend fun onBindingCreated(
        binding: ReminderActivityBinding,
        savedInstanceState: Bundle?
    ) {
        // The caller must pass a ReminderInput; any other argument type throws ClassCastException
        // here.
        val input = Navigator.readArgs(this) as ReminderInput
        with(binding) {
            arTitle.text = getString(
                    when (input.sectionType) {
                        SectionType.REMINDERS -> R.string.reminder
                        SectionType.EVENTS -> R.string.event
                    }
                )
            arContentContainer.setOnFocusChangeListener(ReminderFocusListener(binding, 2))
            // One action object serves both the toolbar save and the bottom save button, so both
            // paths save the same way.
            val saveAction = ReminderActionLambda(input, binding, this@ReminderActivity, 6)
            arSave.setOnClickListener(ClickDispatcher5(4, saveAction::invoke))
            // The bottom save button appears only when creating; editing saves through arSave
            // alone.
            arSaveButton.setShown(input.action == ReminderAction.NEW)
            arSaveButton.setOnClickListener(ClickDispatcher5(5, saveAction::invoke))
            arCancel.setOnClickListener(DispatchingClickListener(this@ReminderActivity, 27))
            // When there is no existing reminder this is null and the delete text is left empty;
            // the container is hidden anyway unless the action is EDIT.
            arDeleteText.text = input.reminder?.isHistory?.let {
                getString(
                        if (it) R.string.delete_event
                        else R.string.delete_reminder
                    )
            }
            arDeleteContainer.setVisible(input.action == ReminderAction.EDIT)
            arDeleteContainer.setOnClickListener(ClickDispatcher(8, input, this@ReminderActivity))
            // Prefills the form only when an existing reminder was passed; history entries hide
            // the repetition picker.
            input.reminder?.apply {
                arDescription.setText(note)
                arReminderType.setType(eventTypeEnum)
                arDateTimePicker.timeIncluded = isEventTimeSpecified
                arDateTimePicker.dateTime = eventDateTime
                arRepetition.setType(repetitionTypeEnum)
                arRepetition.setShown(!isHistory)
            }
            if (input.sectionType == SectionType.REMINDERS) {
                // Only reminders are limited to today onward; events keep no minimum date.
                arDateTimePicker.setMinDate(LocalDate.now())
            }
        }
        AnalyticsTracker.logEvent(
            when (input.sectionType) {
                SectionType.REMINDERS -> AnalyticsEvent.reminderCreatingScreenShown
                SectionType.EVENTS -> AnalyticsEvent.eventCreatingScreenShown
            },
            SwitchedLambda(input, 6)
        )
        launch { ReminderDelayAction(this@ReminderActivity).run() }
    }

    companion object {
        const val EMPTY_FLAG = 0

        fun saveReminder(
            title: String?,
            description: String?,
            type: ReminderType,
            repetition: RepetitionType,
            text: String,
            dateTime: LocalDateTime,
            isTimeIncluded: Boolean,
            defaultValue: LocalDateTime?,
            input: ReminderInput,
            activity: ReminderActivity,
            action: ReminderAction,
            dialogAction: ReminderDialogAction?
        ) {
            val data = ReminderData(
                title,
                description,
                type,
                repetition,
                text,
                dateTime,
                isTimeIncluded,
                defaultValue
            )
            // The when covers NEW and EDIT; EDIT requires a non-null dialogAction, otherwise the
            // !! throws NullPointerException before the activity finishes.
            val result = when (action) {
                ReminderAction.NEW ->
                    ReminderNewAction(input.sectionType, data)

                ReminderAction.EDIT ->
                    ReminderEdit(input.sectionType, data, dialogAction!!, input.reminder)
            }

            // finish does not stop this method, so the save analytics below still run after the
            // result is set.
            Navigator.finishWithResult(activity, result)

            AnalyticsTracker.trackEvent(
                when (input.sectionType) {
                    SectionType.REMINDERS -> AnalyticsEvent.reminderCreatingSavePressed
                    SectionType.EVENTS -> AnalyticsEvent.eventCreatingSavePressed
                },
                ReminderSavedLogger(type, text, repetition, dateTime, input)
            )
        }
    }
}
