/*
 * A Runnable whose action is chosen by type. Type 0 passes an item and flag to an N00 owner's t.r.
 * Type 1 delivers a K60 event to a c70 registry at most once. Any other type polls a
 * SwipeDismissBehavior's drag helper, reposting itself each animation frame and then notifying the
 * listener. The two untyped fields hold different objects for each type, so the casts in run only
 * hold if the constructor arguments match the type.
 */
package unnamed

import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior

class DeferredAction : Runnable {
    @JvmField val type: Int
    @JvmField val lifecycleEvent: Any?
    @JvmField val lifecycleRegistrar: Any?
    @JvmField var flag: Boolean

    constructor(
        registry: c70,
        event: K60
    ) {
        // This constructor fixes type 1 with flag false, so the first run delivers the event.
        type = 1
        flag = false
        lifecycleRegistrar = registry
        lifecycleEvent = event
    }


    override fun run() {
        when (type) {
            0 -> {
                val owner = lifecycleEvent as N00
                val item = lifecycleRegistrar as Zq
                owner.t.r(item, flag)
            }

            // flag records that the event was delivered, so a second run of the same instance does
            // nothing.
            1 -> if (!flag) {
                val lifecycleRegistry = lifecycleRegistrar as c70
                val lifecycleEvent = lifecycleEvent as K60
                lifecycleRegistry.e(lifecycleEvent)
                flag = true
            }

            else -> {
                val swipeDismissBehavior =
                    lifecycleEvent as SwipeDismissBehavior<*>
                val viewDragHelper = swipeDismissBehavior.a
                val view = lifecycleRegistrar as View
                // While f() returns true, this same instance is rescheduled for the next frame, so
                // the branch keeps looping until f() turns false.
                if (viewDragHelper != null && viewDragHelper.f()) {
                    view.postOnAnimation(this)
                } else if (flag) {
                    val listener = swipeDismissBehavior.b
                    if (listener != null) {
                        listener.M(view)
                    }
                }
            }
        }
    }

    constructor(
        type: Int,
        lifecycleEvent: Any?,
        lifecycleRegistrar: Any?,
        flag: Boolean
    ) {
        this.type = type
        this.lifecycleEvent = lifecycleEvent
        this.lifecycleRegistrar = lifecycleRegistrar
        this.flag = flag
    }
}
