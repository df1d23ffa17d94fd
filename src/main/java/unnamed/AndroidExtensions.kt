package unnamed

import android.app.Dialog

/** Small helpers over Android's own classes. */
object AndroidExtensions {
    /**
     * Dismisses the dialog; a dialog whose window is already gone (its activity finished while
     * the work ran) throws, and that is ignored.
     */
    fun dismissSafely(dialog: Dialog) {
        runCatching { dialog.dismiss() }
    }
}
