package unnamed

import com.miralix.godog.data.entity.DogBreed

/** Host of the breed picker; a null breed means none. */
interface BreedSetter {
    fun setBreed(breed: DogBreed?)
}
