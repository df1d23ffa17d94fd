/*
 * Shows a horizontally paged set of week pages, each built from a WeekItem by WeekProgressAdapter,
 * which is handed this view. The pager starts with one placeholder week, so it has a page before
 * any data arrives. Later pages come from precomputed diffs passed to applyWeeks, and only the
 * first of those calls may jump to a chosen week.
 */
package com.miralix.godog.view.walking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import java.time.LocalDate
import unnamed.DefaultDayType
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ModelAdapter
import unnamed.WalkingDay
import unnamed.WeekCalculator
import unnamed.WeekItem
import unnamed.WeeksProgressBinding

class WeeksProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = WeeksProgressBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Page models live here, and the FastAdapter built in init wraps it, so edits made through
     * this adapter reach the pager.
     */
    val adapter = ModelAdapter { week: WeekItem -> WeekProgressAdapter(week, this) }

    /**
     * The first applyWeeks call clears this whether or not it had a week to focus, so a first call
     * with -1 means no later call moves the pager.
     */
    private var isInitial = true

    var bottomSelectedArcAlwaysHidden: Boolean = false
    var onDayClick: ((walkingDay: WalkingDay) -> Unit)? = null

    val indicatorLine get() = binding.indicatorLine

    init {
        val fastAdapter = FastAdapter.with(adapter)
        orientation = VERTICAL
        with(binding.weeksPager) {
            setPageTransformer(tanhPageTransformer)
            this.adapter = fastAdapter
            (children.first { it is RecyclerView } as RecyclerView).setHasFixedSize(true)
        }
        val today = LocalDate.now()
        // Seeds a single week with zero progress and the default type, marking as today only the
        // day equal to today.
        adapter.add(
            WeekItem(WeekCalculator(7).weeks(LocalDate.now()).first().map {
                WalkingDay(
                    date = it,
                    completedPercent = 0.0,
                    type = DefaultDayType.DEFAULT,
                    isToday = today == it
                )
            })
        )
    }

    /**
     * Shows the pages a weeks update worked out ([diff], see WeeksProgressUpdate). Only the first
     * update turns the pager, to the week at [focus] (none when it is -1).
     */
    fun applyWeeks(diff: DiffUtil.DiffResult, focus: Int) {
        FastAdapterDiffUtil.set(adapter, diff)
        if (isInitial && focus >= 0) {
            binding.weeksPager.setCurrentItem(focus, false)
        }
        isInitial = false
    }
}
