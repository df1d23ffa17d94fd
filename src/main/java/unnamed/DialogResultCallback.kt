package unnamed

import android.app.Activity
import android.app.Dialog
import com.miralix.godog.activity.CreateDogActivity

/**
 * Ends a dog save started from the profile (kind 4, the only kind callers use): closes the
 * progress dialog, then closes the wizard on success or shows the error and lets the user retry.
 */
class DialogResultCallback(
    private val kind: Int,
    private val activity: CreateDogActivity,
    private val dialog: Dialog,
) : (ResetResult?) -> Unit {
    override fun invoke(result: ResetResult?) {
        dialog.dismiss()
        if (result is ErrorEvent) {
            DialogHelper.showErrorWithDefaults(activity, result.errorMessage)
            // The next button was disabled when the save started.
            activity.btnRight.isEnabled = true
        } else {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
