package unnamed

object WalkingConstants {
    /** Interval of location updates during a live walk, in milliseconds. */
    const val LOCATION_UPDATE_INTERVAL = 5000L
}
