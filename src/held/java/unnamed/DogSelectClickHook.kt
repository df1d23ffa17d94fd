package unnamed

import android.view.View

import com.miralix.godog.activity.SelectWalkingDogsActivity

class DogSelectClickHook(
  val target: Any?,
  val mode: Int
): AbstractViewHolderItem() {


  override fun createOverlayView(viewHolder: ItemViewHolder): View? {
    return viewHolder.itemView
  }

  override fun bindItem(view: View, position: Int, fastAdapter: ItemsAdapter, item: AdapterItem) {
    when(mode) {
      0 -> {
        toggleSelection(view, position, fastAdapter, item)
        // Any target other than the activity throws ClassCastException, after the toggle already
        // ran.
        target as SelectWalkingDogsActivity
        target.allSelected = !target.selectWalkingDogItemInitialState.sameItems(
          target.itemAdapter.items.filterInstances(WalkingDogItem::class.java))
        // Rebuilds the menu so it reflects the allSelected value just set.
        target.invalidateOptionsMenu()
      }
      else -> {
        // Logged before toggling, while isSelected still holds the pre-click state.
        if(item.isSelected) AnalyticsTracker.logEvent(AnalyticsEvent.startWalkingDogDeselected)
        else AnalyticsTracker.logEvent(AnalyticsEvent.startWalkingDogSelected)
        toggleSelection(view, position, fastAdapter, item)
        target as WalkingStartDialogFragment
        target.selectWalkingDogItemInitialState.sameItems(target.itemAdapter.items.filterInstances(WalkingDogItem::class.java))
      }
    }

  }

  // Does nothing when the clicked item is the only selected one, so one item always stays selected.
  fun toggleSelection(view: View, position: Int, fastAdapter: ItemsAdapter, item: AdapterItem) {
    // Throws when no SelectionExtension is registered on the adapter.
    val selection = fastAdapter.getExtension(SelectionExtension::class.java)!!
    if ((selection.collectAll().size != 1 || !item.isSelected)) {
      // A null item at position is treated as unselected and gets selected.
      val clicked: AdapterItem? = selection.fastAdapter.getItem(position)
      if (clicked != null && clicked.isSelected) {
        selection.deselect(position)
      } else {
        selection.select(position)
      }
    }
  }
}
