package unnamed

/** Remembers when back was last pressed, so a second press within a window can close the app. */
class PlaybackBuffer {
    var lastPressTime: Long = 0L
}
