/*
 * Signs up with email and password from SignUpWithEmailActivity: it shows a progress dialog, links
 * the credential to a signed-in guest or creates a new Firebase account, and suspends until the
 * completion callback fills AwaitableResult. An error event opens an alert, and a ResetSuccess
 * event either saves a new Dog or restarts into the main activity.
 */
package unnamed

import com.google.firebase.auth.EmailAuthProvider
import com.miralix.godog.R
import com.miralix.godog.activity.SignUpWithEmailActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.User

internal suspend fun SignUpWithEmailActivity.signUpWithEmailCoroutine(email: String, password: String) {
    val progressDialog = DialogHelper.createProgressDialog(this).apply { show() }
    val isDogAddedToSharedPreferences = FlagHolder(0)
    val user = AppStore.userSource().latest() as User?
    if (user != null) {
        val currentDogId = user.currentDogId
        // A non-blank currentDogId means a dog already exists, so on success no new one is
        // created.
        isDogAddedToSharedPreferences.value = !currentDogId.isNullOrBlank()
    }
    val authRepository = Repositories.authRepository
    val result = AwaitableResult<AuthEvent>(InitialState(false, null))
    val callback = ResultCallback(result, 0)
    val auth = AuthRepository.firebaseAuth
    // Links the e-mail credential to the signed-in user when allowed, otherwise creates a new account.
    if (auth.currentUser != null && authRepository.isGuestSession() == true) {
        val credential = EmailAuthProvider.getCredential(email, password)
        auth.currentUser!!.linkWithCredential(credential).addOnCompleteListener(TaskCompletionForwarder(3, callback))
    } else {
        auth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(TaskCompletionForwarder(4, callback))
    }
    val signUpEvent = result.await()
    // The dialog is dismissed before branching, so no outcome leaves it open; other event types do
    // nothing more.
    DialogDismisser.dismiss(progressDialog)
    when (signUpEvent) {
        is ErrorEvent -> {
            showSignUpError(signUpEvent.message)
        }
        is ResetSuccess -> {
            if (!isDogAddedToSharedPreferences.value) {
                AsyncCalls.subscribe(AppStore.saveDog(Dog.createDog(), null), ActivityCallback(this, 17))
            } else {
                MainNavigation.restartIntoMainActivity(this)
            }
        }
    }
}

private fun SignUpWithEmailActivity.showSignUpError(error: String?) {
    val title = getString(R.string.sign_in_error)
    // A null error message falls back to the generic incorrect email or password text.
    val message = error ?: getString(R.string.incorrect_email_or_password)
    val positiveButton = getString(R.string.ok_got_it)

    DialogHelper.showAlertDialog(
        this,
        title,
        message,
        positiveButton,
        null,
        TaggedAction(11),
    )
}
