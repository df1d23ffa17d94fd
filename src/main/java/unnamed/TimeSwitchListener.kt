package unnamed

import android.widget.CompoundButton
import com.miralix.godog.view.ReminderDateTimePicker

/**
 * The picker's "include time" switch: stores the choice, shows or hides the time and reports the
 * combined date and time, which the switch changes.
 */
class TimeSwitchListener(
    private val picker: ReminderDateTimePicker,
    private val binding: VReminderDateTimePickerBinding
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        picker.timeIncluded = isChecked
        picker.updateTimeVisibility(binding)
        picker.onSelectedTimeChange?.invoke(picker.dateTime)
    }
}
