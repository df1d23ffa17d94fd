/*
 * Runs the live walk screen on top of WalkingService. onCreate either sends the user to
 * MainActivity or builds the service intent, wires the toolbar, buttons and pee/poo toggles, and
 * starts the service if needed. onStart binds without auto-create. onServiceConnected copies the
 * session state into the UI and installs callbacks that keep elapsedSeconds, running and
 * currentStepType current. onStop removes those callbacks and unbinds. Every change ends in
 * updateUI, which redraws from those three fields.
 */
package com.miralix.godog.activity.walking

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.miralix.godog.R
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.data.entity.subcollection.WalkingSession
import com.miralix.godog.services.getCurrentSession
import com.miralix.godog.view.walking.seleted_walking.setOnGoBackClickAction
import com.miralix.godog.view.walking.seleted_walking.setOnPeeStatusCheckedChangeAction
import com.miralix.godog.view.walking.seleted_walking.setOnPooStatusCheckedChangeAction
import com.miralix.godog.view.walking.seleted_walking.setWalkingName
import com.miralix.godog.services.WalkingService
import java.time.LocalDateTime
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.BackPressHandler
import unnamed.BaseActivity
import unnamed.FormatUtils
import unnamed.WalkingActivityBinding
import unnamed.WalkingBinder
import unnamed.WalkingClickListener2
import unnamed.applyStatusBarColor
import unnamed.formatDuration
import unnamed.launch
import unnamed.Coroutines
import unnamed.CommonUtils
import unnamed.delayThenRequestPermission
import unnamed.registerResultLauncher
import unnamed.resolveStepType

class WalkingActivity : BaseActivity(), ServiceConnection, BackPressHandler {

    lateinit var bind: WalkingActivityBinding

    private val resultLauncher = registerResultLauncher(this) { }

    /** Asks for the notification permission that the walk's ongoing notification needs. */
    val permissionLauncher = CommonUtils.registerActivityResult(this) { }

    private var elapsedSeconds: Long = 0
    private var currentStepType: WalkingSession.WalkingStep.Type = WalkingSession.WalkingStep.Type.WALKING
    /**
     * Starts true, so the pause icon shows until the service reports its timer state.
     */
    var running: Boolean = true
    /**
     * Null until onServiceConnected, and every call goes through ?., so toggles used before
     * binding do nothing.
     */
    var walkingService: WalkingService? = null
    private var serviceBound = false
    private var dogIds: List<String>? = null
    private lateinit var serviceIntent: Intent
    lateinit var parentWidgetTypeId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = WalkingActivityBinding.inflate(layoutInflater)
        setContentView(bind.root)

        applyStatusBarColor(window, ContextCompat.getColor(this@WalkingActivity, R.color.colorWhite))

