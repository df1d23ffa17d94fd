/*
 * Shows a repetition picker and a date-time picker and copies their values into a
 * CreateReminderActivity's reminderForm, tracking an analytics event for each copy. The current
 * repetition type lives in a delegated property that starts at NEVER and can be seeded from the
 * TYPE argument. The pickers' change callbacks keep the form in step after binding.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.miralix.godog.activity.CreateReminderActivity
import com.miralix.godog.view.ReminderRepetitionView

class RepetitionPickerFragment : BindingFragment<RepetitionPickerBinding>(RepetitionPickerBinding::class) {

    private var repetitionType: RepetitionType by
    delegateFactory(RepetitionType.NEVER, null, null)

    /**
     * A ReminderFormListener parent or activity must be a CreateReminderActivity, or the cast throws. With
     * neither, form updates are skipped.
     */
    override suspend fun onBindingReady(binding: RepetitionPickerBinding, view: View, bundle: Bundle?) {
        // The argument is read only when there is no saved state bundle; a missing argument or one
        // that is not a RepetitionType leaves the current value.
        if (bundle == null) {
            (arguments?.getSerializable(TYPE) as? RepetitionType)?.run { repetitionType = this }
        }

        binding.arRepetition.type = repetitionType

        (((parentFragment as? ReminderFormListener) ?: (activity as? ReminderFormListener))
                as CreateReminderActivity?)?.apply {
            reminderForm.type = binding.arRepetition.type

            trackEvent(AnalyticsEvent.reminderDateRepeatPressed)
        }

        (((parentFragment as? ReminderFormListener) ?: (activity as? ReminderFormListener))
                as CreateReminderActivity?)?.apply {
            // The initial date is copied here as well, so binding alone tracks both events once,
            // before the user touches either picker.
            reminderForm.date = binding.arDateTimePicker.dateTime

            trackEvent(AnalyticsEvent.reminderDateTimePressed)
        }

        binding.arRepetition.onTypeChange = { type ->
            repetitionType = type
            (((parentFragment as? ReminderFormListener) ?: (activity as? ReminderFormListener))
                    as CreateReminderActivity?)?.apply {
                reminderForm.type = type

                trackEvent(AnalyticsEvent.reminderDateRepeatPressed)
            }
        }
        binding.arDateTimePicker.onSelectedTimeChange = { date ->
            (((parentFragment as? ReminderFormListener) ?: (activity as? ReminderFormListener))
                    as CreateReminderActivity?)?.apply {
                reminderForm.date = date
                // timeIncluded is read from the picker at callback time because the callback
                // supplies only the date.
                reminderForm.timeIncluded = binding.arDateTimePicker.timeIncluded

                trackEvent(AnalyticsEvent.reminderDateTimePressed)
            }
        }
    }

    companion object {

        private const val TYPE = "TYPE"
    }
}
