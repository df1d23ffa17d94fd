/*
 * ViewPager2 adapter with one page per session group, each page a WalkingSessionFragment given
 * that group's session ids.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class WalkingSessionPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * Must be assigned before the pager asks for items.
     */
    lateinit var sessionGroups: List<SessionGroup>

    override fun getItemCount(): Int {
        return sessionGroups.size
    }

    /**
     * Ids come from IdHasher over the group, and containsItem uses the same hash so the adapter
     * can tell which kept fragments still match a group.
     */
    override fun getItemId(position: Int): Long {
        return IdHasher.hash(sessionGroups[position])
    }

    override fun containsItem(itemId: Long): Boolean {
        return sessionGroups.any { IdHasher.hash(it) == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val ids = sessionGroups[position].sessions.map { it.id }
        val fragment = WalkingSessionFragment()
        val bundle = Bundle()
        bundle.putStringArrayList("ids", ArrayList(ids))
        fragment.arguments = bundle
        return fragment
    }
}
