/*
 * Edits one step of a walking session, or adds a new step when no step id is passed. onCreate
 * reads the required session id and the optional step id, then observes walkingSessionsSource.
 * Each emission selects the session by id, swaps in the stored step if found, records the
 * session's activityPoints and builds the two baseline state holders from the step. updateViews
 * compares those baselines with the step's current values and turns menuEnabled on or off, and
 * onCreateOptionsMenu reads it after invalidateOptionsMenu. Saving writes the step into the
 * session, saves it for each dog, passes the points difference to addDogsToWalkingSession, then
 * finishes.
 */
package com.miralix.godog.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.iterator
import com.miralix.godog.R
import com.miralix.godog.data.entity.subcollection.WalkingSession
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.AnalyticsTracker
import unnamed.BackPressHandler
import unnamed.BaseActivity
import unnamed.DogDataManager
import unnamed.DurationState
import unnamed.FirestoreRepository
import unnamed.FormatUtils
import unnamed.ResetSuccess
import unnamed.addDogsToWalkingSession
import unnamed.saveSessionForEachDog
import unnamed.StateHolder
import unnamed.WalkingModeClickListener
import unnamed.WalkingModeCheckListener
import unnamed.WalkingTypeState
import unnamed.applyStatusBarColor
import unnamed.colorText
import unnamed.setTextColorRes
import unnamed.stateOf

class EditWalkingModeActivity : BaseActivity(), BackPressHandler {
    lateinit var sessionId: String
    var stepId: String? = null
    lateinit var walkingSession: WalkingSession
    /**
     * A new step with a freshly generated id; it is kept when stepId is null and replaced by the
     * stored step when a matching id is found.
     */
    var walkingStep = WalkingSession.WalkingStep(id = FirestoreRepository.generateId(false))
    private lateinit var pointsTextView: TextView
    private lateinit var durationLayout: ViewGroup
    private lateinit var durationTextView: TextView
    lateinit var walkingTypeRadioGroup: RadioGroup
    private lateinit var deleteStepButton: ViewGroup
    private lateinit var warningTextView: TextView
    /**
     * Snapshot of the session's points taken on each emission; on save,
     * walkingSession.activityPoints minus this value is passed on, e.g. 150 at save against a
     * snapshot of 120 passes 30.
     */
    var activityPoints: Long = 0
    /**
     * The baseline duration and walking type of the step as loaded; updateViews and the save
     * handler compare fresh states against them.
     */
    lateinit var walkingDurationState: StateHolder
    lateinit var radioGroupState: StateHolder
    /**
     * Starts false, so no save item is shown until the step differs from its baseline.
     */
    private var menuEnabled: Boolean = false

