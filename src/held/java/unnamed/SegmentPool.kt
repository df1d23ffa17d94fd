package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Thread-safe pool of reusable segments, split into buckets that are picked by the current thread's id.
 */
internal object SegmentPool {
    /** Shared empty segment, placed in a bucket as a marker while that bucket is in use. */
    val EMPTY_SEGMENT = Segment(ByteArray(0), pos = 0, limit = 0, shared = false)

    /**
     * Rounds down to a power of two so the id mask below picks a valid bucket; e.g. 4 processors
     * give highestOneBit(7) = 4, and 1 processor gives 1.
     */
    val STRIPE_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

    val hashBuckets: Array<AtomicReference<Segment?>> =
        Array(STRIPE_COUNT) {
            AtomicReference<Segment?>()
        }

    /**
     * Puts [segment] into the pool for reuse.
     *
     * This call is a no-op if the pool is already full, or if the segment is shared.
     */
    fun recycle(segment: Segment) {
        // Only unlinked segments may be pooled.
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.

        // Masking works because STRIPE_COUNT is a power of two; e.g. thread id 13 with 4 stripes
        // maps to bucket 1.
        val index = (Thread.currentThread().id and (STRIPE_COUNT - 1L)).toInt()
        val hashBucket = hashBuckets[index]

        // EMPTY_SEGMENT marks the bucket as in use until the final set, which keeps other callers
        // off this bucket's list.
        val first = hashBucket.getAndSet(EMPTY_SEGMENT)
        if (first === EMPTY_SEGMENT) return // Another caller is using this bucket.

        val firstByteCount = (first?.limit ?: 0)
        // The head's limit holds the bucket's total pooled bytes, so the cap is eight 8192-byte
        // segments.
        if (firstByteCount >= 65536) {
            hashBucket.set(first) // The bucket is full; give the segments back to it.
            return
        }

        segment.next = first
        segment.pos = 0
        // limit stores a running total here, not a data end; e.g. a head holding 16384 makes the
        // new head 24576.
        segment.limit = firstByteCount + 8192

        hashBucket.set(segment)
    }

    /**
     * Returns a segment from the pool, or a new one if none can be taken.
     */
    fun take(): Segment {
        val index = (Thread.currentThread().id and (STRIPE_COUNT - 1L)).toInt()
        val hashBucket = hashBuckets[index]

        val first = hashBucket.getAndSet(EMPTY_SEGMENT)
        when {
            first === EMPTY_SEGMENT -> {
                // We raced with another caller.
                return Segment()
            }

            first == null -> {
                // We pooled nothing for this hash bucket set. We allocate a new segment.
                hashBucket.set(null)
                return Segment()
            }

            else -> {
                // The next segment becomes the head of the bucket.
                hashBucket.set(first.next)
                first.next = null
                // Clears the byte total stored in limit while the segment was pooled.
                first.limit = 0
                return first
            }
        }
    }
}
