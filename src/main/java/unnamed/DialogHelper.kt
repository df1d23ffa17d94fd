/*
 * Dialog helpers written as Context and BaseActivity extensions: a non-cancellable transparent
 * progress dialog, a general ConfirmDialog alert, error and network-error shortcuts, and a dismiss
 * helper. The DialogHelper object forwards to these extensions for callers that pass the context
 * as an argument.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import com.miralix.godog.R

fun Context.createProgressDialog(): Dialog = Dialog(this).apply {
    setContentView(R.layout.progress_dialog)
    // Cannot be cancelled with the back key, so the caller must dismiss it.
    setCancelable(false)
    // Keep the screen behind undimmed and make the window background transparent.
    window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    window?.setBackgroundDrawableResource(android.R.color.transparent)
}

fun Context.showAlertDialog(
    title: CharSequence,
    message: CharSequence?,
    positiveButtonText: CharSequence,
    negativeButtonText: CharSequence?,
    onSubmitAction: (() -> Unit)?,
) {
    // A null message becomes the generic something-went-wrong text, and onSubmitAction is passed
    // for both of the last two parameters.
    ConfirmDialog(this,
        title,
        message ?: getString(R.string.something_went_wrong),
        positiveButtonText,
        negativeButtonText,
        onSubmitAction,
        onSubmitAction
    ).show()
}

/**
 * With the defaults this shows an error title and the generic message in a dialog with only an OK
 * button.
 */
fun BaseActivity.showErrorWithDefaults(title: CharSequence = getString(R.string.error), message: String? = getString(R.string.something_went_wrong), onSubmit: (() -> Unit)? = null) {
    // An explicit null message still ends up as the generic text, through showAlertDialog.
    showAlertDialog(title, message, getString(android.R.string.ok), null, onSubmit)
}

fun Context.showNetworkErrorDialog() {
    // Passes an empty lambda and then null for the last two parameters, where showAlertDialog
    // passes the same action twice.
    ConfirmDialog(
        this,
        getString(R.string.network_error),
        getString(R.string.internet_connection_issues),
        getString(android.R.string.ok),
        null,
        {},
        null
    ).show()
}

/**
 * The helpers above, called as plain functions with the context first.
 */
object DialogHelper {
    fun createProgressDialog(context: Context): Dialog = context.createProgressDialog()

    fun showAlertDialog(
        context: Context, title: CharSequence, message: CharSequence?, positive: CharSequence,
        negative: CharSequence?, onSubmit: (() -> Unit)?,
    ) = context.showAlertDialog(title, message, positive, negative, onSubmit)

    fun showErrorWithDefaults(activity: BaseActivity, message: String?) = activity.showErrorWithDefaults(message = message)
    /**
     * Does the same as showErrorWithDefaults.
     */
    fun showErrorDialog(activity: BaseActivity, message: String?) = showErrorWithDefaults(activity, message)
    fun showNoConnection(context: Context) = context.showNetworkErrorDialog()
}

/**
 * Dismissal is left to DialogDismisser.
 */
fun Dialog.safeDismiss() = DialogDismisser.dismiss(this)
