package unnamed

/** The account manager, as screens reach it. */
val authManager: AuthManager get() = AuthManager

/** Id of the signed-in account, or null. */
val AuthManager.userId: String? get() = getCurrentUserId()

/** Whether the signed-in account is anonymous; null when nobody is signed in. */
val AuthManager.isAnonymous: Boolean? get() = isAnonymous()

/** True when the signed-in account is a guest (anonymous) one. */
fun AuthManager.isGuestSession(): Boolean? = isAnonymous()
