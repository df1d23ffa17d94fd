/*
 * Holds one log tag, built once by Logger.tagWithPrefix in the companion.
 */
package unnamed

abstract class StorageNotLowTag {
    companion object {
        val TAG: String = Logger.tagWithPrefix("StorageNotLowTracker")
    }
}
