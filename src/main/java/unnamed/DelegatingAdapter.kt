/*
 * Forwards adapter calls to an inner adapter that can be swapped at runtime, and answers with
 * defaults while none is set: zero items, id 0, view type 0 and false from onFailedToRecycleView.
 * Data observers registered on this adapter are remembered and moved onto each new inner adapter,
 * so the inner adapter's change notifications reach the RecyclerView directly.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DelegatingAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val observers = mutableListOf<RecyclerView.AdapterDataObserver>()

    /**
     * The setter unregisters the stored observers from the old adapter before registering them on
     * the new one; without the first step the old adapter would keep notifying the RecyclerView
     * about data it no longer supplies.
     */
    var wrappedAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
        set(value) {
            observers.forEach { field?.unregisterAdapterDataObserver(it) }
            field = value
            observers.forEach { value?.registerAdapterDataObserver(it) }
        }

    constructor(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) : this() { wrappedAdapter = adapter }

    /**
     * Item count comes from the inner adapter.
     */
    override fun getItemCount() = wrappedAdapter?.itemCount ?: 0

    override fun getItemId(position: Int) = wrappedAdapter?.getItemId(position) ?: 0L

    override fun getItemViewType(position: Int) = wrappedAdapter?.getItemViewType(position) ?: 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        wrappedAdapter?.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        wrappedAdapter?.onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        wrappedAdapter?.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view holder cannot be made without an inner adapter, so this throws instead of
        // returning a default as the other methods do.
        if (wrappedAdapter == null) throw RuntimeException("A adapter needs to be wrapped")
        return wrappedAdapter!!.onCreateViewHolder(parent, viewType)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        wrappedAdapter?.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return wrappedAdapter?.onFailedToRecycleView(holder) ?: false
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        wrappedAdapter?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        wrappedAdapter?.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        wrappedAdapter?.onViewRecycled(holder)
    }

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // The super call keeps this adapter's own observer registration, so notify calls made on
        // this outer adapter also reach the observer.
        super.registerAdapterDataObserver(observer)
        // Observers are kept so that an inner adapter assigned later also receives them.
        observers.add(observer)
        wrappedAdapter?.registerAdapterDataObserver(observer)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
        observers.remove(observer)
        wrappedAdapter?.unregisterAdapterDataObserver(observer)
    }
}
