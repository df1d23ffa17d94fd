/*
 * Wraps a three-argument suspend action and passes its fixed options on every invocation.
 */
package unnamed

class ProcessCoroutine(
    val action: SuspendFunction3<TaskScope, CoroutineScopeLike, *>,
    val options: CoroutineScopeLike
) {

    suspend operator fun invoke(scope: TaskScope) {
        action.invoke(scope, options)
    }
}
