/*
 * Expands a BottomSheetDialog's sheet fully as soon as it shows, using the behavior of its
 * design_bottom_sheet view.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExpandBottomSheetListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // This works only as a BottomSheetDialog's show listener; other dialogs fail this cast.
        val d = dialog as BottomSheetDialog
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
