/*
 * Holds a walk's date: a clickable row shows it as a today label or a long formatted date, and
 * tapping the row toggles an inline DatePicker with an animated layout change. The date and the
 * expanded flag live in one DateSelectionState, which is what gets saved and restored. For that
 * reason bindViews runs both at construction and after a restore, pushing that state into the
 * picker, its visibility and the text. Date changes from the picker and from setNewBeggingTime
 * both go through setNewDate, which notifies onLocalDateChange.
 */
package com.miralix.godog.view.walking.edit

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
import com.miralix.godog.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.DateSelectionState
import androidx.transition.AutoTransition
import unnamed.DateTimePickerBinding
import unnamed.SavedStateHelper
import androidx.transition.TransitionManager
import unnamed.AppUtils
import unnamed.hide
import unnamed.SharedUtils.Companion.toInstant

class DateTimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), TimePickerDialog.OnTimeSetListener,
    DatePicker.OnDateChangedListener {
    /**
     * Gives the full weekday name, a two-digit day, an abbreviated month and a four-digit year,
     * with the locale fixed when the view is built.
     */
    private val dateFormatter =
        DateTimeFormatter.ofPattern("EEEE, dd MMM, yyyy", AppUtils.currentLocale())

    private val binding = DateTimePickerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Drives the expand and collapse animation; ordering 0 makes its fades and moves run together
     * rather than one after another.
     */
    private val bottomSheet = AutoTransition()

    private var state = DateSelectionState(false, LocalDate.now())

    /**
     * Backed by state, so a restored state also brings back the date.
     */
    private var date: LocalDate
        get() = state.date
        set(value) {
            state.date = value
        }

    var onLocalDateChange: ((date: LocalDate) -> Unit)? = null

    /**
     * True only while setNewBeggingTime pushes a date into the picker, so the resulting
     * onDateChanged callback is ignored instead of logging an analytics event and notifying the
     * listener a second time.
     */
    private var isUpdatingPicker = false

    private fun setNewDate(date: LocalDate) {
        this.date = date
        onLocalDateChange?.invoke(this.date)
        updateDateText(binding)
    }

    init {
        bottomSheet.setOrdering(0)
        bindViews()
    }

    private fun setDateExpanded(shouldExpand: Boolean) {
        state.isDateExpanded = shouldExpand
    }

    override fun onDateChanged(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        if (isUpdatingPicker) return
        AnalyticsTracker.logEvent(AnalyticsEvent.activeWalkingDatePressed)
        // DatePicker months run 0 to 11 while LocalDate months run 1 to 12, so month 0 becomes
        // January.
        val newDate = LocalDate.of(year, month + 1, dayOfMonth)
        setNewDate(newDate)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val (superState, viewState) = SavedStateHelper.restore<DateSelectionState>(this, state)
        // The state must be replaced before bindViews runs, because the picker, visibility and
        // text are rebuilt from it.
        this.state = viewState
        super.onRestoreInstanceState(superState)
        bindViews()
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedStateHelper.save(this, super.onSaveInstanceState(), state)
    }

    /**
     * The chosen hour and minute are not kept; only the date text is redrawn.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        updateDateText(binding)
    }

    private fun bindViews() {
        binding.vrdtpDateClick.setOnClickListener {
            AnalyticsTracker.logEvent(AnalyticsEvent.activeWalkingCalendarPressed)
            // Animates the parent's layout change, so the view must sit in a ViewGroup parent when
            // clicked or the cast throws.
            TransitionManager.beginDelayedTransition(parent as ViewGroup, bottomSheet)
            setDateExpanded(!state.isDateExpanded)
            updateDatePickerVisibility(binding)
        }

        with(binding.vrdtpDatePicker) {
            init(
                date.year, date.monthValue - 1, date.dayOfMonth,
                this@DateTimePickerView
            )
            // Dates after today cannot be picked.
            maxDate = LocalDate.now().toInstant().toEpochMilli()

            // If the resources locale differs from AppUtils.currentLocale(), a copy with that locale is
            // dispatched, so the picker's month and day names follow the app locale. The shared
            // configuration is left unchanged.
            val unbundledConfiguration = this@DateTimePickerView.context.resources.configuration
            val locale = AppUtils.currentLocale()
            val currentConfiguration = if (unbundledConfiguration.locales[0] != locale)
                Configuration(unbundledConfiguration)
                    .apply { setLocale(locale) } else
                unbundledConfiguration
            dispatchConfigurationChanged(currentConfiguration)
        }

        updateDatePickerVisibility(binding)
        updateDateText(binding)
    }

    private fun updateDatePickerVisibility(binding: DateTimePickerBinding) {
        if (state.isDateExpanded) {
            binding.vrdtpDatePicker.visibility = View.VISIBLE
            binding.vrdtpDateIsExpandedIcon.rotation = 180f
        } else {
            binding.vrdtpDatePicker.hide()
            binding.vrdtpDateIsExpandedIcon.rotation = 0f
        }
    }

    fun setNewBeggingTime(newDate: LocalDate) {
        setNewDate(newDate)
        isUpdatingPicker = true
        binding.vrdtpDatePicker.updateDate(date.year, date.monthValue -1, date.dayOfMonth)
        isUpdatingPicker = false
    }

    private fun updateDateText(binding: DateTimePickerBinding) {
        // Uses the today label only when the date equals the current day at the moment of this
        // call.
        binding.vrdtpDateValue.text =
            if (date == LocalDate.now()) context.getText(R.string.today) else dateFormatter.format(
                date
            )
    }
}
