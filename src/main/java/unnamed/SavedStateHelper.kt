package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.View

/** Saves a custom view's own state next to the state of its superclass. */
object SavedStateHelper {
    private const val SUPER = "super"
    private const val STATE = "state"

    fun save(view: View, superState: Parcelable?, state: Parcelable): Parcelable =
        Bundle().apply {
            putParcelable(SUPER, superState)
            putParcelable(STATE, state)
        }

    /** Splits what [save] returned into the superclass state and the view's own state. */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun <T : Parcelable> restore(view: View, saved: Parcelable): Pair<Parcelable?, T> {
        val bundle = saved as Bundle
        // The view's own state classes come from the app's class loader, not the framework's.
        bundle.classLoader = view.javaClass.classLoader
        return bundle.getParcelable<Parcelable>(SUPER) to bundle.getParcelable<Parcelable>(STATE) as T
    }
}
