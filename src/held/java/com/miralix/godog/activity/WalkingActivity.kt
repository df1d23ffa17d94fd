/*
 * Runs the active-walk screen. If no walk service is running it starts one, and while the screen
 * is visible it binds to that service and copies the service's elapsed time, rep count and running
 * flag into the views. onServiceConnected installs three listeners that write service state into
 * fields and call updateViews. onStop clears those listeners and unbinds, so the service keeps no
 * callbacks into a stopped screen. A mode button changes stepType locally and, while bound, closes
 * the session's last step and appends a new one of the chosen type. Finishing goes through a
 * confirm dialog that stops the service.
 */
package com.miralix.godog.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.miralix.godog.R
import com.miralix.godog.data.entity.subcollection.WalkingSession
import com.miralix.godog.services.WalkingService
import java.time.Instant
import unnamed.Analytics
import unnamed.AnalyticsEvents
import unnamed.BaseActivity
import unnamed.ConfirmDialog
import unnamed.EventKeys
import unnamed.Repository
import unnamed.TimeFormatter
import unnamed.TimeUtils

/**
 * The activity is its own ServiceConnection and mode-click listener, so `this` is what gets passed
 * to bindService and to the three mode buttons.
 */
class WalkingActivity : BaseActivity(), ServiceConnection, View.OnClickListener {

    /**
     * Set from bindService's result in onStart and again in onServiceConnected. onStop checks it
     * so that unbindService only runs after a successful bind.
     */
    private var serviceBound = false
    private var walkingService: WalkingService? = null
    /**
     * This is null when the launching intent has no dog id array. In that case onCreate continues
     * only if a walk service is already running.
     */
    private var dogIds: List<String>? = null
    private var elapsedTime = 0L
    private var repCount = 0L
    private lateinit var serviceIntent: Intent

    private lateinit var toolbarContainer: ViewGroup
    private lateinit var timeTextView: TextView
    private lateinit var repsTextView: TextView
    private lateinit var modeWalkingButton: AppCompatImageButton
    private lateinit var modeRunningButton: AppCompatImageButton
    private lateinit var modeCyclingButton: AppCompatImageButton
    private lateinit var modeWalkingTextView: TextView
    private lateinit var modeRunningTextView: TextView
    private lateinit var modeCyclingTextView: TextView
    private lateinit var perHourTextView: TextView
    private lateinit var finishButton: View
    private lateinit var pauseResumeButton: AppCompatImageButton

