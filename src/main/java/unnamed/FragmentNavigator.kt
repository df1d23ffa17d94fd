package unnamed

import androidx.fragment.app.Fragment

/** Finds fragments in a screen's fragment tree. */
object FragmentNavigator {
    /**
     * The fragment last added to fragment's child fragment manager: the page a nested back stack
     * shows on top. BaseActivity calls it only while that back stack holds an entry.
     */
    fun topFragment(fragment: Fragment): Fragment = fragment.childFragmentManager.fragments.last()
}
