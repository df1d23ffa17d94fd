/*
 * Provides filterInstances, which copies every element of an iterable that the class accepts via
 * isInstance into a new list, keeping iteration order. Null elements never match.
 */
package unnamed

import java.util.ArrayList

open class InstanceFilter : CollectionHelpers {

    constructor() : super(0)

    constructor(i: Int) : super(0)

    companion object {
        @JvmStatic
        fun filterInstances(iterable: Iterable<*>, klass: Class<*>): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            for (next in iterable) {
                if (klass.isInstance(next)) {
                    list.add(next)
                }
            }
            return list
        }
    }
}
