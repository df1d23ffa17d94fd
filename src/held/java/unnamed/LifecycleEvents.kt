/*
 * Maps an L60 state's ordinal to the K60 event that leaves it (ordinals 2 to 4) or enters it
 * (ordinals 1 to 3); other ordinals give null.
 */
package unnamed

object LifecycleEvents {
    @JvmStatic
    fun getExitEvent(state: L60): K60? {
        return when (state.ordinal) {
            2 -> K60.ON_DESTROY
            3 -> K60.ON_STOP
            4 -> K60.ON_PAUSE
            else -> null
        }
    }

    @JvmStatic
    fun getEnterEvent(state: L60): K60? {
        return when (state.ordinal) {
            1 -> K60.ON_CREATE
            2 -> K60.ON_START
            3 -> K60.ON_RESUME
            else -> null
        }
    }
}
