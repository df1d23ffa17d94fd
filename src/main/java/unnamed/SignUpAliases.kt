package unnamed

import android.app.Dialog
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.SignUpWithEmailActivity
import kotlinx.coroutines.CompletableDeferred

/** The data manager, under the name the sign-up flow uses. */
typealias AppStore = DogDataManager

/** The account manager, under the name the sign-up flow uses. */
typealias AuthRepository = AuthManager

typealias AuthEvent = ResetResult