    override fun isBackEnabled(): Boolean {
        AnalyticsTracker.trackEvent(AnalyticsEvent.walkingStepsEditingBackPressed) {
            AnalyticsParams.forWalkingStep(it, walkingStep)
        }
        AnalyticsTracker.logEvent(AnalyticsEvent.walkingEditingCancelPressed)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.applyStatusBarColor(getColor(R.color.colorWhite))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_walking_mode)
        setSupportActionBar(findViewById(R.id.toolbar))
        pointsTextView = findViewById(R.id.aewm_points)
        durationLayout = findViewById(R.id.aewm_duration_layout)
        durationTextView = findViewById(R.id.aewm_duration)
        walkingTypeRadioGroup = findViewById(R.id.aewm_walking_type_radio_group)
        deleteStepButton = findViewById(R.id.aewm_delete_layout)
        warningTextView = findViewById(R.id.aewm_warning)
        // Throws NullPointerException when WALKING_SESSION_ID is absent; createIntent always
        // supplies it from a non-null sessionId.
        sessionId = intent.getStringExtra("WALKING_SESSION_ID")!!
        stepId = intent.getStringExtra("STEP_ID")
        supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.ic_arrow_left_violet)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.edit_walking_mode)
        }
        // The cast throws if the emission is not a ResetSuccess, and first throws
        // NoSuchElementException when no session has sessionId.
        DogDataManager.walkingSessionsSource.observe(this) { sessions ->
            walkingSession = ((sessions as ResetSuccess).data as List<*>).filterIsInstance<WalkingSession>().first { w -> w.id == sessionId }
            // If no stored step has the requested id, walkingStep keeps its current value.
            stepId?.let { id ->
                walkingSession.walkingSteps.find { ws -> ws.id == id }?.let { walkingStep = it }
            }
            activityPoints = walkingSession.activityPoints
            // Rebuilt on every emission, so each new emission resets the baseline to the step's
            // values at that moment.
            radioGroupState = stateOf(WalkingTypeState(walkingStep.typeEnum))
            walkingDurationState = stateOf(DurationState(walkingStep.duration))
            updateViews()
        }
        // The duration opens its picker; deleting the step asks first (WalkingModeClickListener).
        durationLayout.setOnClickListener(WalkingModeClickListener(this, 0))
        deleteStepButton.setOnClickListener(WalkingModeClickListener(this, 1))
        walkingTypeRadioGroup.setOnCheckedChangeListener(WalkingModeCheckListener(this))
        // A new step has nothing to delete, so the delete control and its warning are hidden;
        // INVISIBLE keeps their layout space.
        if (stepId == null) {
            deleteStepButton.visibility = View.INVISIBLE
            warningTextView.visibility = View.INVISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // updateViews calls invalidateOptionsMenu whenever it recomputes menuEnabled, so this runs
        // again and adds or removes the save item.
        return if (menuEnabled) {
            menuInflater.inflate(R.menu.edit_walking_mode_menu, menu)
            true
        } else super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.ewmm_save) {
            if (stepId != null) {
                // Each analytics event fires only for a field that differs from its loaded
                // baseline.
                if (walkingDurationState != stateOf(DurationState(walkingStep.duration))) {
                    AnalyticsTracker.logEvent(AnalyticsEvent.walkingStepsEditingDurationUpdated)
                    AnalyticsTracker.logEvent(AnalyticsEvent.walkingEditingDurationUpdated)
                }
                if (radioGroupState != stateOf(WalkingTypeState(walkingStep.typeEnum))) {
                    AnalyticsTracker.logEvent(AnalyticsEvent.walkingStepsEditingModeUpdated)
                }
                val walkingSteps = walkingSession.walkingSteps
                val step = walkingStep
                // The edited step replaces the stored one with the same id; when none is found
                // (index -1), the list is left unchanged.
                val index = walkingSteps.indexOfFirst { ws -> ws.id == walkingStep.id }
                if (index != -1) {
                    walkingSteps[index] = step
                }
                DogDataManager.saveSessionForEachDog(walkingSession) { }
                DogDataManager.addDogsToWalkingSession(
                    walkingSession,
                    walkingSession.sessionDogsIds,
                    walkingSession.activityPoints - activityPoints,
                )
            } else {
                // A new step is appended to the session before saving.
                walkingSession.walkingSteps.add(walkingStep)
                DogDataManager.saveSessionForEachDog(walkingSession) { }
                DogDataManager.addDogsToWalkingSession(
                    walkingSession,
                    walkingSession.sessionDogsIds,
                    walkingSession.activityPoints - activityPoints,
                )
            }
            // finish only schedules closing, so the analytics below still run.
            finish()
            AnalyticsTracker.trackEvent(AnalyticsEvent.walkingStepsEditingSavePressed) {
                AnalyticsParams.forWalkingStep(it, walkingStep)
            }
            AnalyticsTracker.logEvent(AnalyticsEvent.walkingEditingSavePressed)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun updateViews() {
        pointsTextView.text = SpannableStringBuilder(walkingStep.activityPoints.toString()).append(" ")
                .append(colorText(getString(R.string.points), R.color.greyVioletB))
        durationTextView.text = FormatUtils.formatDuration(walkingStep.duration)
        // Every child of the group is cast to RadioButton; the checked one gets 20sp violet text
        // and the others 17sp title-colored text.
        for (view in walkingTypeRadioGroup) {
            val button = view as RadioButton
            if (button.id == walkingTypeRadioGroup.checkedRadioButtonId) {
                button.textSize = 20f
                button.setTextColorRes(R.color.MainViolet5)
            } else {
                button.textSize = 17f
                button.setTextColorRes(R.color.colorTitleText)
            }
        }
        // The save item is shown only once the step differs from its initial state
        if (::radioGroupState.isInitialized && ::walkingDurationState.isInitialized) {
            val stateEquality = radioGroupState == stateOf(WalkingTypeState(walkingStep.typeEnum))
            val durationStateEquality = walkingDurationState == stateOf(DurationState(walkingStep.duration))
            // The save item appears when either field differs; e.g. an unchanged type with a
            // changed duration gives true && false, so menuEnabled becomes true.
            menuEnabled = !(stateEquality && durationStateEquality)
            invalidateOptionsMenu()
        }
    }

    companion object {
        const val ZERO_CODE = 0

        /** Opens the editor for step [stepId] of walk [sessionId]; a null step adds a new one. */
        fun createIntent(context: android.content.Context, sessionId: String, stepId: String?) =
            android.content.Intent(context, EditWalkingModeActivity::class.java)
                .putExtra("WALKING_SESSION_ID", sessionId).putExtra("STEP_ID", stepId)
    }
}
