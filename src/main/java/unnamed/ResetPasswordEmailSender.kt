/*
 * Sends a reset email to the address typed in emailInputEditText while a progress dialog shows. On
 * success, a confirmation dialog's callback finishes the activity. On an error event, the message
 * is shown instead. The progress dialog is dismissed after either branch.
 */
package unnamed

import com.miralix.godog.R
import com.miralix.godog.activity.ResetPasswordActivity

internal suspend fun ResetPasswordActivity.sendResetEmail() {
    val progressDialog = createProgressDialog().apply {
        show()
    }

    when (val event = AuthManager.sendPasswordReset(emailInputEditText.text.toString())) {
        is ResetSuccess -> {
            showAlertDialog(
                title = getString(R.string.check_your_inbox),
                message = getString(R.string.email_has_been_sent_to, emailInputEditText.text.toString()),
                positiveButtonText = getString(android.R.string.ok),
                negativeButtonText = null
            ) {
                finish()
            }
        }
        is ErrorEvent -> {
            showErrorDialog(errorMessage = event.message)
        }
    }
    progressDialog.safeDismiss()
}
