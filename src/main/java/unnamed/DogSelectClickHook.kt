package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.getSelectExtension

import com.miralix.godog.activity.SelectWalkingDogsActivity

class DogSelectClickHook(
  val target: Any?,
  val mode: Int
): ClickEventHook<GenericItem>() {
  /** The latest lessons progress result the screen observed. */
  var lessonProgressResultMap: Any? = null


  override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
    return viewHolder.itemView
  }

  override fun onClick(view: View, position: Int, fastAdapter: FastAdapter<GenericItem>, item: GenericItem) {
    when(mode) {
      0 -> {
        toggleSelection(view, position, fastAdapter, item)
        // Any target other than the activity throws ClassCastException, after the toggle already
        // ran.
        target as SelectWalkingDogsActivity
        target.canEdit = target.selectWalkingDogItemInitialState != target.selectedDogIds()
        // Rebuilds the menu so it reflects the canEdit value just set.
        target.invalidateOptionsMenu()
      }
      else -> {
        // Logged before toggling, while isSelected still holds the pre-click state.
        if(item.isSelected) AnalyticsTracker.logEvent(AnalyticsEvent.startWalkingDogDeselected)
        else AnalyticsTracker.logEvent(AnalyticsEvent.startWalkingDogSelected)
        toggleSelection(view, position, fastAdapter, item)
        target as WalkingStartDialogFragment
      }
    }

  }

  // Does nothing when the clicked item is the only selected one, so one item always stays selected.
  fun toggleSelection(view: View, position: Int, fastAdapter: FastAdapter<GenericItem>, item: GenericItem) {
    // Throws when no SelectionExtension is registered on the adapter.
    val selection = fastAdapter.getSelectExtension()
    if ((selection.selections.size != 1 || !item.isSelected)) {
      // A null item at position is treated as unselected and gets selected.
      val clicked: GenericItem? = fastAdapter.getItem(position)
      if (clicked != null && clicked.isSelected) {
        selection.deselect(position)
      } else {
        selection.select(position)
      }
    }
  }
}
