// Stands for the spotlight walk-through library's builder (the library is not served).
package unnamed

import android.view.ViewGroup

/** Collects a walk-through's steps, colour, container and listeners, and builds its [SpotlightView]. */
class SpotlightBuilder(private val activity: BaseActivity) {
    private var targets: List<TargetBuilder.Target> = emptyList()
    private var backgroundColor = 0
    private lateinit var container: ViewGroup
    private var spotlightListener: SpotlightListener? = null
    private var targetListener: SpotlightListener? = null

    fun setTargets(targets: List<TargetBuilder.Target>) = apply { this.targets = targets }

    /** The dim laid over everything but the current step's hole. */
    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

    fun setContainer(container: ViewGroup) = apply { this.container = container }

    /** Told when the walk-through starts and when it ends. */
    fun setOnSpotlightListener(listener: SpotlightListener) = apply { spotlightListener = listener }

    /** Told when each step shows and when it is left. */
    fun setOnTargetListener(listener: SpotlightListener) = apply { targetListener = listener }

    fun build() = SpotlightView(activity, targets, backgroundColor, container, spotlightListener, targetListener)
}
