package unnamed

import android.app.Dialog
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.SignUpWithEmailActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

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

/** Completes result with each value it is given (kind 0: an auth outcome). */
@Suppress("FunctionName")
fun <T> ResultCallback(result: AwaitableResult<T>, kind: Int): (T) -> Unit = { result.complete(it) }

/**
 * Hands an auth task's outcome to callback: the signed-in account, or the failure's message
 * (kind 3: linking a guest account, 4: a new account, which first gets its user document through
 * authCheck, as a sign-in does: saving the first dog waits for that document).
 */
class TaskCompletionForwarder(private val kind: Int, private val callback: (ResetResult) -> Unit) :
    OnCompleteListener<AuthResult> {
    @OptIn(DelicateCoroutinesApi::class)
    override fun onComplete(task: Task<AuthResult>) {
        val user = task.takeIf { it.isSuccessful }?.result?.user
        val result = if (user != null) ResetSuccess(UserInfoView(user)) else ErrorEvent(errorMessage = task.exception?.localizedMessage, exception = task.exception)
        if (kind == 4) GlobalScope.launch(Dispatchers.Main) { callback(authCheck(result, false)) } else callback(result)
    }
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
