/*
 * Finishes a fragment view's animator-driven transition: when the animator ends, it releases the
 * view from the container's pending transition, applies operation state to the view on pops, hands
 * effectInfo on through its own chain and logs.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log
import android.view.View
import android.view.ViewGroup

class FragmentTransitionListener
    (val container: ViewGroup,
                                                     val view: View,
                                                     val isPop: Boolean,
                                                     val operation: androidx.fragment.app.G,
                                                     val effectInfo: androidx.fragment.app.e) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(anim: Animator) {
        container.endViewTransition(view)
        if (isPop) {
            operation.a.applyTo(view, container)
        }
        effectInfo.c.a.c(effectInfo)
        // Level 2 is Log.VERBOSE, so the message appears only when verbose logging is enabled for
        // the tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager",
                "Animator from operation " + operation + " has ended.")
        }
    }
}
