package unnamed

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.miralix.godog.R
import com.miralix.godog.activity.SignUpSignInActivity
import com.miralix.godog.data.entity.User
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import androidx.lifecycle.LiveData

/** A sign-in outcome as the auth flow names it: ResetSuccess or ErrorEvent. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ErrorResult<T> = ResetResult

typealias AuthResultData = AuthResult

/** The payload of a successful result, under the name the auth flow reads. */
val ResetSuccess.value: Any? get() = data

/** Whether a sign-in was done; read by the launch screen. */
object LocalePreference : PrefsStore(PrefsStore.APP_PREFS) {
    var isAuthorized by boolean()
}

/** The auth flow's way to the account service. */
val AuthManager.firebaseAuth get() = auth
val AuthManager.userState: AuthManager get() = this

/** Firebase's Facebook credential for a Facebook access token. */
@Suppress("FunctionName")
fun AuthTokenCredential(token: String): AuthCredential = FacebookAuthProvider.getCredential(token)

object TaskResults {
    suspend fun await(task: Task<*>): ResetResult = awaitTask(task)
}

/** Receives the result of a credential sign-in. */
fun interface AuthResultCallback {
    fun deliver(result: ResetResult)
}

/** The users/{id} document read; AsyncResultMapper.awaitResult turns it into a User or code 911. */
fun DogDataManager.getUser(id: String): Task<DocumentSnapshot> =
    FirebaseFirestore.getInstance().collection(FirestoreRepository.getCollectionName(User::class.java)).document(id).get()

/** Saves user; null when it was stored, else the failure message. */
suspend fun DogDataManager.saveSuspending(user: User): String? {
    val saved = CompletableDeferred<String?>()
    FirestoreRepository.save(User::class.java, user) { saved.complete(it?.exception?.localizedMessage) }
    return saved.await()
}

/** The email form shows its sign-in controls while this is true. */
var SignUpSignInActivity.isSignInWithEmailShown: Boolean
    get() = hasTransitioned
    set(value) { hasTransitioned = value }

/** True while the email form is open over the options. */
val SignUpSignInActivity.isOnSubScreen: Boolean get() = hasTransitioned

/** True when the screen offers sign-up first (an anonymous account is being upgraded). */
val SignUpSignInActivity.isSignIn: Boolean get() = isSignUpFromAnonymousAccount

/** Moves from the options to the email sign-in form. */
fun SignUpSignInActivity.switchMode() = navigateToEmailSignIn()

fun SignUpSignInActivity.Companion.updateVisibility(view: TextView, show: Boolean) = animateVisibility(view, show)

fun createProgressDialog(context: Context): Dialog = context.createProgressDialog()

fun showNetworkErrorDialog(context: Context) = context.showNetworkErrorDialog()

/** Clears the error of the edited field: 0 email, else password. */
class SignInTextWatcher(private val fragment: SignInWithEmailFragment, private val field: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        (if (field == 0) fragment.emailInputLayout else fragment.passwordInputLayout).error = null
    }
}

/** Run before the form is drawn: focuses the field and, unless hideKeyboard, opens the keyboard. */
class TextWatcherListener(
    private val kind: Int, private val field: EditText, private val owner: Any, private val hideKeyboard: Boolean,
) : Runnable {
    override fun run() {
        field.requestFocus()
        val keyboard = field.context.getSystemService(InputMethodManager::class.java)
        if (hideKeyboard) keyboard?.hideSoftInputFromWindow(field.windowToken, 0)
        else keyboard?.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
    }
}

/** Event parameters of the sign-in choice screen: where it was opened from (kind is the button). */
class SignUpSignInAnalyticsParams(private val activity: SignUpSignInActivity, private val kind: Int) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.putString(EventParam.userDataFlow, activity.flow.name)
    }
}

/** Event parameters of a sign-in attempt: the validation result. */
class AnalyticsParamsSetter(
    private val kind: Int, private val result: AnalyticsPropertyValue, private val owner: Any,
) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.putValue(EventParam.validation, result)
    }
}

/** Email sign-in: Firebase Auth, then the user's document (authCheck), then the main screen. */
@Suppress("FunctionName")
fun EmailSignInCoroutine(email: String, password: String, dialog: Dialog, activity: SignUpSignInActivity): suspend CoroutineScope.() -> Unit = {
    val result = authCheck(AuthManager.signInWithEmail(email, password), false)
    dialog.dismiss()
    finishSignIn(activity, result)
}

/**
 * Facebook sign-in: the login screen answers through the activity's CallbackManager; a token
 * signs in to Firebase (credentialSignInCoroutine). A cancel closes the progress, an error (also
 * an SDK that can't start) shows it.
 */
