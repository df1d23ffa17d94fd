package unnamed

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the walk list's day groups, with the selected day, to the pager of the WalkingFragment
 * binding it is given: the pages are replaced and the selected day's page is shown. kind is the
 * decompiled variant tag (19) and changes nothing.
 */
class CallbackCollector(private val receiver: Any, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val binding = receiver as WalkingFragmentBinding
        val (groups, day) = value as Pair<List<SessionGroup>, LocalDate>
        val adapter = binding.fwViewPager.adapter as WalkingSessionPagerAdapter
        adapter.sessionGroups = groups
        adapter.notifyDataSetChanged()
        // A day without walks has no page; the pager then stays where it is.
        val page = groups.indexOfFirst { it.date == day }
        if (page >= 0) binding.fwViewPager.setCurrentItem(page, false)
    }
}
