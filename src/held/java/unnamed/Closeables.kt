/*
 * Static helpers for argument checks, shared-flow construction and fusion, a coroutine yield
 * routine, closing resources, merging nodes, registering remote entries from JSON and hashing
 * serialized items. The companion functions stand alone, except that createSingleReplayFlow goes
 * through createSharedFlow's validation. Subclasses supply attach, decodeBuffer and handleError.
 * decode checks the frame buffer before passing it to decodeBuffer.
 */
package unnamed

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.ObjectOutputStream
import java.nio.ByteBuffer
import java.util.zip.CRC32
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject

abstract class Closeables {
    companion object {
        @JvmField
        val EMPTY_INTS_A = IntArray(0)
        @JvmField
        val EMPTY_INTS_B = IntArray(0)
        @JvmField
        val EMPTY_INTS_C = IntArray(0)

        @JvmField
        val NO_VALUE = PackagePrefixSocketMatcher("NO_VALUE", 4)
        
        @JvmStatic
        fun createSharedFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow): AbstractSharedFlow {
            require(replay >= 0) { "replay cannot be negative, but was $replay" }
            require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
            // With replay 0 and extraBufferCapacity 0, any strategy other than SUSPEND is
            // rejected.
            require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow === BufferOverflow.SUSPEND) {
                "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
            }
            // The sum of two non-negative ints can wrap to a negative number. For example,
            // Int.MAX_VALUE + 1 gives Int.MIN_VALUE, so a negative sum is treated as overflow.
            val bufferCapacity0 = replay + extraBufferCapacity
            val bufferCapacity = if (bufferCapacity0 < 0) Int.MAX_VALUE else bufferCapacity0 // coerce to MAX_VALUE on overflow
            return AbstractSharedFlow(replay, bufferCapacity, onBufferOverflow)
        }

        // bit 4 of defaults selects the SUSPEND strategy instead of the given one
        @JvmStatic
        fun createSingleReplayFlow(onBufferOverflow: BufferOverflow, defaults: Int): AbstractSharedFlow {
            // Replay is always 1 with no extra buffer, so validation passes for any strategy. For
            // example, defaults 5 has the 4 bit set and forces SUSPEND, while defaults 3 keeps the
            // given strategy.
            return createSharedFlow(1, 0, if (defaults and 4 != 0) BufferOverflow.SUSPEND else onBufferOverflow)
        }

        @JvmStatic
        fun putSlot(os: Array<Any?>, l: Long, o: Any?) {
            // Masking with size - 1 maps the index into range only when the array size is a power
            // of two. For example, size 8 and l 13 store at index 5. Only the low 32 bits of l
            // take part.
            os[l.toInt() and (os.size - 1)] = o
        }

        @JvmStatic
        fun checkArgument(message: String, value: Boolean) {
            if (!value) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNonNegative(i: Int) = if (i < 0) throw IllegalArgumentException() else Unit

        @JvmStatic
        fun checkNotNullWithMessage(o: Any?, message: String) {
            if (o == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?, e: Throwable?) {

            if (closeable == null) {
                return
            }

            // Close resource
            if (e == null) {
                // With no pending exception, any failure from close propagates to the caller.
                closeable.close()
                return
            }

            // Some exception occurred
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                // The close failure is attached to e as suppressed, so e stays the primary error.
                // e itself is not rethrown here.
                ExceptionUtils.addSuppressed(e, closeException)
            }
        }
        
        @JvmStatic
        fun registerRemoteEntries(json: JSONObject) {
            // Each key whose value is a JSON object may become one RemoteEntry. Keys with
            // non-object values, or with an empty contents string, are skipped. The contents
            // string is split on commas, so "a,b" gives two parts.
            json.keys().forEach { key ->
                val contentsJson = json.optJSONObject(key) ?: return@forEach
                val url = contentsJson.optString("")
                
                val contentsJsonString = contentsJson.optString("")
                
                if (contentsJsonString.isEmpty()) return@forEach
                
                RemoteEntry.entries().add(
                    RemoteEntry(
                        key, url, contentsJsonString.split(",")
                    )
                )
            }
        }
        
        @JvmStatic
        fun <T> hashItems(eq: ItemSource<T>): StateHolder {
            // Every item is written in order with Java serialization, and the CRC32 of the bytes
            // is taken. The same items in the same order give the same result. An item that cannot
            // be serialized makes writeObject throw.
            val bytes = ByteArrayOutputStream()
            
            ObjectOutputStream(bytes).use { stream ->
                eq.items().forEach { stream.writeObject(it) }
            }
            
            val crc = CRC32()
            crc.update(bytes.toByteArray())
            
            // crc.value is an unsigned 32-bit value held in a Long, so the hex has at most 8
            // digits and no leading zeros. For example, 0x0000ABCD becomes "abcd".
            return StateHolder(java.lang.Long.toHexString(crc.value))
        }

        @JvmStatic
        fun fuseFlow(mc: SharedFlowSource<Any?>, context: CoroutineContext, i: Int, bi: BufferOverflow): SuspendFunction<Any?> {
            // The source is returned unchanged only when i is 0 or -3 and the strategy is SUSPEND.
            // Any other combination is wrapped in a ChannelFlow that carries i, the strategy and
            // the context.
            return if ((i == 0 || i == -3) && bi == BufferOverflow.SUSPEND) {
                mc
            } else {
                ChannelFlow(i, bi, mc, context)
            }
        }
        
        @JvmStatic
        fun walkParentsIfHinted(connection: InputConnection?, info: EditorInfo, view: View) {

            // Returns at once when there is no input connection or the editor already has hint
            // text.
            if (connection == null || info.hintText != null)
                return
            
            var p = view.parent
            while (p is View) {
                p = p.parent
            }
        }
        
        
        // chains the nodes named in ss onto o, or builds a new node when o is null
        @JvmStatic
        fun mergeNodes(o: MergeableNode?, ss: Array<String>?, map: Map<String, MergeableNode?>): MergeableNode? {
            // With no existing node, a null ss gives null, and one name returns the mapped node
            // directly, which may itself be null. Several names are merged into a fresh node. An
            // empty array falls through and returns null.
            if (o == null) {
                if (ss == null) {
                    return null
                } else if (ss.size == 1) {
                    return map[ss[0]]
                } else if (ss.size > 1) {
                    val ds = MergeableNode()
                    for (i in ss.indices) {
                        ds.merge(map[ss[i]])
                    }
                    return ds
                }
            } else {
                // With an existing node, each named entry is merged into o in order, and o is
                // returned. A null or empty ss leaves o untouched.
                if (ss != null && ss.size == 1) {
                    o.merge(map[ss[0]])
                    return o
                } else if (ss != null && ss.size > 1) {
                    for (i in ss.indices) {
                        o.merge(map[ss[i]])
                    }
                }
            }
            return o
        }

        // yields the thread: redispatches the frame, or runs queued unconfined work when the dispatcher is unconfined
        @JvmStatic
        fun yieldNow(frame: CoroutineFrame): Any {
            val context = frame.context
            JobChecks.ensureActive(context)
            // A frame that is not a DispatchedFrame cannot be redispatched, so yielding finishes
            // at once with Unit.
            val dispatched = Interception.intercepted(frame) as? DispatchedFrame
            val result: Any
            if (dispatched == null) {
                result = Unit
            } else {
                val dispatcher = dispatched.dispatcher
                // The frame is queued on its dispatcher with state Unit and resumeMode 1, and the
                // caller suspends until the dispatcher runs it.
                if (dispatcher.isDispatchNeeded(context)) {
                    dispatched.state = Unit
                    dispatched.resumeMode = 1
                    dispatcher.dispatch(context, dispatched)
                    result = SuspendState.COROUTINE_SUSPENDED
                } else {
                    // The marker in the context lets the dispatcher record whether it acted as
                    // unconfined. It is read back right after dispatch.
                    val marker = YieldMarker(YieldMarker.KEY)
                    val markedContext = context.plus(marker)
                    dispatched.state = Unit
                    dispatched.resumeMode = 1
                    dispatcher.dispatch(markedContext, dispatched)
                    if (marker.dispatcherWasUnconfined) {
                        val eventLoop = EventLoops.current()
                        val queue = eventLoop.unconfinedQueue
                        if (queue != null && !queue.isEmpty()) {
                            // If an unconfined loop is already running on this thread, the frame
                            // joins its queue and the caller suspends.
                            if (eventLoop.isUnconfinedLoopActive()) {
                                dispatched.state = Unit
                                dispatched.resumeMode = 1
                                eventLoop.dispatchUnconfined(dispatched)
                                result = SuspendState.COROUTINE_SUSPENDED
                            } else {
                                // Otherwise this thread drives the loop: it runs the frame, then
                                // drains queued unconfined events while the use count is raised.
                                eventLoop.incrementUseCount(true)
                                try {
                                    dispatched.run()
                                    while (eventLoop.processUnconfinedEvent()) {
                                    }
                                } catch (e: Throwable) {
                                    try {
                                        dispatched.handleFatalException(e, null)
                                    } catch (e1: Throwable) {
                                        // The count is lowered before rethrowing, so a failing
                                        // handler does not leave the loop marked as in use.
                                        eventLoop.decrementUseCount(true)
                                        throw e1
                                    }
                                }
                                eventLoop.decrementUseCount(true)
                                result = Unit
                            }
                        } else {
                            result = Unit
                        }
                    } else {
                        result = SuspendState.COROUTINE_SUSPENDED
                    }
                }
            }
            // Only the suspension marker is passed through. Every other outcome reports plain
            // Unit.
            if (result === SuspendState.COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }
    }
    
    abstract fun attach(dispatcher: Dispatcher2)

    open fun decode(dg: FrameHeader): FrameResult? {
        val buffer: ByteBuffer = dg.frameInfo
        // Precondition: the buffer starts at position 0 and is backed by an array with offset 0.
        Checks.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        // A frame with the Int.MIN_VALUE flag (the sign bit) gives null without being decoded.
        return if (dg.hasFlag(Int.MIN_VALUE)) null else decodeBuffer(dg, buffer)
    }

    abstract fun decodeBuffer(dg: FrameHeader, buffer: ByteBuffer): FrameResult?

    abstract fun handleError(e: Throwable)
}
