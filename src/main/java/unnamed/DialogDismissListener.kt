package unnamed

import android.app.Dialog
import androidx.lifecycle.Observer

/**
 * Dismisses an upload's progress [dialog] when the upload's result arrives, and shows a failure's
 * error. [kind] is the decompiled lambda's branch: 0 for the edit screen, 1 for the
 * recommendations sheet; both do the same.
 */
class DialogDismissListener(private val dialog: Dialog, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        runCatching { dialog.dismiss() }
        if (value is ErrorEvent) (dialog.ownerActivity as? BaseActivity)?.showErrorWithDefaults(message = value.errorMessage)
    }
}
