/*
 * Cancels the given coroutine Job when the dialog it is attached to is cancelled.
 */
package unnamed

import android.content.DialogInterface
import kotlinx.coroutines.Job

class CancelDialogListener(val owner: Job): DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        owner.cancel()
    }
}
