package unnamed

import android.content.DialogInterface

class CancelDialogListener(val owner: CancellableJob): DialogInterface.OnCancelListener {
    /**
     * Cancelling the dialog, by back press or an outside touch, cancels the owner job.
     */
    override fun onCancel(dialog: DialogInterface?) {
        owner.cancel()
    }
}
