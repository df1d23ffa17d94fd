/*
 * Collects a new or edited reminder through a sequence of steps in a pager, with a ReminderForm
 * holding the state they share. onCreate reads the ReminderInput arguments for the entry point and
 * starts loading the dogs. onBindingCreated wires the back button, fills the form from an existing
 * reminder and shows the action button only once a reminder type is known. It then attaches the
 * step adapter and page listener. Analytics events carry the form's type key and the entry point.
 */
package com.miralix.godog.activity

import android.os.Bundle
import kotlinx.coroutines.launch
import unnamed.ReminderType
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.miralix.godog.R
import unnamed.ActivityCreateReminderBinding
import unnamed.ActivityResultHandler
import unnamed.Analytics
import unnamed.AnalyticsEvent
import androidx.core.content.ContextCompat
import unnamed.EntryPoint
import unnamed.ReminderEventListener
import unnamed.ReminderForm
import unnamed.ReminderFormListener
import unnamed.ReminderInput
import unnamed.ReminderPageChangeListener
import unnamed.ReminderStepListener
import unnamed.StepsPagerAdapter
import unnamed.ViewBindingActivity
import unnamed.applyStatusBarColor
import unnamed.getArgs
import unnamed.key
import unnamed.params
import unnamed.hide
import unnamed.hideKeyboard
import unnamed.registerResultLauncher

class CreateReminderActivity :
    ViewBindingActivity<ActivityCreateReminderBinding>(ActivityCreateReminderBinding::class),
    ReminderStepListener, ReminderFormListener, ReminderEventListener,
    ActivityResultHandler {

    companion object {
        const val NO_INDEX = 0
    }

    lateinit var entryPoint: EntryPoint

    val resultLauncher = registerResultLauncher(this) { }
    val reminderForm = ReminderForm(this)

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            (currentFocus as? EditText)?.let {
                it.clearFocus()
                it.hideKeyboard()
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        entryPoint = EntryPoint.fromScreenName((getArgs(this) as ReminderInput).screenName)
        window.applyStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite))
        launch { reminderForm.loadDogs() }
    }

    override suspend fun onBindingCreated(root: ActivityCreateReminderBinding, savedInstanceState: Bundle?) {
        root.ardBack.setOnClickListener {
            onBackPressed()
            // Tracks after the back action; entryPoint was set in onCreate.
            trackEvent(AnalyticsEvent.addReminderScreenCancelled)
        }

        val input = getArgs(this) as ReminderInput
        val reminder = input.reminder
        // An existing reminder presets the form; with none, dogId is null and nothing else is
        // filled.
        reminderForm.dogId = reminder?.dogId
        reminder?.let {
            reminderForm.labeledBy(it)
        }

        // Without a type the button stays hidden; picking one goes through onReminderTypeSelected,
        // which jumps straight to step 1.
        if (!reminderForm.hasReminderType) {
            binding.createActionButton.hide()
        } else {
            binding.createActionButton.visibility = View.VISIBLE
            binding.createActionButton.setOnClickListener {
                // Advances exactly one step per tap.
                binding.stepsContainer.currentItem = binding.stepsContainer.currentItem + 1
            }
        }

        binding.actionButtonTextView.text = getString(R.string.continue_text)
        val stepsContainer = root.stepsContainer
        stepsContainer.adapter = StepsPagerAdapter(this, this, supportFragmentManager)
        // Keeps every step alive so input on earlier steps is kept while paging.
        stepsContainer.offscreenPageLimit = stepsContainer.adapter!!.count - 1
        stepsContainer.addOnPageChangeListener(ReminderPageChangeListener(0, this, input))
    }

    /**
     * The type step's pick: stored in the form, then the date step shows; the step listener
     * (PageChangeHandler) sets the action button of each step, the last one saving.
     */
    fun onReminderTypeSelected(type: ReminderType) {
        reminderForm.reminderType = type
        binding.stepsContainer.currentItem = 1
    }

    fun trackEvent(event: AnalyticsEvent) {
        Analytics.instance.trackEvent(event) {
            params("type" to reminderForm.type.key, "entry_point" to entryPoint)
        }
    }
}
