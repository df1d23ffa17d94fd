/*
 * Packs several unrelated callbacks into one class: each interface method casts target to the type
 * it expects, and kind picks the branch in execute and then. The database branches of execute open
 * the SerialExecutor's database and wrap their statements in a transaction that commits only if
 * setTransactionSuccessful is reached, so any exception rolls them back. A target that does not
 * match the method or kind fails with ClassCastException.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.Display
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageRegistrar
import com.miralix.godog.view.SubscriptionTypeView
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

public class MultiTaskHandler(val target: Any?, kind: Int) :
    SegmentSelectionListener,
    CursorFunction,
    Continuation<Any?, Any?>,
    GuardedAction,
    DeferredCallback,
    ComponentCreator

{

    // Selects the branch in execute (7, 8, 9 or any other) and in then (4 or any other); the
    // remaining methods ignore it.
    val kind: Int

    init {
        this.kind = kind
    }

    constructor() : this(AppEventsUtility.INSTANCE_ONE, 10)

    // Looks up the segment button at index i, reads its tag as a SubscriptionPack and passes it to
    // the view's changeListener if one is set.
    override fun onSegmentSelected(i: Int) {
        val subscriptionTypeView = target as SubscriptionTypeView
        val tag: Any =
            subscriptionTypeView.binding.segmentedButtonGroup.a(i).tag
        val subscriptionPack: SubscriptionPack = tag as SubscriptionPack
        val function1 =
            subscriptionTypeView.changeListener
        if (function1 != null) {
            function1.invoke(subscriptionPack)
        }
    }

    // Reads every remaining cursor row, taking column 0 as an int and column 1 as a string, and
    // records each row as a dropped event with reason MESSAGE_TOO_OLD; kind 8 hands it the
    // per-transport count rows.
    override fun apply(o: Any?): Any? {
        val cursor: android.database.Cursor = o as android.database.Cursor
        val serialExecutor: SerialExecutor = target as SerialExecutor
        while (cursor.moveToNext()) {
            val logSource: Int = cursor.getInt(0)
            val reason: String = cursor.getString(1)
            serialExecutor.recordDroppedEvent(
                logSource, DropReason.MESSAGE_TOO_OLD, reason
            )
        }
        return null
    }

    // Derives frame timing from the refresh rate: at 60 Hz, frameIntervalNs is 1e9 / 60 =
    // 16,666,666, and releaseTimeNs is 80% of that, 13,333,332.
    public fun updateRefreshRate(display: Display?) {
        val videoFrameReleaseHelper: FrameReleaseHelper = this.target as FrameReleaseHelper
        if (display != null) {
            videoFrameReleaseHelper.frameIntervalNs =
                (1.0E9 / display.refreshRate).toLong()
            videoFrameReleaseHelper.releaseTimeNs =
                videoFrameReleaseHelper.frameIntervalNs * 80 / 100
            return
        }
        // With no display, both fields fall back to the same fixed value after a warning.
        HttpMethods.warn(
            "VideoFrameReleaseHelper", "Unable to query display refresh rate"
        )
        videoFrameReleaseHelper.frameIntervalNs =
            -9223372036854775807L
        videoFrameReleaseHelper.releaseTimeNs =
            -9223372036854775807L
    }

    override fun execute(): Any? {
        when (kind) {
            7 -> {
                val serialExecutor: SerialExecutor = target as SerialExecutor
                val builder = Dispatcher2(6)
                val database: SQLiteDatabase = serialExecutor.openDatabase()
                database.beginTransaction()
                return try {
                    // Returns whatever useCursor yields for the dropped-event query, given a
                    // ScheduleTask of kind 8 built with an empty HashMap and the builder.
                    val result = SerialExecutor.useCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        ScheduleTask(
                            serialExecutor, HashMap(), builder, 8
                        )
                    )
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
            }

            8 -> {
                val serialExecutor: SerialExecutor = target as SerialExecutor
                // Events older than cutoff expire: with a clock of 1,000,000 ms and maxEventAgeMs
                // of 600,000, rows with timestamp_ms below 400,000 are counted and deleted.
                val cutoff: Long = serialExecutor.clock.time() - serialExecutor.config.maxEventAgeMs
                val database: SQLiteDatabase = serialExecutor.openDatabase()
                database.beginTransaction()
                return try {
                    val cutoffText: String = java.lang.String.valueOf(cutoff)
                    val args: Array<String?> = arrayOf(cutoffText)
                    // The counts per transport are read before the delete, in the same
                    // transaction, so they cover exactly the rows removed next.
                    SerialExecutor.useCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        MultiTaskHandler(serialExecutor, 2)
                    )
                    val delete: Int = database.delete(
                        "events", "timestamp_ms < ?", args
                    )
                    database.setTransactionSuccessful()
                    // Returns the number of deleted event rows.
                    delete
                } finally {
                    database.endTransaction()
                }
            }

            9 -> {
                val serialExecutor = (target as EventUploader).metricsStore as SerialExecutor
                val database = serialExecutor.openDatabase()
                database.beginTransaction()
                try {

                    // Clearing the dropped-event counts and stamping the upload time share one
                    // transaction, so both persist or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()

                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + serialExecutor.clock.time()
                    ).execute()

                    database.setTransactionSuccessful()
                    return null
                } finally {
                    database.endTransaction()
                }

            }

            else -> {
                val rescheduler: PendingWorkRescheduler = target as PendingWorkRescheduler
                // Assumes runInTransaction yields an Iterable of EventContext; every context in it
                // is passed to the scheduler.
                val contexts =
                    (rescheduler.store as SerialExecutor).runInTransaction(StoreQuery(18)) as Iterable<EventContext>
                for (context in contexts) {
                    rescheduler.scheduler.schedule(context, 1, false)
                }
                return null
            }

        }
    }

    // Adds the target as a rollouts subscriber before loading the active config, then registers a
    // success listener on the load task that runs on rolloutsState's executor; log level 3 is
    // Log.DEBUG.
    public override fun registerRolloutsSubscriber(pq: Supplier<*>) {
        val rolloutsState =
            (pq.get() as RemoteConfigBridge).getRemoteConfig().rolloutsState
        val subscribers: MutableSet<Any?> = rolloutsState.subscribers as MutableSet<Any?>
        val subscriber = target as RolloutsStateUpdater
        subscribers.add(subscriber)
        val task = (rolloutsState.configSource as ActiveConfigSource).load()
        val listener =
            RolloutsUpdateListener(rolloutsState, task, subscriber, 0)
        task.addOnSuccessListener(
            rolloutsState.executor as Executor,
            listener
        )
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registering RemoteConfig Rollouts subscriber",
                null
            )
        }
    }

    override fun loadFromStorage(l: ComponentLookup): Any? {
        val storageRegistrar: StorageRegistrar = target as StorageRegistrar
        // Delegates to the static StorageRegistrar.a with the registrar and the lookup.
        return StorageRegistrar.a(storageRegistrar, l)
    }

    public override fun then(task: Task<Any?>): Any? {
        val enqueued: Boolean
        // For kind 4, a successful task counts as enqueued even when the report file cannot be
        // deleted, and only a failed task returns false after its exception is logged; any other
        // kind counts a CountDownLatch target down whatever the outcome and returns null.
        when (kind) {
            4 -> {
                val successful: Boolean = task.isSuccessful
                if (successful) {
                    val result = task.result as QueuedReport
                    val logger = RealTimeTypeCodes.instance
                    logger.debug(
                        "Crashlytics report successfully enqueued to DataTransport: " + result.reportId
                    )
                    val file = result.reportFile
                    if (file.delete()) {
                        logger.debug(
                            "Deleted report file: " + file.path
                        )
                        enqueued = true
                    } else {
                        logger.warn(
                            "Crashlytics could not delete report file: " + file.path, null
                        )
                        enqueued = true
                    }
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    enqueued = false
                }
                return enqueued
            }

            else -> {
                (target as CountDownLatch).countDown()
                return null
            }
        }
    }
}
