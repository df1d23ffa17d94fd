/*
 * Exposes the AuthManager object under the name authRepository; every read returns that same
 * object.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.SignUpWithEmailActivity
import kotlinx.coroutines.CompletableDeferred

object Repositories {
    val authRepository: AuthManager get() = AuthManager
}
