package unnamed

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result to [listener] once the task succeeds ([kind] 0: the dogs' daily progress, 5: a dog's deletion). */
class SuccessListenerAdapter(
    private val kind: Int,
    private val listener: (Any?) -> Any?,
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        listener(result)
    }
}
