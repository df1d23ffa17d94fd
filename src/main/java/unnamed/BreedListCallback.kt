/*
 * A callback whose mode picks its job. Mode 0 adds the dog data flow from the activity's arguments
 * to an analytics event; any other mode handles a breed list load. On success the breeds are
 * sorted, a none entry goes first, the adapter is filled and the preselected breed, if found, is
 * marked selected. Then the content is shown and a post action is queued with the holder of that
 * item. On error the result is logged.
 */
package unnamed

import com.mikepenz.fastadapter.select.getSelectExtension
import com.miralix.godog.activity.ChooseBreedActivity
import com.miralix.godog.data.entity.DogBreed

class BreedListCallback(
    val activity: ChooseBreedActivity,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> pullValues(value as AnalyticsLogger)
            else -> onResult(value as ResetResult)
        }
    }

    private fun pullValues(action: AnalyticsLogger) {
        action.putEnumValue(EventParam.dogDataFlow, (Navigator.getArgs(activity) as Input).dogFlow.value)
    }

    private fun onResult(dataWrapper: ResetResult) {
        when (dataWrapper) {
            is ResetSuccess -> {
                // Copied into a mutable list so it can be sorted and prepended without touching
                // the loaded data.
                val items = (dataWrapper.data as Collection<DogBreed>).toMutableList()
                items.sortWith(ItemComparator(2))
                // Added after sorting so it stays at index 0.
                items.add(0, DogBreed.getNoneBread(activity))

                activity.itemAdapter.set(items)
                // A missing selectedId falls back to -1L, which skips the lookup below.
                val selectedId: Any = (Navigator.getArgs(activity) as Input).selectedId ?: -1L
                val selectedDogItem = SpotlightHolder(0)
                if (selectedId != -1L) {
                    // A hash of -1L also skips the lookup, leaving the holder unset.
                    val identifier = IdHasher.hash(selectedId)
                    val found = if (identifier != -1L) activity.fastItemAdapter.getItemById(identifier) else null
                    val item: BreedItem2? = found?.first
                    selectedDogItem.value = item
                    if (item != null) {
                        activity.fastItemAdapter.getSelectExtension()
                        item.isSelected = true
                    }
                }

                activity.loadingView.showContent(false)
                // The holder is passed even when no item was found.
                activity.loadingView.post(PostAction(11, selectedDogItem, activity))
            }
            is ErrorEvent -> {
                ErrorReporter.logError(dataWrapper)
            }
        }
    }
}
