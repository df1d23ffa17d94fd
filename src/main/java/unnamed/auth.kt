package unnamed

/** The Firebase Auth instance the app signs in with (AuthManager's). */
val auth get() = AuthManager.auth
