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

/** The reset request of ResetPasswordActivity, as a coroutine body (ClickDispatcher2 kind 1). */
@Suppress("FunctionName")
fun ResetPasswordEmailSender(activity: com.miralix.godog.activity.ResetPasswordActivity, unused: Any?): suspend CoroutineScope.() -> Unit =
    { activity.sendResetEmail() }

/** Email sign-up of SignUpWithEmailActivity, as a coroutine body (ClickDispatcher2 kind 5). */
@Suppress("FunctionName")
fun SignUpWithEmailCoroutine(activity: com.miralix.godog.activity.SignUpWithEmailActivity, email: String, password: String, unused: Any?): suspend CoroutineScope.() -> Unit =
    { activity.signUpWithEmailCoroutine(email, password) }
