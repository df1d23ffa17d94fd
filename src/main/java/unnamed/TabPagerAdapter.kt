/*
 * Pager adapter that backs one page per TabKind in the given list, in list order. Page fragments
 * come from the entry's createFragment, and page titles come from the entry's string resource.
 */
package unnamed

import android.annotation.SuppressLint
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.miralix.godog.R
import java.time.Duration
import java.time.Instant
import kotlin.reflect.KClass

/** One page per tab, titled for the TabLayout. */
@Suppress("DEPRECATION")
class TabPagerAdapter(private val context: android.content.Context, manager: androidx.fragment.app.FragmentManager, private val tabs: List<TabKind>) :
    androidx.fragment.app.FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = tabs.size

    /**
     * FragmentPagerAdapter calls this only when the manager holds no fragment for the position, so
     * a new fragment is created only on first display.
     */
    override fun getItem(position: Int) = tabs[position].createFragment()

    /**
     * Resolves the stored resource id to text using the adapter's context.
     */
    override fun getPageTitle(position: Int): CharSequence = context.getString(tabs[position].title)
}
