package unnamed

import android.os.Parcelable

/** The typed input of a screen that takes one; see [getArgs]. */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> ArgumentsHolder.getInputArgument(): T = getArgs(this) as T
