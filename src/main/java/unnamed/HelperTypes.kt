package unnamed

import com.mikepenz.fastadapter.listeners.LongClickEventHook

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.listeners.TouchEventHook
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

/**
 * The types Helpers' members name, nested here and imported by name so they can't clash with
 * same-named classes elsewhere in the package.
 */
object HelperTypes {
    /** A pending timeout in a queue ordered by timeoutAt (System.nanoTime), guarded by [lock]. */
    class AsyncNode(@JvmField val timeoutAt: Long) {
        @JvmField var next: AsyncNode? = null

        companion object {
            val lock = ReentrantLock()
            val condition = lock.newCondition()!!
            /** The queue's sentinel; created with the watchdog. */
            @JvmField var head: AsyncNode? = null
            const val IDLE_TIMEOUT_MILLIS = 60_000L
            val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)
        }
    }

    /** A pool of reusable buffers of one size class. */
    class BufferPool(val sizeClass: Int)

    /** A dispatcher picking its work by kind. */
    class Dispatcher(val kind: Int)

    fun interface Callback { fun onResult(value: Any?) }
    fun interface SessionHolder { fun session(): Any? }
    fun interface CtaCallback { fun onCta() }

    /** Where an item lies in its row: first, middle or last. */
    enum class ItemPosition { FIRST, MIDDLE, LAST }

    /** Hands a long press on a list row to the hook with the row's position, adapter and item. */
    class LongClickDispatcher(val holder: RecyclerView.ViewHolder, val hook: LongClickEventHook<*>) : View.OnLongClickListener {
        @Suppress("UNCHECKED_CAST")
        override fun onLongClick(v: View): Boolean {
            val adapter = FastAdapter.getFromHolderTag<GenericItem>(holder) ?: return false
            val position = adapter.getHolderAdapterPosition(holder)
            if (position == RecyclerView.NO_POSITION) return false
            val item = adapter.getItem(position) ?: return false
            return (hook as LongClickEventHook<GenericItem>).onLongClick(v, position, adapter, item)
        }
    }

    /** Hands a touch on a list row to the hook with the row's position, adapter and item. */
    class TouchDispatcher(val holder: RecyclerView.ViewHolder, val hook: TouchEventHook<*>) : View.OnTouchListener {
        @Suppress("UNCHECKED_CAST")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val adapter = FastAdapter.getFromHolderTag<GenericItem>(holder) ?: return false
            val position = adapter.getHolderAdapterPosition(holder)
            if (position == RecyclerView.NO_POSITION) return false
            val item = adapter.getItem(position) ?: return false
            return (hook as TouchEventHook<GenericItem>).onTouch(v, event, position, adapter, item)
        }
    }
}
