package unnamed

/** [IdHasher.hash] under the name the socialization article calls. */
object StableIds {
    fun fromString(value: String): Long = IdHasher.hash(value)
}
