/*
 * A singleton wrapping FirebaseAuth for anonymous or email sign-in, password reset, sign-out and
 * reading the current user. Each suspending Firebase call passes through awaitTask, and the result
 * is returned as ResetSuccess or ErrorEvent. registerUser saves the profile to Firestore, then
 * loads dogs with reminders, and reports the first error message it meets.
 */
package unnamed

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CompletableDeferred
import com.miralix.godog.App
import com.miralix.godog.R
import com.miralix.godog.data.entity.User

object AuthManager {

  /**
   * getInstance runs once, when the object is first used.
   */
  val auth: FirebaseAuth = FirebaseAuth.getInstance()

  suspend fun registerUser(
    user: User,
    auhUser: FirebaseUser,
  ): ResetResult {
    val result = CompletableDeferred<ResetResult>()
    // The profile copies anonymity and email from the auth user, and a missing email is stored as
    // an empty string.
    user.anonymous = auhUser.isAnonymous
    user.email = auhUser.email ?: ""
    val saved = CompletableDeferred<String?>()
    // The callback's exception message becomes the saved value, and null means the save succeeded.
    FirestoreRepository.save(User::class.java, user) { saved.complete(it?.exception?.localizedMessage) }
    val message = saved.await()
    if (!message.isNullOrEmpty()) {
      result.complete(ErrorEvent(errorMessage = message))
    } else {
      // A non-null message from loadDogsWithReminders becomes an ErrorEvent. A null message gives
      // success wrapping the signed-in user.
      result.complete(DogDataManager.loadDogsWithReminders()?.let { ErrorEvent(errorMessage = it) } ?: ResetSuccess(UserInfoView(auhUser)))
    }
    return result.await()
  }

  fun refreshCurrentUser() {
    // The reload task is not awaited, so this returns before the refresh completes.
    auth.currentUser?.reload()
  }

  fun getCurrentUserId(): String? = auth.currentUser?.uid

  /** The signed-in user's id, as DogDataManager's saves ask for it. */
  fun getLoggedUserId(): String? = getCurrentUserId()

  fun isAnonymous(): Boolean? = auth.currentUser?.isAnonymous

  suspend fun sendPasswordReset(email: String): ResetResult {
    val result = awaitTask(auth.sendPasswordResetEmail(email))
    return if (result is ErrorEvent) {
      // The Firebase error text is replaced with the generic error string.
      ErrorEvent(errorMessage = App.instance.getString(R.string.error))
    } else {
      ResetSuccess(Unit)
    }
  }

  suspend fun signInAnonymously(): ResetResult {
    val deferred = CompletableDeferred<ResetResult>()
    val taskResult = awaitTask(auth.signInAnonymously())
    deferred.complete(
      if (taskResult is ResetSuccess) {
        // On success, awaitTask's data is the AuthResult, and any other result is treated as an
        // ErrorEvent.
        ResetSuccess(UserInfoView((taskResult.data as AuthResult).user!!))
      } else {
        taskResult as ErrorEvent
      }
    )
    return deferred.await()
  }

  suspend fun signInWithEmail(email: String, password: String): ResetResult {
    val deferred = CompletableDeferred<ResetResult>()
    val taskResult = awaitTask(auth.signInWithEmailAndPassword(email, password))
    deferred.complete(
      if (taskResult is ResetSuccess) {
        ResetSuccess(UserInfoView((taskResult.data as AuthResult).user!!))
      } else {
        taskResult as ErrorEvent
      }
    )
    return deferred.await()
  }

  suspend fun signOut() {
    // Local data is cleared before Firebase signs out.
    DogDataManager.clearLocalData()
    auth.signOut()
  }
}
