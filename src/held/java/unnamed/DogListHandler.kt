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
                fragment.userDogs = data as List<Dog>
                fragment.userDogs.forEach { dog ->
                    fragment.items.add(
                        DogItem(dog).apply {
                            // A dog starts selected only when its document id equals the user's
                            // current dog id.
                            isSelected = fragment.user.currentDogId == dog.documentId
                        }
                    )
                }
                // selectedItems takes the key of every item added, selected or not.
                fragment.selectedItems = fragment.items.map { it.key() }
                fragment.itemAdapter.set(fragment.items)
                fragment.dismissCallback.start()
            }
            else -> {
                val params = data as EventParams
                params.put(
                    AnalyticsParam.numberOfDogs,
                    fragment.selectExtension.selectedItems.filterIsInstance(DogItem::class.java).size
                )
            }
        }
    }
}
