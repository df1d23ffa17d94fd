package unnamed

// Returns value unchanged when items is empty; the first element ends the call
// with a NullPointerException after being checked.
suspend fun iterateAndCollect(items: List<Any?>, dest: MutableList<Any?>, value: Any?): Any? {
    val iterator = items.iterator()
    if (iterator.hasNext()) {
        // The check runs before the throw, so any exception it raises is the one the caller sees.
        ElementChecks.check(iterator.next())
        throw NullPointerException()
    }
    return value
}
