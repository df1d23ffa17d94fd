package unnamed

import com.mikepenz.fastadapter.FastAdapter

import android.view.View

// Hook base whose subclasses handle an item's view together with its position, adapter and item.
abstract class AbstractViewHolderItem: ViewHolderHook {

    /**
     * This is final and empty, so subclasses cannot hook attachment and work through bindItem.
     */
    final override fun onViewAttached(viewHolder: ViewHolder) {}

    /**
     * By default no overlay view is created.
     */
    override fun createOverlayView(viewHolder: ViewHolder): View? = null

    abstract fun bindItem(
        view: View,
        position: Int,
        fastAdapter: FastAdapter,
        item: AdapterItem
    )
}
