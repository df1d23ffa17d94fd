package com.miralix.godog.view.walking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.ModelAbstractItem
import com.miralix.godog.R
import unnamed.ViewWeekProgressItemBinding
import unnamed.WeekItem

/**
 * Page of WeeksProgressView showing one week: each day view gets its day, the view's selector
 * setting and a click that reports the day.
 */
class WeekProgressAdapter(week: WeekItem, private val weeksView: WeeksProgressView) :
    ModelAbstractItem<WeekItem, WeekProgressAdapter.Holder>(week) {
    class Holder(val binding: ViewWeekProgressItemBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        // A page stands for its week, so an update diffs pages by their first day.
        identifier = week.days.firstOrNull()?.date?.toEpochDay() ?: -1L
    }

    /** Pages are equal when they show the same days, so an update redraws only changed weeks. */
    override fun equals(other: Any?): Boolean = other is WeekProgressAdapter && other.model == model

    override fun hashCode(): Int = model.hashCode()

    override val type: Int get() = R.id.vwpi_root

    override val layoutRes: Int get() = R.layout.view_week_progress_item

    override fun getViewHolder(v: View) = Holder(ViewWeekProgressItemBinding.bind(v))

    override fun bindView(holder: Holder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        with(holder.binding) {
            listOf(firstDay, secondDay, thirdDay, fourthDay, fifthDay, sixthDay, seventhDay)
        }.forEachIndexed { index, dayView ->
            val day = model.days.getOrNull(index)
            dayView.setBottomSelectedArcAlwaysHidden(weeksView.bottomSelectedArcAlwaysHidden)
            dayView.day = day
            dayView.setOnClickListener { day?.let { weeksView.onDayClick?.invoke(it) } }
        }
    }
}
