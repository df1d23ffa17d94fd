package unnamed

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.Fragment

/** Reads the input an [ArgumentsHolder] screen was opened with, kept under KEY_NEW_INSTANCE_INPUT. */
object ArgumentsReader {
    /** Throws when the input is missing, since such a screen cannot show anything without it. */
    @Suppress("DEPRECATION")
    fun read(holder: ArgumentsHolder): Parcelable = checkNotNull(
        when (holder) {
            is Activity -> holder.intent.getParcelableExtra<Parcelable>(ActivityContract.KEY_INPUT)
            is Fragment -> holder.requireArguments().getParcelable<Parcelable>(ActivityContract.KEY_INPUT)
            else -> throw ClassCastException("Only an Activity or a Fragment has arguments")
        }
    ) { "You must pass input" }
}
