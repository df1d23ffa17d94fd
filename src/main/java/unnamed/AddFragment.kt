package unnamed

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** Adds [fragment] over [containerId]; with [addToBackStack] back removes it again. */
fun FragmentActivity.addFragment(@IdRes containerId: Int, fragment: Fragment, addToBackStack: Boolean = false) =
    supportFragmentManager.add(containerId, fragment, addToBackStack)

/** Adds [fragment] over [containerId] of the screen that holds this fragment. */
fun Fragment.addFragment(@IdRes containerId: Int, fragment: Fragment, addToBackStack: Boolean = false) =
    parentFragmentManager.add(containerId, fragment, addToBackStack)

private fun FragmentManager.add(containerId: Int, fragment: Fragment, addToBackStack: Boolean) {
    beginTransaction().add(containerId, fragment).apply { if (addToBackStack) addToBackStack(null) }.commit()
}
