package unnamed

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider

/** The account manager, as screens reach it. */
val authManager: AuthManager get() = AuthManager

/** Id of the signed-in account, or null. */
val AuthManager.userId: String? get() = getCurrentUserId()

/** Whether the signed-in account is anonymous; null when nobody is signed in. */
val AuthManager.isAnonymous: Boolean? get() = isAnonymous()

typealias AuthResultData = AuthResult

/** The auth flow's way to the account service. */
val AuthManager.firebaseAuth get() = auth
val AuthManager.userState: AuthManager get() = this

/** Firebase's Facebook credential for a Facebook access token. */
@Suppress("FunctionName")
fun AuthTokenCredential(token: String): AuthCredential = FacebookAuthProvider.getCredential(token)

/** Ends the session: local data and listeners cleared, then Firebase signed out. */
suspend fun AuthManager.resetSession() = signOut()

/** True when the signed-in account is a guest (anonymous) one. */
fun AuthManager.isGuestSession(): Boolean? = isAnonymous()
