package unnamed

/** Connectivity as App seeds it at start-up, before any network callback arrives. */
enum class NetworkStatus {
    AVAILABLE,
    LOST
}
