package unnamed

import android.app.Dialog
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.SignUpWithEmailActivity
import kotlinx.coroutines.CompletableDeferred

/** Kind 17: once the new account's first dog is saved, the app restarts into the main screen. */
@Suppress("FunctionName")
fun ActivityCallback(activity: SignUpWithEmailActivity, kind: Int): (ResetResult) -> Unit = { result ->
    if (result is ResetSuccess) MainNavigation.restartIntoMainActivity(activity)
    else activity.showAlertDialog(activity.getString(com.miralix.godog.R.string.error), (result as ErrorEvent).message, activity.getString(android.R.string.ok), null, null)
}
