package unnamed

/** A task's success listener, under the name the daily progress lookup uses. */
typealias SuccessListener = SuccessListenerAdapter
