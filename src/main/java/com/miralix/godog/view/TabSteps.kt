/*
 * Shows a TabLayout of step dots that follows a ViewPager; attachViewPager links the two and then
 * spaces the dots apart.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.miralix.godog.R
import unnamed.TabStepsBinding

class TabSteps(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private val binding = TabStepsBinding.bind(inflate(context, R.layout.view_tab_steps, this))

    // The tab views live inside the TabLayout's first child
    private fun setDotsMargin(tabs: TabLayout) {
        // Must run after setupWithViewPager has created the tabs; the 4 is in pixels, not dp, and
        // is applied on both sides.
        repeat(tabs.tabCount) {
            ((tabs.getChildAt(0) as ViewGroup).getChildAt(it).layoutParams as ViewGroup.MarginLayoutParams)
                .setMargins(4, 0, 4, 0)
        }
    }

    fun attachViewPager(viewPager: ViewPager) {
        binding.tabs.setupWithViewPager(viewPager)
        setDotsMargin(binding.tabs)
    }
}
