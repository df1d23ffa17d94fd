/*
 * Shows weekly walking progress as a week view, the selected day's progress info and an advice
 * card, with the state held in a shared WalkingWeeksFlows. Tapping a day writes its date into that
 * object's selected-day holder, which selectedDay reads back. Add-walking, progress-info and
 * advice taps go to nullable callbacks set by the host. A collector for this view is registered
 * through collectWhenAttached during init.
 */
package com.miralix.godog.view.walking.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.time.LocalDate

/**
 * Provides weekly walking progress info.
 */
class WalkingWeeksProfileProgressView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * The callbacks are read at tap time, so they can be assigned after construction. While they
     * are null, taps do nothing.
     */
    var addWalkingOnClick: ((LocalDate) -> Unit)? = null
    var onAdviceClicked: View.OnClickListener? = null
    var onWalkingDayProgressViewClick: View.OnClickListener? = null

    @JvmField
    val binding = unnamed.WalkingWeeksProfileProgressBinding.inflate(LayoutInflater.from(context), this)

    val flows = unnamed.WalkingWeeksFlows()

    init {
        binding.apply {
            unnamed.ViewUtils.gone(weekProgressView.indicatorLine)
            weekProgressView.bottomSelectedArcAlwaysHidden = true

            weekProgressView.onDayClick = { day ->
                flows.selectedDay.value.value = day.date
            }
            // Passes on only the date of the WalkingDay taken from the info view's tag.
            dayProgressInfoView.setAddWalkingClickListener { day ->
                addWalkingOnClick?.invoke(day.date)
            }

            dayProgressInfoView.setOnClickListener { onWalkingDayProgressViewClick?.onClick(dayProgressInfoView) }
            adviceView.setOnClickListener { onAdviceClicked?.onClick(adviceView) }

            unnamed.ViewUtils.collectWhenAttached(
                this@WalkingWeeksProfileProgressView,
                unnamed.WalkingWeeksLifecycleCollector(
                    this@WalkingWeeksProfileProgressView,
                    null,
                )
            )
        }
    }

    val progressIndicatorView: View
        get() = binding.dayProgressInfoView

    val dayWithDailyPoints: kotlinx.coroutines.flow.Flow<Pair<unnamed.WalkingDay, Long>>
        get() = flows.dayWithDailyPoints.value
    val weeksFlow: kotlinx.coroutines.flow.Flow<List<unnamed.WeekItem>>
        get() = flows.weeksFlow.value
    val selectedDay: LocalDate
        get() = flows.selectedDay.value.value

}
