package unnamed

import com.miralix.godog.R

class ToolbarTransitionListener(val host: ToolbarContainer) : Xg0 {

    override fun a(currentId: Int, layout: Zg0?) {}

    override fun b(layout: Zg0?, startSet: Int, endSet: Int) {}

    override fun c(
        layout: Zg0?,
        startSet: Int,
        endSet: Int,
        progress: Float
    ) = with(ErrorLogger) {
        logd { }
        // Fades the inner layout while moving between the two initial toolbar states
        if ((startSet == R.id.initial_toolbar_start || startSet == R.id.initial_toolbar_end) &&
            (endSet == R.id.initial_toolbar_end || endSet == R.id.initial_toolbar_start)
        ) {
            // Progress 0.25 gives alpha 0.75. Transitions involving other states leave alpha
            // unchanged.
            host.innerLayout.alpha = 1 - progress
        }
    }
}
