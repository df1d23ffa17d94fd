/*
 * A base bottom sheet fragment that passes subclasses the BottomSheetDialog through onDialogReady
 * once the dialog is shown. It also removes the background of the root view's first child on every
 * resume. Both framework overrides are final, so subclasses customise only through the two open
 * methods.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BottomSheetFragment : BottomSheetDialogFragment() {

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener { onDialogReady(dialog) }

        return dialog
    }

    final override fun onResume() {
        super.onResume()
        clearBackground()
    }

    open fun onDialogReady(bottomSheetDialog: BottomSheetDialog) {}

    open fun clearBackground() {
        (view as? ViewGroup)?.getChildAt(0)?.background = null
    }
}
