package com.miralix.godog.activity.walking

import android.os.Bundle
import java.time.ZoneId
import com.miralix.godog.R
import com.miralix.godog.data.entity.subcollection.WalkingSession
import unnamed.ActivityWalkingDetailsBinding
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.BackPressHandler
import unnamed.BaseActivity
import androidx.core.content.ContextCompat
import unnamed.DogDataManager
import unnamed.WalkingDetailsClickAction
import unnamed.FormatUtils
import unnamed.ResetSuccess
import unnamed.SharedUtils
import unnamed.applyStatusBarColor

class WalkingDetailsActivity : BaseActivity(), BackPressHandler {
    lateinit var walkingId: String

    var walkingLoaded = false

    lateinit var bind: ActivityWalkingDetailsBinding

    var session: WalkingSession? = null

    private val defaultAction: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! makes a missing "walkingId" extra fail at startup, so callers must always pass
        // it.
        walkingId = intent.getStringExtra("walkingId")!!

        bind = ActivityWalkingDetailsBinding.inflate(layoutInflater)
        setContentView(bind.root)

        applyStatusBarColor(window, ContextCompat.getColor(this@WalkingDetailsActivity, R.color.colorWhite))

        bind.walkingToolbarView.onGoBackClickAction = WalkingDetailsClickAction(this, 0)
        bind.walkingToolbarView.onEditClickAction = WalkingDetailsClickAction(this, 1)

        // Passing the activity as owner ties the observer to its lifecycle.
        DogDataManager.currentSessionSource.observe(this) { }
        // The shown session is looked up again whenever the dogs' sessions change.
        DogDataManager.walkingSessionsSource.observe(this) { result ->
            val found = ((result as? ResetSuccess)?.data as? Collection<*>)
                ?.filterIsInstance<WalkingSession>()?.firstOrNull { it.id == walkingId } ?: return@observe
            session = found
            bind.walkingToolbarView.walkingName = SharedUtils.sessionTitle(found, this)
            bind.walkingToolbarView.walkingStartTime = FormatUtils.formatTime(this, found.startTimeInJavaTime.atZone(ZoneId.systemDefault()))
            bind.walkingTimes.text = FormatUtils.formatDuration(found.duration)
        }
    }

    override fun handleBackPress(): Boolean {
        // Only logs the back press; the handler then returns true.
        AnalyticsTracker.logEvent(AnalyticsEvent.walkingDetailsBackPressed)
        return true
    }
}
