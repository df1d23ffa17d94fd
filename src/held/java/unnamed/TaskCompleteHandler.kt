/*
 * Routes a finished Task to one of five actions chosen by kind, casting payload to the type that
 * action needs, so a payload of the wrong type throws ClassCastException.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.ScheduledFuture

/** Completion listener whose action on [payload] is chosen by [kind]. */
class TaskCompleteHandler(
        val payload: Any, val kind: Int)
    : OnCompleteListener<Any> {
    override fun onComplete(completedTask: Task<Any>) {
        when (kind) {
            0 -> {
                val scope = payload as Scope
                // Kind 0 passes the task on whether it succeeded or failed.
                scope.completeWith(completedTask)
            }
            1 -> {
                val result = payload as DogResult
                if (completedTask.isSuccessful) {
                    // Kind 1 expects a Uri result on success and posts its string form.
                    result.postResult(AvatarUpdateSuccess((completedTask.getResult() as Uri).toString()))
                } else {
                    // The message is null when the failed task carries no exception.
                    result.postResult(
                        AvatarUpdateError(
                            message = completedTask.getException()?.localizedMessage
                        )
                    )
                }
            }
            2 -> IntentHandler.finish(payload as Intent)
            3 -> {
                val jobRef = payload as JobRef
                // trySetResult leaves an already completed source unchanged.
                jobRef.completionSource.trySetResult(null)
            }
            else -> {
                val future = payload as ScheduledFuture<*>
                // Any other kind cancels the future without interrupting a running task.
                future.cancel(false)
            }
        }
    }
}
