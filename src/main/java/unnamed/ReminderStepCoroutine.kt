package unnamed

// Always fails with a NullPointerException once started.
internal fun reminderStep(): suspend () -> Unit = {
    throw NullPointerException()
}
