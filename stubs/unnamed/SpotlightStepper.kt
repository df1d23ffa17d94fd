// Stands for the spotlight walk-through library's handle that moves between steps (the library is
// not served).
package unnamed

/** Moves a walk-through between its tips. */
interface SpotlightStepper {
    val currentIndex: Int
    fun start()
    fun moveTo(index: Int)
    fun finish()
}
