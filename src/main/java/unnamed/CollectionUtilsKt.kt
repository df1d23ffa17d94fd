package unnamed

// 10 is the fallback capacity when the size is unknown
fun <T> Iterable<T>.sizeOrDefault() = if (this is Collection<*>) size else 10

/**
 * Elements are kept in order with duplicates. An empty list gives an empty result.
 */
fun <T> ArrayList<Iterable<T>>.flatten(): ArrayList<T> {
    val result = ArrayList<T>()
    for (element in this) {
        result.addAll(element)
    }
    return result
}
