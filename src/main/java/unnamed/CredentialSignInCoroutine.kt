/*
 * Turns a Facebook access token into a credential and either signs in with it or links it to the
 * current anonymous user. The outcome goes to the callback as a ResultWrapper. toResultWrapper
 * wraps a successful result as a UserInfoView and passes errors through unchanged.
 */
package unnamed

import com.facebook.login.LoginResult
import com.google.firebase.auth.isAnonymous
import com.google.firebase.auth.FirebaseAuthUserCollisionException

suspend fun credentialSignInCoroutine(loginRequest: LoginResult, callback: AuthResultCallback) {
    val credential = AuthTokenCredential(loginRequest.accessToken.token)
    // A null or false anonymous flag both take the plain sign-in path.
    if (AuthManager.userState.isAnonymous() != true) {
        val result = AuthManager.firebaseAuth.signInWithCredential(credential)
        callback.deliver(toResultWrapper(TaskResults.await(result)))
    } else {
        val view = AuthManager.firebaseAuth.currentUser
        // The callback is never called if no anonymous user is signed in at this point.
        if (view == null || !view.isAnonymous()) return
        // The anonymous account gets the credential linked to it
        val result = view.linkWithCredential(credential)
        val cw = TaskResults.await(result)
        if (cw is ResultWrapperSuccess) {
            callback.deliver(toResultWrapper(cw))
        } else if (cw is ResultWrapperError && cw.exception is FirebaseAuthUserCollisionException) {
            // The credential already belongs to another account: sign in with it unless that is refused
            val s = DogDataManager.loadDogsWithReminders()
            // A non-null value from loadDogsWithReminders stops the sign-in and is delivered
            // inside an error instead.
            if (s != null) callback.deliver(ResultWrapperError(null, s, null, 5))
            else {
                val result = AuthManager.firebaseAuth.signInWithCredential(credential)
                callback.deliver(toResultWrapper(TaskResults.await(result)))
            }
        } else {
            callback.deliver(cw as ResultWrapperError)
        }
    }
}

private fun toResultWrapper(cw: ResultWrapper): ResultWrapper {
    return if (cw is ResultWrapperSuccess) {
        // A success must carry an AuthResultData with a non-null user, or this throws.
        val authUser = (cw.value as AuthResultData).user!!
        ResultWrapperSuccess(UserInfoView(authUser))
    } else {
        cw as ResultWrapperError
    }
}
