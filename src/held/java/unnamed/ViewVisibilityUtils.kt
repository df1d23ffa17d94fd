/*
 * Holds two transition implementations and a helper that applies one visibility value to each view
 * in a list. factory is null when reflective construction of SupportTransitionImpl throws.
 */
package unnamed

import android.view.View

abstract class ViewVisibilityUtils {
    companion object {
        @JvmField
        val defaultImpl = PlatformTransitionImpl()

        @JvmField
        val factory: TransitionImpl? = try {
            SupportTransitionImpl::class.java.getDeclaredConstructor().newInstance()
        } catch (e: Exception) {
            null
        }

        @JvmStatic
        fun setViewsVisibility(visibility: Int, views: List<View>) {
            for (view in views) {
                view.visibility = visibility
            }
        }
    }
}
