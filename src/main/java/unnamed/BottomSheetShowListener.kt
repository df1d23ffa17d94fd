/*
 * Show listener for a bottom sheet whose kind picks the behaviour: 0 hands the dialog to a
 * BottomSheetFragment. Any other kind sets up the sheet behaviour of a WalkingStartDialogFragment.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val owner: BottomSheetDialogFragment,
    private val extra: Any?,
    private val kind: Int,
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        when (kind) {
            0 -> {
                val fragment = owner as BottomSheetFragment
                val dialog = extra as BottomSheetDialog
                fragment.onDialogReady(dialog)
            }
            else -> {
                val fragment = owner as WalkingStartDialogFragment
                // design_bottom_sheet is the Material container view holding the sheet content.
                val sheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(sheet)
                fragment.bottomSheetBehavior = behavior
                // Peek height is 70% of extra, e.g. 1000 gives 700.
                behavior.setPeekHeight((extra as Int * 0.7).toInt())
                // 3 is BottomSheetBehavior.STATE_EXPANDED.
                fragment.bottomSheetBehavior!!.setState(3)
            }
        }
    }
}
