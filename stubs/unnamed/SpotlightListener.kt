// Stands for the spotlight walk-through library's listener of a walk-through or of its steps (the
// library is not served).
package unnamed

/** Told when a walk-through (or one of its steps) comes on the screen and when it leaves. */
interface SpotlightListener {
    fun onStarted()
    fun onEnded()
}
