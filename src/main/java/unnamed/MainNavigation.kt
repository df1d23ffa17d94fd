package unnamed

import android.app.Dialog
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.SignUpWithEmailActivity
import kotlinx.coroutines.CompletableDeferred

object MainNavigation {
    /** Opens the main screen as a fresh task, closing every other screen. */
    fun restartIntoMainActivity(activity: android.app.Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }
}
