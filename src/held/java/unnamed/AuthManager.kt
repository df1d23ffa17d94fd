package unnamed

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import unnamed.FirebaseUser
import com.miralix.godog.R
import com.miralix.godog.data.entity.User

object AuthManager {

  val auth: FirebaseAuth = FirebaseAuth.getInstance()

  suspend fun registerUser(
    user: User,
    auhUser: FirebaseUser,
  ): ResetResult {
    val result = newResultDeferred<ResetResult>()
    // Auth state is copied onto the user before saving; a null email is stored as an empty string.
    user.anonymous = auhUser.isAnonymous
    user.email = auhUser.email ?: ""
    val saved = newResultDeferred<String?>()
    FirestoreRepository.save(User::class.java, user, DeferredCallback(saved, 3))
    val message = saved.await()
    // A non-empty message from the save means failure; user data is loaded only when the save
    // reported none.
    if (!message.isNullOrEmpty()) {
      result.complete(ErrorEvent(message = message))
    } else {
      DogDataManager.loadUserData(user.email, CallbackLambda(11, result, auhUser))
    }
    return result.awaitCompletion()
  }

  fun refreshCurrentUser() {
    // Does nothing when no user is signed in.
    auth.currentUser?.reload()
  }

  fun getCurrentUserId(): String? = auth.currentUser?.uid

  fun isAnonymous(): Boolean? = auth.currentUser?.isAnonymous

  suspend fun sendPasswordReset(email: String): ResetResult {
    val result = awaitTask(auth.sendPasswordResetEmail(email))
    return if (result is ErrorEvent) {
      // Any failure is replaced by the generic error string, so the original message is dropped.
      ErrorEvent(message = BabyGoApp.getApplication().getString(R.string.error))
    } else {
      ResetSuccess(Unit)
    }
  }

  suspend fun signInAnonymously(): ResetResult {
    val deferred = SignInDeferred(SignInStateLambda(true, null))
    val taskResult = awaitTask(auth.signInAnonymously())
    deferred.complete(
      if (taskResult is ResetSuccess) {
        // Throws NullPointerException if a successful result carries no user.
        ResetSuccess(UserInfoView((taskResult.value as AuthResult).user!!))
      } else {
        taskResult as ErrorEvent
      }
    )
    return deferred.awaitCompletion()
  }

  suspend fun signInWithEmail(email: String, password: String): ResetResult {
    val deferred = SignInDeferred(SignInStateLambda(false, null))
    val taskResult = awaitTask(auth.signInWithEmailAndPassword(email, password))
    deferred.complete(
      if (taskResult is ResetSuccess) {
        ResetSuccess(UserInfoView((taskResult.value as AuthResult).user!!))
      } else {
        taskResult as ErrorEvent
      }
    )
    return deferred.awaitCompletion()
  }

  suspend fun signOut() {
    // Local data is cleared first, before the auth session ends.
    DogDataManager.clearData()
    auth.signOut()
  }
}
