package unnamed

import com.google.android.gms.tasks.Task

/**
 * Completes the awaited result with what a callback hands it; type picks how (0: an auth task's
 * outcome, as the sign-up flow awaits it).
 */
class ResultCallback(result: AwaitableResult<*>, private val type: Int) : (Any?) -> Unit {
    // The awaited type is whatever the caller declared: each type below completes it with its own.
    @Suppress("UNCHECKED_CAST")
    private val deferred = result as AwaitableResult<Any?>

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Type 0 expects a Task. On success the current user is asserted non-null.
                val completedTask = value as Task<*>
                deferred.complete(if (completedTask.isSuccessful) ResetSuccess(UserInfoView(AuthManager.auth.currentUser!!))
                else ErrorEvent(errorMessage = completedTask.exception?.message))
            }
            1 -> deferred.complete(value)
            // Type 2 and any other type behave alike. A non-null value that is not a String
            // throws.
            2 -> deferred.complete(value as String?)
            else -> deferred.complete(value as String?)
        }
    }
}
