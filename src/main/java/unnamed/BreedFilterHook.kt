package unnamed

import android.os.Parcelable
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemFilter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.getSelectExtension
import com.miralix.godog.data.entity.DogBreed
import kotlinx.parcelize.Parcelize

/**
 * Taps on a breed row: picks that one breed (a second tap clears it) and hides the search keyboard
 * so the list and Done are in view. The search [filter] is left as typed, so the list stays narrowed.
 * The hook takes over the row's click, so it does the single-choice selection itself.
 */
class BreedFilterHook(val filter: ItemFilter<*, *>) : ClickEventHook<BreedItem2>() {
    override fun onBind(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder): View = viewHolder.itemView

    override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<BreedItem2>, item: BreedItem2) {
        fastAdapter.getSelectExtension().apply {
            if (item.isSelected) {
                deselect(position)
            } else {
                deselect()
                select(position)
            }
        }
        v.hideKeyboard()
    }
}
