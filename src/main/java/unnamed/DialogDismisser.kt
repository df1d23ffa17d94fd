package unnamed

import android.app.Dialog
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.SignUpWithEmailActivity
import kotlinx.coroutines.CompletableDeferred

object DialogDismisser {
    /** Dismisses dialog if it is still shown; a window already gone is ignored. */
    fun dismiss(dialog: Dialog) {
        runCatching { if (dialog.isShowing) dialog.dismiss() }
    }
}
