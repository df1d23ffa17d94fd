/*
 * Shows one recorded walk, identified by the walkingId extra. onCreate inflates the binding,
 * colours the status bar, hands the toolbar's back and edit actions to WalkingDetailsClickAction
 * with codes 0 and 1, and observes two DogDataManager sources with this activity as lifecycle
 * owner, the sessions source through a TaggedObserver. A back press logs an event and returns
 * true.
 */
package com.miralix.godog.activity.walking

import android.os.Bundle
import com.miralix.godog.R
import com.miralix.godog.data.entity.subcollection.WalkingSession
import unnamed.ActivityWalkingDetailsBinding
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.BackPressHandler
import unnamed.BaseActivity
import androidx.core.content.ContextCompat
import unnamed.DogDataManager
import unnamed.TaggedObserver
import unnamed.WalkingDetailsClickAction
import unnamed.applyStatusBarColor

class WalkingDetailsActivity : BaseActivity(), BackPressHandler {
    lateinit var walkingId: String

    var walkingLoaded = false

    lateinit var bind: ActivityWalkingDetailsBinding

    var session: WalkingSession? = null

    private val defaultAction: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra throws here, before any view is created.
        walkingId = intent.getStringExtra("walkingId")!!

        bind = ActivityWalkingDetailsBinding.inflate(layoutInflater)
        setContentView(bind.root)

        applyStatusBarColor(window, ContextCompat.getColor(this@WalkingDetailsActivity, R.color.colorWhite))

        bind.walkingToolbarView.onGoBackClickAction = WalkingDetailsClickAction(this, 0)
        bind.walkingToolbarView.onEditClickAction = WalkingDetailsClickAction(this, 1)

        DogDataManager.currentSessionSource.observe(this) { }
        // The shown session is looked up again whenever the dogs' sessions change; once it is
        // gone (deleted) the screen closes.
        DogDataManager.walkingSessionsSource.observe(this, TaggedObserver(this, 6))
    }

    override fun handleBackPress(): Boolean {
        AnalyticsTracker.logEvent(AnalyticsEvent.walkingDetailsBackPressed)
        return true
    }
}
