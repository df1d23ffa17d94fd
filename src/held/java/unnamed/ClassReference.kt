/*
 * Wraps a Java Class where Kotlin reflection is unavailable; equality, hashing and toString all
 * follow the wrapped class.
 */
package unnamed

class ClassReference(private val jClass: Class<*>) : ClassContainer {
    override fun getJClass(): Class<*> = jClass

    override fun equals(other: Any?): Boolean {
        return other is ClassReference &&
                jClass == other.jClass
    }

    override fun hashCode() = jClass.hashCode()

    override fun toString() = "$jClass (Kotlin reflection is not available)"
}
