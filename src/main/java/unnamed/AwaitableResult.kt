package unnamed

import android.app.Dialog
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.SignUpWithEmailActivity
import kotlinx.coroutines.CompletableDeferred

/** A result set once by a callback and awaited by a coroutine; initial is what it holds before. */
class AwaitableResult<T>(initial: Any?) {
    private val deferred = CompletableDeferred<T>()

    fun complete(value: T) = deferred.complete(value)

    suspend fun await(): T = deferred.await()
}
