package unnamed

/**
 * The steps' listener of a walk-through. kind is the decompiled variant tag; for kind 6 (every
 * walk-through) a step's coming and going needs nothing: each tip logs its own events.
 */
class CoachmarkCallback(val kind: Int) : SpotlightListener {
    override fun onStarted() {}

    override fun onEnded() {}
}
