package unnamed

import android.app.Dialog
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** Small helpers over Android's own classes, called through one object. */
object AndroidExtensions {
    /** A health article title's list id: [IdHasher.hash] of the title. */
    fun stableIdOf(value: String): Long = IdHasher.hash(value)

    /**
     * Dismisses the dialog; a dialog whose window is already gone (its activity finished while
     * the work ran) throws, and that is ignored.
     */
    fun dismissSafely(dialog: Dialog) {
        runCatching { dialog.dismiss() }
    }

    /** Runs [block] in the owner's lifecycle scope (Coroutines.launch). */
    fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = Coroutines.launch(owner, block)
}
