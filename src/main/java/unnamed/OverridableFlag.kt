/*
 * Holds a boolean flag whose cached value, once set, takes precedence over its default.
 */
package unnamed

class OverridableFlag(
    val defaultValue: Boolean,
    val key: String
) {
    var cachedValue: Boolean? = null
    var updatedAt: Long = 0

    fun resolve(): Boolean {
        return cachedValue ?: defaultValue
    }
}
