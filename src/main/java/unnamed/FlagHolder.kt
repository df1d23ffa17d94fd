package unnamed

import android.app.Dialog
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.SignUpWithEmailActivity
import kotlinx.coroutines.CompletableDeferred

/** A yes/no flag filled in by a coroutine step; starts as initial != 0. */
class FlagHolder(initial: Int) {
    var value: Boolean = initial != 0
}
