package unnamed

import android.os.Parcelable

/** A screen (activity or fragment) started with one Parcelable input. */
interface ArgumentsHolder

/** The screen's input; throws if it was started without one. */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> ArgumentsHolder.getInputArgument(): T = Navigator.getArgs(this) as T
