/*
 * Wraps a name string; equality, hash and text form all come from that name alone.
 */
package unnamed

class Label(
    @JvmField val name: String
) {

    override fun equals(other: Any?): Boolean =
        if (other is Label) name == other.name
        else false

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name

}
