package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A yes/no dialog. Each button dismisses it, then runs its action (OnClickDispatcher); a button
 * without text is not shown.
 */
class ConfirmDialog(
    context: Context,
    title: CharSequence?,
    text: CharSequence?,
    positive: CharSequence?,
    negative: CharSequence?,
    positiveCallback: (() -> Any?)?,
    negativeCallback: (() -> Any?)?,
) : AlertDialog(context) {
    val positiveAction = positiveCallback
    val negativeAction = negativeCallback

    init {
        setTitle(title)
        setMessage(text)
        positive?.let { setButton(BUTTON_POSITIVE, it) { _, _ -> } }
        negative?.let { setButton(BUTTON_NEGATIVE, it) { _, _ -> } }
        // The buttons exist only once shown; their own listeners replace the auto-dismiss.
        setOnShowListener {
            getButton(BUTTON_POSITIVE)?.setOnClickListener(OnClickDispatcher(this, 0))
            getButton(BUTTON_NEGATIVE)?.setOnClickListener(OnClickDispatcher(this, 1))
        }
    }

    fun dismissDialog() = dismiss()
}
