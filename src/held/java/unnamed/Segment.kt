package unnamed

/**
 * Segments form a circular doubly linked list; readable bytes are data[pos until limit] in an
 * 8192-byte array.
 */
class Segment {
    @JvmField val data: ByteArray
    @JvmField var pos: Int = 0
    @JvmField var limit: Int = 0
    @JvmField val owned: Boolean
    @JvmField var shared: Boolean = false
    @JvmField var next: Segment? = null
    @JvmField var prev: Segment? = null

    /** Creates a new top level segment which owns its data. */
    constructor() {
        data = ByteArray(8192)
        owned = true
        shared = false
    }

    /** Creates a new segment that shares [data]. */
    constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owned = false
    }

    /**
     * Removes this segment of a circularly-linked list and returns its successor. Returns null if
     * the list is now empty.
     */
    fun pop(): Segment? {
        // A lone segment links to itself, so null tells the caller the list is now empty.
        val result = if (next === this) null else next
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /** Appends [segment] after this segment in the circularly-linked list. */
    fun push(segment: Segment) {
        segment.prev = this
        segment.next = next
        // Requires this segment to be linked already, since next must be non-null.
        next!!.prev = segment
        next = segment
    }

    /** Moves [byteCount] bytes from this segment to [sink]. */
    fun writeTo(sink: Segment, byteCount: Int) {
        check(sink.owned) { "only owner can write" }
        // Example: pos 1000, limit 8000, byteCount 500 gives 8500, so 7000 bytes shift to 0 and
        // limit ends at 7500.
        if (sink.limit + byteCount > 8192) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) throw IllegalArgumentException()
            if (sink.limit + byteCount - sink.pos > 8192) throw IllegalArgumentException()
            f9.c(sink.data, 0, sink.data, sink.pos, sink.limit)
            sink.limit -= sink.pos
            sink.pos = 0
        }

        f9.c(data, sink.limit, sink.data, pos, pos + byteCount)
        sink.limit += byteCount
        pos += byteCount
    }

    /** Returns a new segment that shares the underlying data with this segment. */
    fun sharedCopy(): Segment {
        // Marks this one shared too, so neither can be shifted in place.
        shared = true
        return Segment(data, pos, limit, true)
    }
}
