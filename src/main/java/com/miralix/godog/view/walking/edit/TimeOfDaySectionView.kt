/*
 * Wraps a segmented button group as a time-of-day section picker, tagging each button with the
 * TimeOfDaySection at its index. User taps and assignments to section both go through
 * selectSection. That method moves the group and reports the tagged section to onSectionChanged.
 */
package com.miralix.godog.view.walking.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.addisonelliott.segmentedbutton.SegmentedButton
import com.miralix.godog.view.EnhancedSegmentButtonGroup
import unnamed.TimeOfDayBinding
import unnamed.TimeOfDaySection

class TimeOfDaySectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = TimeOfDayBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Button i gets the i-th enum constant, so the group needs at least as many buttons as
        // TimeOfDaySection has values.
        TimeOfDaySection.values().forEachIndexed { index, section ->
            binding.segmentedButtonGroup.getButton(index).tag = section
        }
        binding.segmentedButtonGroup.buttons.forEachIndexed { position, view ->
            view.setOnClickListener {
                selectSection(position)
            }
        }
    }

    private fun selectSection(position: Int) {
        // On an EnhancedSegmentButtonGroup, selectionEnabled is true only around setPosition and
        // is set back to false afterwards.
        with(binding.segmentedButtonGroup) {
            (this as? EnhancedSegmentButtonGroup)?.selectionEnabled = true
            setPosition(position, true)
            (this as? EnhancedSegmentButtonGroup)?.selectionEnabled = false
        }
        onSectionChanged?.invoke(binding.segmentedButtonGroup.getButton(position).tag as TimeOfDaySection)
    }

    var onSectionChanged: ((section: TimeOfDaySection) -> Unit)? = null

    fun setSectionListener(onSectionChanged: (section: TimeOfDaySection) -> Unit) {
        this.onSectionChanged = onSectionChanged
    }

    var section: TimeOfDaySection
        get() = binding.segmentedButtonGroup.getButton(binding.segmentedButtonGroup.position).tag as TimeOfDaySection
        set(value) {
            // Buttons are matched by tag identity. Selecting one also fires onSectionChanged, and
            // a value that no button carries changes nothing.
            binding.segmentedButtonGroup.buttons.forEachIndexed { position, view ->
                if ((view as SegmentedButton).tag === value) selectSection(position)
            }
        }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
