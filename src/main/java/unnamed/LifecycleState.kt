/*
 * Lifecycle states whose declaration order gives their rank.
 */
package unnamed

internal enum class LifecycleState {
    DESTROYED,

    INITIALIZED,

    CREATED,

    STARTED,

    RESUMED;

    fun isAtLeast(state: LifecycleState): Boolean {
        return compareTo(state) >= 0
    }
}
