package unnamed

import com.google.android.gms.tasks.OnFailureListener

/** Hands a failed task's exception to [callback] ([kind] 2: a dog's deletion). */
class FailureListenerLambda(
    private val kind: Int,
    private val callback: (Any?) -> Any?,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        callback(e)
    }
}
