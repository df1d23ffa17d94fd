package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Told once an expandable text has finished expanding. */
fun interface AfterExpandListener {
    fun onAfterExpand()
}
