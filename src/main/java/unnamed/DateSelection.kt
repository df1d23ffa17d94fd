package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The year and month (0-based) picked in ChooseDateDialog. */
@Parcelize
data class DateSelection(val year: Int, val month: Int) : Parcelable
