/*
 * Keeps process-wide state for tracking activities: a one-time start flag, a single-thread
 * scheduler, the current session and a pending flush task guarded by a lock. startTracking acts
 * only on its first call per process, where it stores the source application and registers
 * lifecycle callbacks on the Application. cancelFlushTask and sessionId give outside code access
 * to the flush task and the session that those callbacks and the scheduler work with.
 */
package unnamed

import android.app.Application
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object ActivityLifecycleTracker {
    @JvmField
    val TAG: String = ActivityLifecycleTracker::class.java.canonicalName ?: "com.facebook.appevents.internal.ActivityLifecycleTracker"
    @JvmField
    val singleThreadExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    @Volatile
    @JvmField
    var currentSession: SessionInfo? = null
    @JvmField
    val lock = Any()
    @JvmField
    var sourceApplication: String? = null
    @JvmField
    val isInitialized = AtomicBoolean(false)

    @JvmStatic
    fun cancelFlushTask() {
        synchronized(lock) {
            if (activityFlushFuture != null) {
                // Passing false lets a flush that is already running finish; only a run that has
                // not started yet is prevented.
                activityFlushFuture?.cancel(false)
            }
            // Cleared under the lock so a later reader never sees a future that was already
            // cancelled.
            activityFlushFuture = null
        }
    }

    @JvmStatic
    val sessionId: UUID?
        get() = if (currentSession != null) {
            currentSession?.sessionId as UUID?
        } else null

    @JvmStatic
    fun startTracking(application: Application, sourceApplication: String?) {
        // compareAndSet lets only the first caller through; later calls return at once, so they
        // register no second set of callbacks and their sourceApplication is ignored.
        if (!isInitialized.compareAndSet(false, true)) {
            return
        }
        EventLogger.checkFeature(FeatureCallbacks(5), EventType.CodelessEvents)
        ActivityLifecycleTracker.sourceApplication = sourceApplication
        application.registerActivityLifecycleCallbacks(ActivityCallbacks(1))
    }

    @JvmField
    var activityCount = 0
    @JvmField
    var currentActivityRef: WeakReference<*>? = null
    @JvmField
    var lastResumeTime: Long = 0
    @Volatile
    @JvmField
    var activityFlushFuture: ScheduledFuture<*>? = null
    @JvmField
    val activityRefCount = AtomicInteger(0)
}
