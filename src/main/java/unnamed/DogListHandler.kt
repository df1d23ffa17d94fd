/*
 * Callback for a WalkingStartDialogFragment whose variant picks what data is. It either rebuilds
 * the fragment's dog items and selection or writes the count of selected dogs into an analytics
 * logger.
 */
package unnamed

import com.miralix.godog.data.entity.Dog

class DogListHandler(
    val fragment: WalkingStartDialogFragment,
    val variant: Int,
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (variant) {
            // Variant 0 receives the user's dogs, variant 1 fills the analytics event parameters.
            0 -> {
                // Data that is not a List throws ClassCastException here.
                fragment.dogList = data as List<Dog>
                // Each new list of dogs replaces the items of the one before.
                fragment.pendingItems.clear()
                data.forEach { dog ->
                    fragment.pendingItems.add(
                        DogItem(dog).apply {
                            // Only the dog whose documentId equals the user's currentDogId starts
                            // selected.
                            isSelected = fragment.user?.currentDogId == dog.documentId
                        }
                    )
                }
                // selectedItems gets the keys of every pending item, not only the one marked
                // selected.
                fragment.selectedItems = ArrayList(fragment.pendingItems.map { (it as DogItem).key() })
                fragment.adapterData.set(fragment.pendingItems)
                fragment.dismissCallback.start()
            }
            else -> {
                val params = data as AnalyticsLogger
                params.putInt(
                    AnalyticsParam.numberOfDogs,
                    fragment.selectionTracker.selectedItems.filterIsInstance(DogItem::class.java).size
                )
            }
        }
    }
}
