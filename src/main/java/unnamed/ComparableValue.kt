/*
 * Base type for values that compare against other ComparableValue instances.
 */
package unnamed

abstract class ComparableValue : Comparable<ComparableValue> {
    companion object
}
