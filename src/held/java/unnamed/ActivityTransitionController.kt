/*
 * Holds transition settings for an activity: a one-second duration, a decelerating interpolator
 * and adjustable flags, plus a container, transitions and listener that must be assigned before
 * they are read.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import java.util.concurrent.TimeUnit

class ActivityTransitionController(activity: BaseActivity) {

    val activity: Activity = activity

    lateinit var container: ViewGroup
    lateinit var transitions: Array<Transition2>
    lateinit var transitionListener: TransitionListener

    val duration = ANIMATION_DURATION
    val interpolator = INTERPOLATOR
    var flags = DEFAULT_FLAGS

    companion object {
        @JvmField
        val ANIMATION_DURATION = TimeUnit.SECONDS.toMillis(1)

        @JvmField
        val INTERPOLATOR = DecelerateInterpolator(2f)

        const val DEFAULT_FLAGS = 100663296
    }

}
