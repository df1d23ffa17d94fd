package unnamed

import android.os.Parcelable

/** Receives a result another screen sent back through a ResultReceiver. */
typealias ResultListener = (Parcelable) -> Unit
