package unnamed

import com.google.firebase.auth.isAnonymous
import com.miralix.godog.data.entity.User

/**
 * Checks the result of a sign-in.
 *
 * Steps:
 * 1. marks the user as authorized in the preferences
 * 2. requests the user
 * 3. if the user exists and is anonymous, registers it unless [discardAnonymous] is set
 * 4. if the user is not found (code 911), creates and saves a new user
 *
 * On error, stops early and returns error result
 *
 * @param result handled result
 * @param discardAnonymous if true, an anonymous user is returned as it is
 */
suspend fun authCheck(result: ErrorResult<*>, discardAnonymous: Boolean): ErrorResult<*> {
    // Any result other than ResetSuccess is returned unchanged; an error message is passed to
    // the error log first.
    if (result !is ResetSuccess) {
        if (result is ErrorEvent) {
            result.message?.let { AppLog.error(it) }
        }
        return result
    }

    val userInfo = result.value as UserInfoView
    // Set before the user lookup, so it stays true even when the lookup fails.
    LocalePreference.isAuthorized = true

    val user = DogDataManager.getUser(userInfo.userId)

    return when (val userRes: ErrorResult<User> = AsyncResultMapper.awaitResult(user)) {
        is ErrorEvent -> {
            if (userRes.code == 911) {
                // Throws if there is no signed-in user at this point.
                val firebaseUser = AuthManager.auth.currentUser!!
                val authId = firebaseUser.isAnonymous()
                val accessToken = firebaseUser.uid
                // Falls back to the display name when the sign-in result has no name.
                val name = userInfo.name ?: firebaseUser.displayName

                User.newUser(accessToken, authId, name).let { newUser ->
                    DogDataManager.saveSuspending(newUser)?.let { ErrorEvent(message = it) } ?: result
                }
            } else {
                // Errors other than 911 return the lookup error.
                userRes
            }
        }
        is ResetSuccess -> {
            val existingUser = userRes.value as User
            if (existingUser.isAnonymous && !discardAnonymous) {
                AuthManager.registerUser(
                    existingUser,
                    AuthManager.auth.currentUser!!
                )
            } else {
                result
            }
        }
    }
}
