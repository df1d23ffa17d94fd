package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The app's bottom-sheet dialogs (the walk start sheet). */
open class BaseDialogFragment : BottomSheetDialogFragment() {
    /**
     * Closes the sheet even after the host has saved its state: the countdown can finish while
     * the app is in the background, and a plain dismiss would then throw.
     */
    fun dismissSafely() {
        dismissAllowingStateLoss()
    }
}
