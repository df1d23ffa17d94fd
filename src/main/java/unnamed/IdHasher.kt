package unnamed

/**
 * Stable item ids from values: a 64-bit FNV-1a hash of the value's text, so the same text gives
 * the same id on every run (a chapter list entry and its heading share one).
 */
object IdHasher {
    fun hash(value: Any?): Long {
        var h = -3750763034362895579L
        for (c in value.toString()) h = (h xor c.code.toLong()) * 1099511628211L
        return h
    }

    fun hashId(value: Any?): Long = hash(value)
}

// The article and list files each name [IdHasher.hash] their own way; these are those names.
fun String.toLongId(): Long = IdHasher.hash(this)
fun String.toStableId(): Long = IdHasher.hash(this)
fun String.hashId(): Long = IdHasher.hash(this)
fun stableIdOf(value: String): Long = IdHasher.hash(value)
val String.hashed: Long get() = IdHasher.hash(this)
val String.idHash: Long get() = IdHasher.hash(this)
