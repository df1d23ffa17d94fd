/*
 * Shows a walking activity with a completion icon. The activity type is delegated to the child
 * walkingActivityView, and the status is set only through setActivityStatus.
 */
package com.miralix.godog.view.walking.seleted_walking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.CompletionStatus
import androidx.core.content.ContextCompat
import unnamed.WalkingActivityType

/**
 * Represents the completable status of the walking activity.
 */
class CompletableWalkingActivityView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private var completionStatus: CompletionStatus? = null
        set(value) {
            // Null and an unchanged status are ignored, so the icon keeps the last status shown.
            if (field == value || value == null) return
            field = value

            binding.completionIcon.setImageDrawable(ContextCompat.getDrawable(context, value.drawableRes))
        }

    private val binding = unnamed.CompletableWalkingActivityBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This property has no backing field, so the value lives in the child walkingActivityView.
     */
    var activityType: WalkingActivityType?
        get() = binding.walkingActivityView.activityType
        set(type) {
            binding.walkingActivityView.activityType = type
        }

    fun setActivityStatus(completionStatus: CompletionStatus) {
        this.completionStatus = completionStatus
    }
}
