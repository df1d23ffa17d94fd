package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.getSelectExtension

/**
 * Single-choice list rows: a tap selects that row only (a selected row stays selected), then tells
 * [listener], if any. The hook takes over the row's click, so it does the selection itself.
 */
class ItemClickHook(private val listener: ((View, Int, Any?, Any?) -> Unit)?) : ClickEventHook<GenericItem>() {
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View = viewHolder.itemView

    override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<GenericItem>, item: GenericItem) {
        if (!item.isSelected) {
            fastAdapter.getSelectExtension().apply {
                deselect()
                select(position)
            }
        }
        onItemClick(v, position, fastAdapter, item)
    }

    fun onItemClick(v: View, position: Int, adapter: Any?, item: Any?) {
        listener?.invoke(v, position, adapter, item)
    }
}
