package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards adapter calls to wrappedAdapter. With none set, it reports zero items and ignores
 * callbacks.
 */
class DelegatingAdapter : ViewHolderBase() {

    var wrappedAdapter: InnerAdapter? = null

    /**
     * Item count comes from totalSize of the inner adapter.
     */
    override fun getItemCount() = wrappedAdapter?.totalSize ?: 0

    /**
     * Without an inner adapter, item IDs and view types default to zero.
     */
    override fun getItemId(position: Int) = wrappedAdapter?.getItemId(position) ?: 0L

    override fun getItemViewType(position: Int) = wrappedAdapter?.getItemViewType(position) ?: 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        wrappedAdapter?.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        wrappedAdapter?.onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        wrappedAdapter?.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): ItemViewHolder {
        // Creation has no fallback, so asking for a view holder without an inner adapter throws.
        if (wrappedAdapter == null) throw RuntimeException("A adapter needs to be wrapped")
        return wrappedAdapter!!.onCreateViewHolder(parent, viewType)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        wrappedAdapter?.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onFailedToRecycleView(holder: ItemViewHolder): Boolean {
        return wrappedAdapter?.onFailedToRecycleView(holder) ?: false
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        wrappedAdapter?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
        wrappedAdapter?.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        wrappedAdapter?.onViewRecycled(holder)
    }

    override fun registerAdapterDataObserver(observer: DataObserver) {
        super.registerAdapterDataObserver(observer)
        // Observers join the inner adapter only at registration, so one assigned later gets no
        // earlier observers.
        wrappedAdapter?.registerAdapterDataObserver(observer)
    }

    override fun unregisterAdapterDataObserver(observer: DataObserver) {
        super.unregisterAdapterDataObserver(observer)
        // Removes the observer from whichever inner adapter is set at this moment.
        wrappedAdapter?.unregisterAdapterDataObserver(observer)
    }
}
