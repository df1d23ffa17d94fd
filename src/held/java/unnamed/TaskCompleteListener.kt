/*
 * Sends a Play services task completion to one of three handlers chosen by kind. first and second
 * hold objects specific to each kind and are cast only when the task completes. Kind 0 gives the
 * stored Intent to a handler, kind 1 reports success or error to a Scope, and any other kind
 * resolves the task through FirestoreRepository.
 */
package unnamed

import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.miralix.godog.data.entity.Dog

class TaskCompleteListener : OnCompleteListener<Any> {

    private val kind: Int
    private val first: Any?
    private val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Uses kind 2 with Dog as the value type, which lands in the else branch.
     */
    constructor(c: DialogHolder) : this(2, Dog::class.java, c)

    override fun onComplete(task: Task<Any>) {
        when(kind) {
            0 -> (first as IntentCompletionHandler).complete(second as Intent)
            1 -> {
                // The error event pairs the completed task's message with the exception of this
                // stored source task.
                val sourceTask = first as Task<*>
                (second as Scope).complete(
                    if (task.isSuccessful) ResetSuccess(task.result)
                    else ErrorEvent(errorMessage = task.exception?.message, exception = sourceTask.exception))
            }
            else -> {
                val valueType = first as Class<*>
                (second as DialogHolder).let { result ->
                    FirestoreRepository.resolveTaskResult(valueType, result, task, null)
                }
            }
        }
    }

}
