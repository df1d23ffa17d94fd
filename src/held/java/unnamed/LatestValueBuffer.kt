/*
 * Reads an Int from a ring buffer, or adds to it and passes the sum to i, at the slot one before a
 * computed position, locking on the instance around each access.
 */
package unnamed

class LatestValueBuffer(replay : Int,
                        extraBufferCapacity: Int,
                        onBufferOverflow: Bi
) : PC0<Int>(replay, extraBufferCapacity, onBufferOverflow), xG0<Int> {

    // Reads the newest element of the replay part of the ring buffer
    override val value: Int
        get() = synchronized(this) {
            val buffer = h!!
            // Masking with size minus one wraps the index correctly only when the buffer size is a
            // power of two.
            buffer[(i + (q() + k - i).toInt() - 1L).toInt() and (buffer.size - 1)] as Int
        }

    fun addToLatest(value: Int) {
        synchronized(this) {
            val buffer = h!!
            i((buffer[(i + (q() + k - i).toInt() - 1L).toInt() and (buffer.size - 1)] as Int) + value)
        }
    }
}
