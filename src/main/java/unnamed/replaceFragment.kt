package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Shows fragment in the container, in place of whatever was there. */
fun FragmentActivity.replaceFragment(containerId: Int, fragment: Fragment): Int =
    supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()

@JvmName("replaceFragmentIn")
fun replaceFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment): Int =
    activity.replaceFragment(containerId, fragment)