    /**
     * Starts at 60. updateModeViews replaces it with the rate for the current stepType.
     */
    private var pointsPerHour = (60 * 1.0).toLong()
    private var stepType = WalkingSession.WalkingStep.Type.WALKING
    /**
     * Decides which icon the pause/resume button shows and which branch its click takes. Each
     * service listener overwrites it with the service's own state.
     */
    private var timerRunning = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_walking)

        setSupportActionBar(findViewById(R.id.toolbar))
        window.statusBarColor = ContextCompat.getColor(this, R.color.bgVioletF)
        dogIds = intent.getStringArrayExtra("KEY_DOG_IDS")?.toList()
        // Without dog ids the screen can only attach to an already running walk
        if (dogIds == null && !WalkingService.isServiceRunning) {
            // The return that follows keeps the rest of onCreate from setting up views and the
            // service intent for an activity that is finishing.
            startIntent(Intent(this, MainActivity::class.java))
            finish()
            return
        }

        // This must be set before onStart, which binds with it. dogIds may be null here when
        // attaching to a walk that is already running.
        serviceIntent = WalkingService.newIntent(this, dogIds)

        toolbarContainer = findViewById(R.id.include2)
        timeTextView = findViewById(R.id.aw_time)
        repsTextView = findViewById(R.id.aw_reps)
        modeWalkingButton = findViewById(R.id.aw_mode_walking)
        modeRunningButton = findViewById(R.id.aw_mode_running)
        modeCyclingButton = findViewById(R.id.aw_mode_cycling)
        modeWalkingTextView = findViewById(R.id.aw_mode_walking_title)
        modeRunningTextView = findViewById(R.id.aw_mode_running_title)
        modeCyclingTextView = findViewById(R.id.aw_mode_cycling_title)
        perHourTextView = findViewById(R.id.aw_per_hour)
        finishButton = findViewById(R.id.aw_finish_button)
        pauseResumeButton = findViewById(R.id.aw_pause_resume_button)

        toolbarContainer.background = findViewById<View>(R.id.arcView).background

        modeWalkingButton.setOnClickListener(this)
        modeRunningButton.setOnClickListener(this)
        modeCyclingButton.setOnClickListener(this)

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_left_violet)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.walking)
        }
        // The dialog message falls back to the generic walk string when there is no bound service
        // or the session has no name. Confirming logs the elapsed time and stops the service,
        // while cancelling only logs.
        finishButton.setOnClickListener {
            ConfirmDialog(
                this,
                getString(R.string.are_you_sure),
                getString(
                    R.string.please_confirm_walking_finish,
                    walkingService?.currentSession?.name ?: getString(R.string.walk),
                ),
                getString(R.string.finish_walking),
                getString(R.string.continue_walking),
                {
                    Analytics.logEvent(AnalyticsEvents.activeWalkingFinishPressed) {
                        put(EventKeys.elapsedTime, elapsedTime)
                    }
                    walkingService?.stopSelf()
                },
                {
                    Analytics.logEvent(AnalyticsEvents.activeWalkingFinishPressed) {}
                },
            ).show()
        }
        // When the timer is running, this calls the service's pause listener with false and pauses
        // its timer. If connected, that listener is this screen's, so the icon flips at once.
        // Nothing happens to the timer while unbound.
        pauseResumeButton.setOnClickListener {
            if (timerRunning) {
                walkingService?.apply {
                    if (WalkingService.isServiceRunning) {
                        onPauseListener?.invoke(false)
                        timer.pause()
                    }
                }
                Analytics.logEvent(AnalyticsEvents.activeWalkingPausePressed)
            } else {
                walkingService?.resume()
                Analytics.logEvent(AnalyticsEvents.activeWalkingResumePressed)
            }
        }
        serviceIntent = WalkingService.newIntent(this, dogIds)
        // The service is started only when none runs, so reopening the screen joins the current
        // walk instead of starting another. onStart binds with flag 0, which does not create the
        // service itself.
        if (!WalkingService.isServiceRunning) {
            startService(serviceIntent)
        }
        updateViews()
        Analytics.logEvent(AnalyticsEvents.activeWalkingScreenShown)
    }

    /**
     * Redraws the screen from the cached fields. Every service listener calls this after updating
     * those fields.
     */
    private fun updateViews() {
        timeTextView.text = TimeFormatter.format(elapsedTime)
        repsTextView.text = repCount.toString()
        pauseResumeButton.setImageResource(
            if (timerRunning) R.drawable.walking_pause else R.drawable.walking_resume
        )
        updateModeViews()
    }

    /**
     * All three labels are reset to grey before one is highlighted, so exactly one mode appears
     * selected.
     */
    private fun updateModeViews() {
        val grey = ContextCompat.getColor(this, R.color.greyVioletB)
        val orange = ContextCompat.getColor(this, R.color.lightOrange)
        modeWalkingTextView.setTextColor(grey)
        modeRunningTextView.setTextColor(grey)
        modeCyclingTextView.setTextColor(grey)
        when (stepType) {
            WalkingSession.WalkingStep.Type.WALKING ->
                modeWalkingTextView.setTextColor(orange)
            WalkingSession.WalkingStep.Type.RUNNING ->
                modeRunningTextView.setTextColor(orange)
            WalkingSession.WalkingStep.Type.CYCLING ->
                modeCyclingTextView.setTextColor(orange)
        }
        // Example: if perHourRate returns 1.5, this gives (60 * 1.5).toLong() = 90, and the label
        // shows "+90".
        pointsPerHour =
            (60 * WalkingService.perHourRate(stepType)).toLong()
        perHourTextView.text = "+$pointsPerHour"
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Analytics.logEvent(AnalyticsEvents.activeWalkingBackPressed)
    }

    /**
     * Only the three mode buttons use this listener, so the else branch is reached only by another
     * view registered with it.
     */
    override fun onClick(view: View) {
        val newStepType = when (view.id) {
            R.id.aw_mode_walking -> WalkingSession.WalkingStep.Type.WALKING
            R.id.aw_mode_running -> WalkingSession.WalkingStep.Type.RUNNING
            R.id.aw_mode_cycling -> WalkingSession.WalkingStep.Type.CYCLING
            else -> throw IllegalArgumentException("Add new mode support")
        }
        // The local mode and its highlight change even when unbound. In that case the session gets
        // no new step.
        stepType = newStepType
        updateModeViews()
        walkingService?.apply {
            val session = currentSession
            // last() throws if the session has no steps, so the session must already hold at least
            // one.
            val lastModeStep = session.walkingSteps.last()
            // Close the current step and start a new one in the selected mode
            if (lastModeStep.typeEnum != newStepType) {
                // The finished step's duration comes from the service timer in seconds, and its
                // end time is epoch seconds. Both are recorded before the new step begins.
                stepElapsed = timer.duration.seconds
                lastModeStep.endTime = Instant.now().epochSecond
                val newStep = WalkingSession.WalkingStep(startTime = TimeUtils.now(false))
                newStep.typeEnum = newStepType
                session.walkingSteps.add(newStep)
                // The save callback is empty, so the save result is ignored here.
                Repository.getInstance().save(session) {}
            }
        }
        Analytics.logEvent(AnalyticsEvents.activeWalkingModeChanged) {
            put(EventKeys.walkingMode, newStepType.code)
        }
    }

    /**
     * After installing the listeners, this copies the service's current state, so the screen is
     * correct before the next tick arrives.
     */
    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        serviceBound = true
        walkingService = (iBinder as WalkingService.Binder).service
        walkingService?.apply {
            onElapsedListener = { newTime: Long, reps: Long, running: Boolean ->
                elapsedTime = newTime
                repCount = reps
                timerRunning = running
                updateViews()
            }
            onRepListener = { reps: Long ->
                repCount = reps

                updateViews()
            }
            onPauseListener = { running: Boolean ->
                timerRunning = running
                updateViews()
            }
            // Taking the mode from the session's last step keeps the highlighted button in line
            // with the session after reattaching.
            stepType = currentSession.walkingSteps.last().typeEnum
            elapsedTime = elapsed
            repCount = reps
            timerRunning = timer.running
        }
        updateViews()
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
    }

    /**
     * When this is the only activity in its task, the main screen is opened first so that
     * finishing does not leave the task empty.
     */
    override fun onBindingDied(name: ComponentName) {
        if (isTaskRoot) {
            startIntent(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    override fun onStart() {
        super.onStart()
        if (!serviceBound) {
            // With flags 0, bindService returns false if the service cannot be bound, and
            // serviceBound then stays false.
            serviceBound = bindService(serviceIntent, this, 0)
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing the listeners stops the service from calling updateViews on a stopped activity
        // or holding references to it.
        walkingService?.apply {
            onElapsedListener = null
            onRepListener = null
            onPauseListener = null
        }
        if (serviceBound) {
            unbindService(this)
        }
        // Resetting the flag lets the next onStart bind again.
        serviceBound = false
    }
}
