package unnamed

import com.miralix.godog.R
import com.miralix.godog.data.entity.DogBreed

/**
 * Publishes the breed list, marking the breed with [breedDocumentId] as checked
 * and putting a spacer between neighbouring entries.
 */
internal fun dogBreedListCoroutine(
    viewModel: BreedPickerViewModel,
    breedDocumentId: String
): suspend LaunchScope.() -> Unit = {
    StateUtils.emitValue(
        viewModel.items,
        buildList {
            // A breed is checked only when its documentId equals breedDocumentId; if none match,
            // none is checked.
            val selections = (viewModel.breeds as Iterable<DogBreed>).map { breed ->
                BreedSelection(
                    breed,
                    breed.documentId == breedDocumentId
                )
            }
            // A spacer follows every entry except the last. Three breeds give entry, spacer,
            // entry, spacer, entry: five items.
            selections.forEachIndexed { index, item ->
                val isLastElement = selections.size - 1 == index

                add(
                    BreedItemModel(
                        item
                    )
                )

                if (isLastElement.not()) {
                    add(
                        SpacerItem(
                            Spacing(16),
                            null,
                            R.color.greyVioletE,
                            6
                        )
                    )
                }
            }
        }
    )
}
