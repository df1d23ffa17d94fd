/*
 * Base for entries with a display name, a selectable flag and an optional owner; subclasses
 * compute the id.
 */
package unnamed

abstract class NamedEntry(@JvmField val name: String, @JvmField val selectable: Boolean) {

    @JvmField
    var parent: EntryOwner? = null

    @JvmField
    var lastUpdated: Long = -1

    abstract fun computeId(): Long

   override fun toString(): String {
      return name
   }


}
