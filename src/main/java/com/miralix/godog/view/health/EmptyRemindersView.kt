/*
 * Shows the empty state for reminders: a title saying either that none were added or that none are
 * relevant, and a history button whose taps go to showHistoryOnClick. setEmptyState picks the
 * title and shows or hides the views grouped under emptyReminderView.
 */
package com.miralix.godog.view.health

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.miralix.godog.R
import unnamed.EmptyRemindersViewBinding
import unnamed.gone
import unnamed.referencedViews

class EmptyRemindersView : ConstraintLayout {
    private val binding: EmptyRemindersViewBinding
    var showHistoryOnClick: (() -> Unit)? = null

    private var viewTitle = context.getString(R.string.no_added)
        set(value) {
            // An unchanged title skips the text update. The property initializer does not run this
            // setter, so the constructor sets the first text itself.
            if (value == field) return
            field = value
            binding.noRemindersTitle.text = value
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        binding = EmptyRemindersViewBinding.inflate(LayoutInflater.from(context), this)
        binding.noRemindersTitle.text = viewTitle
        binding.showHistory.setOnClickListener({ showHistoryOnClick?.invoke() })
    }

    fun setEmptyState(visible: Boolean, noneAdded: Boolean) {
        viewTitle = if (noneAdded) {
            context.getString(R.string.no_added)
        } else {
            context.getString(R.string.no_relevant)
        }
        if (visible) {
            // When reminders exist but none are relevant, every grouped view shows, including the
            // history button.
            if (!noneAdded) {
                binding.emptyReminderView.referencedViews.forEach { it.isVisible = true }
            } else {
                // Everything but the history button is shown
                val visibleViews = listOf(binding.showHistory.id)
                binding.emptyReminderView.referencedViews.forEach {
                    if (it.id !in visibleViews) {
                        it.isVisible = true
                    } else {
                        it.gone()
                    }
                }
            }
        } else {
            binding.emptyReminderView.referencedViews.forEach { it.gone() }
        }
    }
}
