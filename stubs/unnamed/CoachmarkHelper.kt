// Stands for the spotlight walk-through library's set-up (its builder's fields: the container laid
// over the window and the builder; the library is not served).
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Sets up a walk-through on [activity]: a full-window [container] laid over the decor view (so it
 * covers the toolbar and tabs too) and the [builder] of the overlay shown in it.
 */
class CoachmarkHelper(activity: BaseActivity) {
    val container = FrameLayout(activity).also {
        (activity.window.decorView as ViewGroup).addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    val builder = SpotlightBuilder(activity)

    fun setTargets(targets: List<TargetBuilder.Target>) {
        builder.setTargets(targets)
    }

    /** [listener] is told of each step. */
    fun setListener(listener: SpotlightListener) {
        builder.setOnTargetListener(listener)
    }
}
