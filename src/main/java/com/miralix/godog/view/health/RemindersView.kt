/*
 * Shows a vertical list of reminder rows with an add button and a "see all" link, and forwards
 * taps to the callback properties. showReminders replaces the rows and updates the link from a
 * separate count. updateRemindersCount also updates that count from outside the class. Taps on
 * HealthReminderItem rows go to moveToRemindersOnClick; other rows get no callback.
 */
package com.miralix.godog.view.health

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.miralix.godog.R
import unnamed.HealthReminderItem
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import unnamed.RemindersViewBinding
import com.mikepenz.fastadapter.diff.DiffCallback
import unnamed.attachAdapter
import unnamed.gone

class RemindersView : ConstraintLayout {
    internal val remindersItems: ItemAdapter<GenericItem>
    internal val binding: RemindersViewBinding
    var moveToHistoryOnClick: (() -> Unit)? = null
    var moveToAllRemindersOnClick: (() -> Unit)? = null
    var addButtonOnClick: (() -> Unit)? = null
    var moveToRemindersOnClick: ((HealthReminderItem) -> Unit)? = null

    /**
     * This is the last count applied to the link. Because it starts at 0, a first count of 0
     * changes nothing and leaves the link as the layout declares it.
     */
    private var remindersCount = 0
    private val remindersHelper: DiffCallback<GenericItem>

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        remindersItems = ItemAdapter()
        val remindersAdapter = remindersItems.attachAdapter()
        binding = RemindersViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.remindersList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.remindersList.adapter = remindersAdapter

        // Returning true marks every tap as handled, even on rows that are not reminders.
        remindersAdapter.onClickListener = { _, _, item, _ ->
            (item as? HealthReminderItem)?.let { moveToRemindersOnClick?.invoke(it) }
            true
        }

        binding.addReminderButton.setOnClickListener {
            addButtonOnClick?.invoke()
        }

        binding.seeAllView.setOnClickListener {
            moveToAllRemindersOnClick?.invoke()
        }
        remindersHelper = ClickableItemDiff
    }

    private fun setRemindersCount(count: Int) {
        // For example, a count of 3 shows the link with see_all formatted with "3". A later call
        // with 3 returns early, and 0 or below hides the link.
        if (count == remindersCount) return
        if (count < 1) {
            binding.seeAllView.gone()
        } else {
            binding.seeAllView.isVisible = true
            binding.seeAllView.text = context.getString(R.string.see_all, count.toString())
        }
        remindersCount = count
    }

    /** Shows the tab's rows (spacers and reminders) and the "see all" link for [count] reminders. */
    fun showReminders(items: List<*>, count: Int) {
        // Entries that are not GenericItem are dropped, and the list is made visible on each call,
        // even when the result is empty.
        remindersItems.set(items.filterIsInstance<GenericItem>())
        binding.remindersList.isVisible = true
        setRemindersCount(count)
    }

    companion object {
        @JvmStatic
        fun updateRemindersCount(view: RemindersView, count: Int) {
            view.setRemindersCount(count)
        }
    }
}