@Suppress("FunctionName")
fun FacebookSignInCoroutine(activity: SignUpSignInActivity, dialog: Dialog): suspend CoroutineScope.() -> Unit = {
    val login = CompletableDeferred<Any?>()
    try {
        LoginManager.getInstance().registerCallback(activity.resultListeners, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) { login.complete(result) }
            override fun onCancel() { login.complete(null) }
            override fun onError(error: FacebookException) { login.complete(ErrorEvent(errorMessage = error.localizedMessage, exception = error)) }
        })
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("email", "public_profile"))
    } catch (e: Exception) {
        login.complete(ErrorEvent(errorMessage = e.localizedMessage, exception = e))
    }
    val answer = login.await()
    var result = answer as? ResetResult
    if (answer is LoginResult) credentialSignInCoroutine(answer) { result = it }
    result?.let { result = authCheck(it, false) }
    dialog.dismiss()
    runCatching { LoginManager.getInstance().unregisterCallback(activity.resultListeners) }
    result?.let { finishSignIn(activity, it) }
}

/** Opens the main screen after a sign-in, or shows why it failed. */
private fun finishSignIn(activity: SignUpSignInActivity, result: ResetResult) {
    if (result is ResetSuccess) {
        SignUpSignInActivity.openMainScreen(activity)
    } else {
        activity.showAlertDialog(
            activity.getString(R.string.sign_in_error),
            (result as ErrorEvent).message ?: activity.getString(R.string.incorrect_email_or_password),
            activity.getString(R.string.ok_got_it), null, null,
        )
    }
}

/**
 * Checks the address typed in this field: a blank or malformed one is reported through onError
 * (shown on layout) and gives false.
 */
fun android.widget.EditText.verifyEmail(layout: com.google.android.material.textfield.TextInputLayout, onError: (String) -> Unit): Boolean {
    val email = text.toString()
    val valid = email.isNotBlank() && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    if (!valid) onError(context.getString(R.string.enter_valid_email)) else layout.error = null
    return valid
}

fun BaseActivity.showErrorDialog(errorMessage: String?) = showErrorWithDefaults(message = errorMessage)

fun Dialog.safeDismiss() = DialogDismisser.dismiss(this)

/** The reset request of ResetPasswordActivity, as a coroutine body (ClickDispatcher2 kind 1). */
@Suppress("FunctionName")
fun ResetPasswordEmailSender(activity: com.miralix.godog.activity.ResetPasswordActivity, unused: Any?): suspend CoroutineScope.() -> Unit =
    { activity.sendResetEmail() }

/** Email sign-up of SignUpWithEmailActivity, as a coroutine body (ClickDispatcher2 kind 5). */
@Suppress("FunctionName")
fun SignUpWithEmailCoroutine(activity: com.miralix.godog.activity.SignUpWithEmailActivity, email: String, password: String, unused: Any?): suspend CoroutineScope.() -> Unit =
    { activity.signUpWithEmailCoroutine(email, password) }

/** The account services settings reach: sign-out and deletion. */
object AccountServices {
    val auth: AuthManager get() = AuthManager
}

/** Ends the session: local data and listeners cleared, then Firebase signed out. */
suspend fun AuthManager.resetSession() = signOut()

typealias LoadResult = ResetResult
typealias SuccessResult = ResetSuccess

/** Keeps the first failure of a multi-step deletion. */
class ErrorHolder {
    var message: String? = null
}

/** Told when one dog's deletion ends: records a failure in errors, then counts the latch down. */
class DogDeletionCallback(private val kind: Int, private val errors: ErrorHolder, private val latch: java.util.concurrent.CountDownLatch) : (String?) -> Unit {
    override fun invoke(errorText: String?) {
        if (errors.message == null) errors.message = errorText
        latch.countDown()
    }
}

fun DogDataManager.userSource(): LiveData<User> = userSource

/** The value the source holds now, if any. */
fun <T> LiveData<T>.currentValue(): T? = value

/** Stops the user's data: local copies, preferences and listeners. */
suspend fun DogDataManager.cleanUp() = clearLocalData()

object FirebaseHelper {
    /** Deletes the stored file at url (an avatar). */
    fun deleteFile(url: String): Task<Void> = com.google.firebase.storage.FirebaseStorage.getInstance().getReferenceFromUrl(url).delete()

    /** Deletes entity's document from type's collection. */
    fun delete(type: Class<*>, entity: com.miralix.godog.data.entity.BaseManagedEntity): Task<Void> =
        FirestoreRepository.getFirestore().collection(FirestoreRepository.getCollectionName(type)).document(entity.documentId).delete()
}
