package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup

abstract class BottomSheetFragment : mi() {

    final override fun m(savedInstanceState: Bundle?): Dialog {
        val dialog = super.m(savedInstanceState) as li
        dialog.h().B = null

        // Runs on every show, not once at creation.
        dialog.setOnShowListener { onDialogReady(dialog) }

        return dialog
    }

    final override fun onResume() {
        super.onResume()
        // Runs on every resume, clearing any background set since.
        clearBackground()
    }

    open fun onDialogReady(bottomSheetDialog: li) {}

    open fun clearBackground() {
        (view as? ViewGroup)?.getChildAt(0)?.background = null
    }
}
