package unnamed

/** Moves a walk-through between its tips. */
interface SpotlightStepper {
    val currentIndex: Int
    fun start()
    fun moveTo(index: Int)
    fun finish()
}
