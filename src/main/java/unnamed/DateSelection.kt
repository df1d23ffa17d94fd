package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The age picked in ChooseDateDialog: [first] whole years, [second] months; DogAgeFragment reads it as a pair. */
@Parcelize
data class DateSelection(val first: Int, val second: Int) : Parcelable
