package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Hands a finished Firestore write to the caller's callback, success or failure alike; kind 1
 * is a document's write (FirestoreRepository.save), kind 2 a subcollection document's.
 */
class CompletionCallback(
    private val kind: Int,
    private val callback: (Task<Void>?) -> Unit,
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        callback(task)
    }
}
