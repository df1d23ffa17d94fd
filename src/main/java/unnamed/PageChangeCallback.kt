package unnamed

import androidx.viewpager2.widget.ViewPager2

/**
 * A page of WalkingFragment's pager turned by hand selects its day. kind is the decompiled variant
 * tag (3) and changes nothing.
 */
class PageChangeCallback(private val fragment: WalkingFragment, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.pagerAdapter.sessionGroups.getOrNull(position)?.let { fragment.viewModel.selectedDate.value = it.date }
    }
}
