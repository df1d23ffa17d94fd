package unnamed

import com.miralix.godog.data.entity.DogBreed

/** A breed row of the breed list: the breed and whether it is the chosen one. */
data class BreedItemData(val breed: DogBreed, val isChecked: Boolean)
