package unnamed

import com.miralix.godog.data.entity.DogBreed

/** Host of the breed and gender steps of the create-dog wizard. */
interface BreedGenderListener {
    fun onBreedSelected(breed: DogBreed)

    /** A null [gender] means none is chosen yet. */
    fun onGenderSelected(gender: DogGender?)
}
