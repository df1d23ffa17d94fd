package unnamed

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Window and fragment helpers for activities. */
object ActivityUtils {
    fun setStatusBarColor(window: Window, color: Int) = window.applyStatusBarColor(color)

    /** Lays the content under a transparent status bar. */
    fun setTransparentStatusBar(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    fun addFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment) =
        activity.supportFragmentManager.beginTransaction().add(containerId, fragment).commit()
}
