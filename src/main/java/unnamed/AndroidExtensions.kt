package unnamed

/** Helpers the health articles list calls through one object; its title's id is [IdHasher.hash]. */
object AndroidExtensions {
    fun stableIdOf(value: String): Long = IdHasher.hash(value)
}
