/*
 * Routes a click to owner's done (x 0), edit (x 1) or else delete callback; null callbacks are
 * skipped.
 */
package unnamed

import android.view.View

class ClickDispatcher4(val owner: HealthReminderItem, val x: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (x) {
            0 -> owner.onDoneClick?.invoke(owner)
            1 -> owner.onEditClick?.invoke(owner)
            else -> owner.onDeleteClick?.invoke(owner)
        }
    }
}
