package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.miralix.godog.App
import com.miralix.godog.data.entity.User

/**
 * Network state and the read of the user's document, as the sign-in screens call them, and the
 * start of another screen.
 */
object AsyncResultMapper {
    /** Starts the activity intent names from context. */
    fun start(context: Context, intent: Intent) {
        context.startActivity(intent)
    }

    /** As [start], but an intent no activity answers is reported instead of crashing the screen. */
    fun startActivitySafely(context: Context, intent: Intent) {
        try {
            start(context, intent)
        } catch (e: ActivityNotFoundException) {
            ErrorReporter.report(e)
        }
    }

    /** True when the default network can reach the internet. */
    fun isOnline(): Boolean {
        @Suppress("DEPRECATION")
        return App.instance.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
    }

    /**
     * The user stored in the document (its id as documentId, as the other loaders read it), or
     * ErrorEvent code 911 when there is none.
     */
    suspend fun awaitResult(task: Task<DocumentSnapshot>): ErrorResult<User> =
        when (val read = awaitTask(task)) {
            is ResetSuccess -> EntityMapper.toEntity(read.data as DocumentSnapshot, User::class.java, null)?.let { ResetSuccess(it) }
                ?: ErrorEvent(911, "No user")
            is ErrorEvent -> read
        }
}
