package unnamed

/** Told when a walk-through (or one of its steps) comes on the screen and when it leaves. */
interface SpotlightListener {
    fun onStarted()
    fun onEnded()
}
