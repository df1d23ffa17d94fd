package unnamed

/** Texts the countdowns show. */
object TextUtils {
    /** The whole seconds left of [millis], rounded up, so a countdown shows 5…1 and ends on 0. */
    fun formatTime(millis: Long): String = ((millis + 999) / 1000).toString()
}
