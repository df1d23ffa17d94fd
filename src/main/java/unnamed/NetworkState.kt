package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the device has a usable network. */
enum class NetworkState {
    AVAILABLE, LOST;

    companion object {
        /** The latest state; seeded at start-up, then set from the network callback's thread. */
        val status = MutableStateFlow(LOST)
    }
}
