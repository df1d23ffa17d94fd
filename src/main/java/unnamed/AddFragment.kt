package unnamed

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** Adds [fragment] over [containerId]; with [addToBackStack] back removes it again. */
fun FragmentActivity.addFragment(@IdRes containerId: Int, fragment: Fragment, addToBackStack: Boolean = false) =
    supportFragmentManager.add(containerId, fragment, addToBackStack)

/**
 * Adds [fragment] as a child of this fragment, over [containerId] in its own layout: Back pops
 * the child first (BaseActivity.onBackPressed).
 */
fun Fragment.addFragment(@IdRes containerId: Int, fragment: Fragment, addToBackStack: Boolean = false) =
    childFragmentManager.add(containerId, fragment, addToBackStack)

private fun FragmentManager.add(containerId: Int, fragment: Fragment, addToBackStack: Boolean) {
    beginTransaction().add(containerId, fragment).apply { if (addToBackStack) addToBackStack(null) }.commit()
}
