package unnamed

import android.view.ViewGroup

/**
 * The walk-through's own listener: when it ends, its container leaves [decorView], so the screen
 * beneath takes touches again. kind (9) and flag are decompiled arguments this end does not read.
 */
class CoachmarkEndAction(
    val kind: Int,
    private val decorView: ViewGroup,
    private val coachmarks: CoachmarkHelper,
    val flag: Boolean,
) : SpotlightListener {
    override fun onStarted() {}

    override fun onEnded() {
        decorView.removeView(coachmarks.container)
    }
}
