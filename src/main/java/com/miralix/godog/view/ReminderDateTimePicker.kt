/*
 * A form row for picking a reminder date from an inline date picker that expands and collapses,
 * and, when time is included, a time from a 24-hour time dialog. All selections live in one
 * DateTimeState. The private date and time setters write into it and then report the combined
 * LocalDateTime through onSelectedTimeChange. Header clicks, picker changes and dialog results
 * arrive in onDateClick, onDateChanged and onTimeSet, which update that state and refresh the
 * shown texts. The state is saved and restored with the view hierarchy, and restoring reruns
 * initView so the widgets show the restored values.
 */
package com.miralix.godog.view

import android.app.TimePickerDialog
import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import com.miralix.godog.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import unnamed.DateTimeState
import unnamed.ExpandTransition
import unnamed.SavedStateHelper
import unnamed.TimeSwitchListener
import unnamed.VReminderDateTimePickerBinding
import unnamed.AppUtils
import unnamed.hide
import unnamed.SharedUtils.Companion.toInstant

class ReminderDateTimePicker(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0, R.style.CreateReminderItemStyle), TimePickerDialog.OnTimeSetListener,
    DatePicker.OnDateChangedListener {

    companion object {
        /**
         * For a time of 21:05 this pattern gives "21 : 05", with spaces around the colon.
         */
        private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH : mm")
    }

    /**
     * Both flags start false, the date starts as tomorrow and the time as the moment of
     * construction; initView, run from init, reads this state.
     */
    private var state = DateTimeState(false, false, LocalDate.now().plusDays(1), LocalTime.now())
    private val binding = VReminderDateTimePickerBinding.inflate(LayoutInflater.from(context), this)
    private val transition = ExpandTransition(0).apply { setOrdering(0) }
    /**
     * Uses the app locale rather than the device default, so weekday and month names follow the
     * app language.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("EEEE, dd MMM, yyyy", AppUtils.currentLocale())

    /**
     * Called by the private date and time setters after every change, including changes made
     * through dateTime.
     */
    var onSelectedTimeChange: ((time: LocalDateTime) -> Unit)? = null

    /**
     * Must stay below the field initializers, because initView uses binding and dateFormatter.
     */
    init {
        initView()
    }

    var dateTime: LocalDateTime
        get() {
            val date = state.date
            // Without time the result is midnight of the selected date.
            return if (state.isTimeIncluded) LocalDateTime.of(date, time)
            else LocalDateTime.of(date, LocalTime.MIN)
        }
        set(value) {
            // Writing date fires onSelectedTimeChange; the time part is applied only if time is
            // already included, otherwise it is dropped and the stored time stays.
            date = value.toLocalDate()
            val time = value.toLocalTime()
            if (state.isTimeIncluded) {
                this.time = time
                updateTimeVisibility(binding)
            }
            updateDateTimeTexts(binding)
            // Re-init moves the inline picker to the new day; its months are zero-based, so March
            // (3) is passed as 2.
            binding.vrdtpDatePicker.init(date.year, date.monthValue - 1, date.dayOfMonth, this)
        }

    private var date: LocalDate
        get() = state.date
        set(value) {
            state.date = value
            // Runs after the state is written, so the listener gets the new date with the stored
            // time, or midnight when time is excluded.
            onSelectedTimeChange?.invoke(combineDateTime(date = value))
        }
    private var time: LocalTime
        get() = state.time
        set(value) {
            state.time = value
            onSelectedTimeChange?.invoke(combineDateTime(time = value))
        }

    fun setMinDate(localDateTime: LocalDate) {
        // DatePicker disables days before this instant.
        binding.vrdtpDatePicker.minDate = localDateTime.toInstant().toEpochMilli()
    }

    var timeIncluded: Boolean
        get() = state.isTimeIncluded
        set(value) {
            state.isTimeIncluded = value
            // CompoundButton calls the listener set in initView only when this value actually
            // changes.
            binding.vrdtpTimeSwitch.isChecked = value
        }

    private var dateExpanded: Boolean
        get() = state.isDateExpanded
        set(value) {
            state.isDateExpanded = value
        }

    private fun initView() {
        binding.vrdtpDateClick.setOnClickListener { onDateClick(binding) }
        binding.vrdtpTimeSwitch.setOnCheckedChangeListener(TimeSwitchListener(this, binding))
        binding.vrdtpTimeText.setOnClickListener { onTimeClick() }
        // Month is zero-based for DatePicker, and this view is registered as the date-change
        // listener.
        binding.vrdtpDatePicker.init(date.year, date.monthValue - 1, date.dayOfMonth, this)
        // Let the date picker render in the app locale
        binding.vrdtpDatePicker.dispatchConfigurationChanged(
            context.resources.configuration.run {
                val currentLocale = AppUtils.currentLocale()
                // A copied Configuration is built only when the first resource locale differs from
                // the app locale; otherwise the current one is sent unchanged.
                if (locales[0] != currentLocale) {
                    Configuration(this).apply { setLocale(currentLocale) }
                } else {
                    this
                }
            },
        )
        // Applies the expansion flag and texts; time text visibility is not set here.
        updateDateExpansion(binding)
        updateDateTimeTexts(binding)
    }

    private fun combineDateTime(
        time: LocalTime = this.time,
        date: LocalDate = this.date,
    ): LocalDateTime =
        if (timeIncluded) LocalDateTime.of(date, time)
        else LocalDateTime.of(date, LocalTime.MIN)

    private fun onTimeClick() {
        // true selects 24-hour mode; the dialog opens at the stored time and reports back through
        // onTimeSet.
        TimePickerDialog(context, this, time.hour, time.minute, true).show()
    }

    private fun onDateClick(binding: VReminderDateTimePickerBinding) {
        // Lets the parent animate the picker showing or hiding with the expand transition.
        TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)
        dateExpanded = !dateExpanded
        updateDateExpansion(binding)
    }

    private fun updateDateExpansion(binding: VReminderDateTimePickerBinding) {
        if (!dateExpanded) {
            binding.vrdtpDatePicker.hide()
            // Rotation 0 or 180 flips the arrow icon to match the collapsed or expanded state.
            binding.vrdtpDateIsExpandedIcon.rotation = 0.0f
        } else {
            binding.vrdtpDatePicker.visibility = View.VISIBLE
            binding.vrdtpDateIsExpandedIcon.rotation = 180f
        }
    }

    override fun onTimeSet(timePicker: TimePicker?, hour: Int, minute: Int) {
        time = LocalTime.of(hour, minute)
        updateDateTimeTexts(binding)
    }

    override fun onDateChanged(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based, so month 0 becomes January (1).
        date = LocalDate.of(year, month + 1, day)
        updateDateTimeTexts(binding)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedStateHelper.save(this, super.onSaveInstanceState(), state)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Splits the saved state into the superclass part and the DateTimeState, and only the
        // first is passed to super.
        val (parcelable, data) = SavedStateHelper.restore<DateTimeState>(this, state)
        this.state = data
        super.onRestoreInstanceState(parcelable)
        // Reruns setup so the pickers, expansion and texts show the restored state.
        initView()
    }

    /**
     * Starts a delayed transition on the parent before changing visibility, so showing or hiding
     * the time text animates.
     */
    fun updateTimeVisibility(binding: VReminderDateTimePickerBinding) {
        TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)
        if (timeIncluded) {
            binding.vrdtpTimeText.visibility = View.VISIBLE
        } else {
            binding.vrdtpTimeText.hide()
        }
    }

    private fun updateDateTimeTexts(binding: VReminderDateTimePickerBinding) {
        // Both texts are always refreshed, even the time text while time is excluded.
        binding.vrdtpDateValue.text = dateFormatter.format(date)
        binding.vrdtpTimeText.text = timeFormatter.format(time)
    }
}
