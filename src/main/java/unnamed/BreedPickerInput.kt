package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Input of the breed picker opened from the breed list: the current breed and the dog flow. */
@Parcelize
data class BreedPickerInput(val breedId: String?, val dogFlow: DogFlow) : Parcelable
