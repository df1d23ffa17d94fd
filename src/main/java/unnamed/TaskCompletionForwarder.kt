package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Hands a completed auth task to callback (kind 3: linking a guest account, 4: a new account).
 * A new account first gets its user document through authCheck, as a sign-in does: saving its
 * first dog waits for that document.
 */
class TaskCompletionForwarder(private val kind: Int, private val callback: (Any?) -> Unit) :
    OnCompleteListener<AuthResult> {
    @OptIn(DelicateCoroutinesApi::class)
    override fun onComplete(task: Task<AuthResult>) {
        val user = task.takeIf { it.isSuccessful }?.result?.user
        if (kind == 4 && user != null) {
            GlobalScope.launch(Dispatchers.Main) {
                authCheck(ResetSuccess(UserInfoView(user)), false)
                callback(task)
            }
        } else {
            callback(task)
        }
    }
}
