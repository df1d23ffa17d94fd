/*
 * Pairs two completable activity rows and fixes one as Poo and the other as Pee at construction.
 */
package com.miralix.godog.view.walking.seleted_walking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Combine ${CompletableWalkingActivityView} pee and poo statuses in one.
 */
class CompletableWalkingPeeAndPooView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Public so callers can reach pooView and peeView to update each row.
     */
    val binding = unnamed.CompletableWalkingPeeAndPooBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.apply {
            pooView.activityType = unnamed.WalkingActivityType.Poo
            peeView.activityType = unnamed.WalkingActivityType.Pee
        }
    }
}
