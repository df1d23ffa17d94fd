/*
 * Returns a coroutine body that turns the view model's breeds into list rows and sets all of them
 * on its items value in one call.
 */
package unnamed

import com.miralix.godog.R
import com.miralix.godog.data.entity.DogBreed
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the breed list, marking the breed with [breedDocumentId] as checked
 * and putting a spacer between neighbouring entries.
 */
internal fun dogBreedListCoroutine(
    viewModel: BreedPickerViewModel,
    breedDocumentId: String
): suspend CoroutineScope.() -> Unit = {
    viewModel.items.setValue(
        buildList {
            // Each breed's flag is true only when its documentId equals breedDocumentId, so no
            // breed, or several, may end up marked.
            val selections = (viewModel.breeds as Iterable<DogBreed>).map { breed ->
                BreedItemData(
                    breed,
                    breed.documentId == breedDocumentId
                )
            }
            selections.forEachIndexed { index, item ->
                val isLastElement = selections.size - 1 == index

                add(
                    BreedItemModel(
                        item
                    )
                )

                // Spacers go between rows only: three breeds give five items, breed, spacer,
                // breed, spacer, breed; an empty list gives none.
                if (isLastElement.not()) {
                    add(
                        SpacerItem(
                            SpaceSize(16),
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
