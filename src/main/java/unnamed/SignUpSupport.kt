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

object Repositories {
    val authRepository: AuthManager get() = AuthManager
}

/** True when the signed-in account is a guest (anonymous) one. */
fun AuthManager.isGuestSession(): Boolean? = isAnonymous()

fun DogDataManager.userState(): LiveData<com.miralix.godog.data.entity.User> = userSource

/** The value the source holds now, if any. */
fun <T> LiveData<T>.latest(): T? = value

/** A yes/no flag filled in by a coroutine step; starts as initial != 0. */
class FlagHolder(initial: Int) {
    var value: Boolean = initial != 0
}

/** A result set once by a callback and awaited by a coroutine; initial is what it holds before. */
class AwaitableResult<T>(initial: Any?) {
    private val deferred = CompletableDeferred<T>()

    fun complete(value: T) = deferred.complete(value)

    suspend fun await(): T = deferred.await()
}

object DialogDismisser {
    /** Dismisses dialog if it is still shown; a window already gone is ignored. */
    fun dismiss(dialog: Dialog) {
        runCatching { if (dialog.isShowing) dialog.dismiss() }
    }
}

object AsyncCalls {
    /** Calls callback once with the first value source holds, then stops listening. */
    fun <T> subscribe(source: LiveData<T>, callback: (T) -> Unit) {
        source.observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                if (value == null) return
                source.removeObserver(this)
                callback(value)
            }
        })
    }
}

/** Kind 17: once the new account's first dog is saved, the app restarts into the main screen. */
@Suppress("FunctionName")
fun ActivityCallback(activity: SignUpWithEmailActivity, kind: Int): (ResetResult) -> Unit = { result ->
    if (result is ResetSuccess) MainNavigation.restartIntoMainActivity(activity)
    else activity.showAlertDialog(activity.getString(com.miralix.godog.R.string.error), (result as ErrorEvent).message, activity.getString(android.R.string.ok), null, null)
}

object MainNavigation {
    /** Opens the main screen as a fresh task, closing every other screen. */
    fun restartIntoMainActivity(activity: android.app.Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }
}

/** An alert's OK action that does nothing more than close it (kind 11: sign-up error). */
@Suppress("FunctionName")
fun TaggedAction(kind: Int): () -> Unit = {}

/** What an AwaitableResult holds before its callback runs. */
class InitialState(val loading: Boolean, val value: Any?)
