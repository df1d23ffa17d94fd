/*
 * Frame layout around a segmented button group whose buttons carry SectionType values as tags. The
 * selected section is read from the selected button's tag and reported to one listener whenever
 * the position changes.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import unnamed.HealthSectionBinding
import unnamed.SectionType

class HealthSectionView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0) {
    companion object {
        const val NO_VALUE = 0
    }

    val binding = HealthSectionBinding.inflate(LayoutInflater.from(context), this)
    private var sectionListener : ((SectionType).() -> Unit)? = null

    /**
     * Reads the tag of the button at the group's current position; the cast fails if that button
     * carries no SectionType.
     */
    val section: SectionType
        get() = binding.segmentedButtonGroup.getButton(binding.segmentedButtonGroup.position).tag as SectionType

    init {
        // Button i receives the i-th SectionType value, so the group needs one button per value.
        SectionType.values().forEachIndexed { index, sectionType ->
            binding.segmentedButtonGroup.getButton(index).tag = sectionType
        }
        // The group drops every setPosition until this is set, so no section change would be reported.
        binding.segmentedButtonGroup.selectionEnabled = true
    }

    /**
     * Replaces any earlier listener. Each position change reports the section tagged on the newly
     * selected button.
     */
    fun setSectionListener(onSectionChanged: (SectionType) -> Unit) {
        sectionListener = onSectionChanged
        binding.segmentedButtonGroup.setOnPositionChangedListener { position ->
            sectionListener?.invoke(binding.segmentedButtonGroup.getButton(position).tag as SectionType)
        }
    }
}