        dogIds = intent.getStringArrayExtra("KEY_DOG_IDS")?.toList()
        // A missing extra gives the text "null" here, not a null reference, because toString is
        // called on a nullable String.
        parentWidgetTypeId = (intent.getStringExtra("PARENT_WIDGET_TYPE_ID") as String?).toString()
        // The condition reduces to dogIds == null && !WalkingService.isRunning. With no dog ids
        // and no running walk, the user goes to MainActivity. With no ids but a running service,
        // the screen reattaches to that walk.
        if (dogIds == null && (dogIds != null || !WalkingService.isRunning)) {
            launch(Intent(this, MainActivity::class.java), true)
            // Finishing inside onCreate means onStart is not called, so its use of serviceIntent,
            // which only the other branch sets, is never reached.
            finish()
        } else {
            serviceIntent = Intent(this, WalkingService::class.java).apply {
                dogIds?.let {
                    putExtra("KEY_DOG_IDS", ArrayList(it))
                }
            }

            with(bind) {
                toolbar.setOnGoBackClickAction {
                    onBackPressed()
                }
                // The service is normally not bound yet here, so the name usually falls back to
                // the formatted current time until onServiceConnected sets the session's name.
                toolbar.setWalkingName(
                    walkingService?.getCurrentSession()?.name
                        ?: FormatUtils.formatTime(this@WalkingActivity, LocalDateTime.now())
                )

                finishButton.setOnClickListener(WalkingClickListener2(this@WalkingActivity, 0))

                pauseResumeButton.setOnClickListener(WalkingClickListener2(this@WalkingActivity, 1))

                selectableWalkingPeeAndPooView.setOnPeeStatusCheckedChangeAction {
                    walkingService?.setPeeStatus(it)
                }

                selectableWalkingPeeAndPooView.setOnPooStatusCheckedChangeAction {
                    walkingService?.setPooStatus(it)
                }
            }


            if (!WalkingService.isRunning) {
                startService(serviceIntent)
            }

            updateUI()
            Coroutines.launch(this, delayThenRequestPermission(this))
            AnalyticsTracker.logEvent(AnalyticsEvent.activeWalkingScreenShown)
        }
    }

    override fun onStart() {
        super.onStart()
        if (!serviceBound) {
            // Flag 0 means binding does not create the service; the connection arrives once the
            // service started from onCreate exists.
            serviceBound = bindService(serviceIntent, this, 0)
        }
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        serviceBound = true
        val binder = service as WalkingBinder
        walkingService = binder.walkingService

        // Sync UI with service state
        walkingService?.let {
            bind.selectableWalkingPeeAndPooView.setPeeStatus(it.getCurrentSession()?.pee)
            bind.selectableWalkingPeeAndPooView.setPooStatus(it.getCurrentSession()?.poo)
            it.getCurrentSession()?.name?.let { name -> bind.toolbar.setWalkingName(name) }

            it.onUnbindListener = {
                launch(Intent(this, MainActivity::class.java), true)
                finish()
            }

            // Each tick updates the walk's steps, then reports here: the screen reads the current
            // step and the time from the service.
            it.onStatusListener = { _ ->
                it.getCurrentSession()?.walkingSteps?.lastOrNull()?.typeEnum?.let { type -> currentStepType = type }
                elapsedSeconds = it.duration
                updateUI()
            }

            // The timer reports whether it runs (resumed or paused).
            it.onTickListener = { isRunning ->
                elapsedSeconds = it.duration
                running = isRunning
                updateUI()
            }

            it.getCurrentSession()?.walkingSteps?.lastOrNull()?.typeEnum?.let {
                currentStepType = it
            }

            elapsedSeconds = it.duration
            running = it.timer.started
        }
        updateUI()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }

    override fun onBindingDied(name: ComponentName?) {
        // MainActivity is launched only when this screen is the last in its task, so finishing
        // does not leave the task empty.
        if (isTaskRoot) {
            launch(Intent(this, MainActivity::class.java), true)
        }
        finish()
    }

    override fun onStop() {
        super.onStop()
        // The listeners are cleared first so the service stops calling updateUI on a stopped
        // screen, and then the connection is released. Resetting serviceBound lets the next
        // onStart bind again.
        walkingService?.apply {
            onStatusListener = null
            onTickListener = null
        }
        if (serviceBound) {
            unbindService(this)
        }
        serviceBound = false
    }

    private fun updateUI() {
        bind.timeView.text = elapsedSeconds.formatDuration()
        bind.pauseResumeButton.setImageResource(
            if (running) R.drawable.walking_pause else R.drawable.walking_resume
        )
        resolveStepType(currentStepType)
    }

    override fun handleBackPress(): Boolean {
        return true
    }

    /**
     * The keys match those read in onCreate. The dog ids go as a String array, are read back with
     * getStringArrayExtra and are forwarded to the service as an ArrayList.
     */
    companion object {
        /** Starts a live walk of [dogIds]; [parentWidgetType] names the widget it was opened from. */
        fun createIntent(context: Context, dogIds: List<String>, parentWidgetType: String): Intent =
            Intent(context, WalkingActivity::class.java)
                .putExtra("KEY_DOG_IDS", dogIds.toTypedArray())
                .putExtra("PARENT_WIDGET_TYPE_ID", parentWidgetType)
    }
}
