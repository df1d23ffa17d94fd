package com.miralix.godog.activity.walking

import android.os.Bundle
import com.miralix.godog.R
import com.miralix.godog.data.entity.subcollection.WalkingSession
import unnamed.ActivityWalkingDetailsBinding
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.BackPressHandler
import unnamed.BaseActivity
import unnamed.ContextCompatHelper
import unnamed.DogDataManager
import unnamed.applyStatusBarColor

class WalkingDetailsActivity : BaseActivity(), BackPressHandler {
    private lateinit var walkingId: String

    private var walkingLoaded = false

    lateinit var bind: ActivityWalkingDetailsBinding

    private var session: WalkingSession? = null

    private val defaultAction: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! makes a missing "walkingId" extra fail at startup, so callers must always pass
        // it.
        walkingId = intent.getStringExtra("walkingId")!!

        bind = ActivityWalkingDetailsBinding.inflate(layoutInflater)
        setContentView(bind.root)

        applyStatusBarColor(window, ContextCompatHelper.getColor(this@WalkingDetailsActivity, R.color.colorWhite))

        bind.walkingToolbarView.setOnGoBackClickAction { onBackPressed() }
        bind.walkingToolbarView.setOnEditClickAction { }

        // Passing the activity as owner ties the observer to its lifecycle.
        DogDataManager.currentSessionSource.observe(this) { }
    }

    override fun handleBackPress(): Boolean {
        // Only logs the back press; the handler then returns true.
        AnalyticsTracker.logEvent(AnalyticsEvent.walkingDetailsBackPressed)
        return true
    }
}
