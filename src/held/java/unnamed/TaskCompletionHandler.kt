package unnamed

import com.google.android.gms.tasks.Task

class TaskCompletionHandler(private val deferred: DeferredValue<Any?>, private val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Type 0 expects a Task. On success the current user is asserted non-null.
                val completedTask = value as Task<*>
                deferred.complete(if (completedTask.isSuccessful) AvatarUpdateSuccess(UserInfoView(AuthManager.auth.currentUser!!))
                else AvatarUpdateError(errorMessage = completedTask.exception?.message))
            }
            1 -> deferred.complete(value)
            // Type 2 and any other type behave alike. A non-null value that is not a String
            // throws.
            2 -> deferred.complete(value as String?)
            else -> deferred.complete(value as String?)
        }
    }
}
