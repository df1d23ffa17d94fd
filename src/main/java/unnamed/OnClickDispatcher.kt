/*
 * Routes a click to a ConfirmDialog. Mode 0 dismisses it and then runs positiveAction; any other
 * mode dismisses it and runs negativeAction, and a null action is skipped.
 */
package unnamed

import android.view.View

class OnClickDispatcher(
    private val owner: ConfirmDialog,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                owner.dismissDialog()
                owner.positiveAction?.invoke()
            }
            else -> {
                owner.dismissDialog()
                owner.negativeAction?.invoke()
            }
        }
    }
}
