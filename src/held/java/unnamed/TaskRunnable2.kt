/*
 * Runs one of many unrelated background jobs, chosen by taskType in run and applied to target.
 * Each branch casts target to the type that its job expects, so a target that does not match its
 * taskType fails with a ClassCastException. The backfill job (1) and the garbage collection job
 * (4) reschedule themselves: after a successful transaction each enqueues a new TaskRunnable2 with
 * the same scheduler and type, so the job repeats after each delay. The font job (0) and the
 * preferences job (11) lock on objects owned by target, and so share those locks with target's
 * other users.
 */
package unnamed

import android.app.Activity
import android.content.SharedPreferences
import android.os.Trace
import android.util.Log
import com.appsflyer.AFLogger
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import java.io.InputStream
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList

class TaskRunnable2(private val target: Any, private val taskType: Int) : Runnable {

    // Stores all queued entries as one string, each followed by the separator
    private fun savePreferences() {
        val prefsQueue = target as SharedPreferencesQueue
        // The deque stays locked through both building and committing the string. The saved value
        // is therefore one consistent snapshot of the entries, as long as writers lock the same
        // deque.
        synchronized(prefsQueue.entries as ArrayDeque<*>) {
            val editor = (prefsQueue.preferences as SharedPreferences).edit()
            val key = prefsQueue.key as String
            val builder = StringBuilder()
            for (entry in prefsQueue.entries as ArrayDeque<String>) {
                builder.append(entry)
                builder.append(prefsQueue.separator as String)
            }
            // Each entry is followed by the separator, including the last one. For example,
            // entries "a" and "b" with separator "," are stored as "a,b,". commit() writes
            // synchronously while the lock is still held.
            editor.putString(key, builder.toString()).commit()
        }
    }

    override fun run() {
        when(taskType){
            0->{
            val loader = target as FontLoadTask
            // A callback that is already null means the load was abandoned before it started, so
            // neither the fetch nor cleanUp runs.
            synchronized(loader.lock) {
                if (loader.callback == null) {
                    return
                }
            }

            try {
                val font = loader.fetchFont()
                val resultCode = font.resultCode
                if (resultCode == 2) {
                    synchronized(loader.lock) {}
                }
                // Any non-zero result code becomes an exception, so the catch below reports it
                // through onFailed like any other failure.
                if (resultCode != 0) {
                    val message = "fetchFonts result is not OK. ($resultCode)"
                    throw RuntimeException(message)
                }

                // The two trace sections nest, and each endSection sits in a finally block, so
                // both sections close in reverse order even when building the typeface or the
                // metadata throws.
                val metadataRepo: Dispatcher2 = try {
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val typeface = TypefaceFactory.instance.createTypeface(loader.context, arrayOf(font), 0)
                    val buffer = FontFileMapper.mapFile(loader.context, font.uri)
                    // A missing buffer or typeface is raised as an exception so that it reaches
                    // the caller through onFailed and not as a null result.
                    if (buffer == null || typeface == null) {
                        throw RuntimeException("Unable to open file.")
                    }
                    try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        Dispatcher2(typeface, ViewHelper.readMetadata(buffer))
                    } finally {
                        Trace.endSection()
                    }
                } finally {
                    Trace.endSection()
                }
                // The callback is read again under the lock because it may have been cleared
                // during the fetch; the safe call then skips the notification.
                synchronized(loader.lock) {
                    loader.callback?.onLoaded(metadataRepo)
                }
                // cleanUp runs on both the success path and the failure path.
                loader.cleanUp()
            } catch (t: Throwable) {
                synchronized(loader.lock) {
                    loader.callback?.onFailed(t)
                }
                loader.cleanUp()
            }
        }

            1->{
            val scheduler = target as BackfillScheduler
            val backfiller = scheduler.backfiller as IndexBackfiller
            // The transaction's result is cast to Int, the number of documents written, and
            // logged. If the transaction throws, nothing is logged and the next run is never
            // enqueued.
            val documentsWritten = backfiller.persistence
                .runTransaction("Backfill Indexes", CaseSupplier(backfiller, 22)) as Int

            ActivityLifecycleHelper
                .log(1, "IndexBackfiller", "Documents written: %s", documentsWritten)

            // Schedules the next backfill run
            (scheduler.asyncQueue as AsyncQueue).enqueueAfterDelay(
                TimerId.INDEX_BACKFILL,
                IndexBackfiller.rescheduleDelay,
                TaskRunnable2(scheduler, 1)
            )

        }

            2->{
            StreamUtils.close(target as InputStream)
        }

            3->{
            (target as DelayedTask).perform()

        }
            4->{
            // If the transaction throws, hasRun stays as it was and no further collection is
            // scheduled.
            val scheduler = target as GcScheduler
            val localStore = scheduler.localStore as LocalStore

            localStore.persistence.runTransaction("Collect garbage",
                CaseCallable(17, localStore, scheduler.garbageCollector as GarbageCollector))
            scheduler.hasRun = true

            // Schedules the next garbage collection run
            (scheduler.asyncQueue as AsyncQueue).enqueueAfterDelay(
                TimerId.GARBAGE_COLLECTION,
                GarbageCollector.collectionDelay,
                TaskRunnable2(scheduler, 4)
            )

        }

            5->{
            val picker = target as com.google.android.material.timepicker.e

            val presenter = picker.y
            // Nothing happens unless picker.y is an instance of h.
            if (presenter is com.google.android.material.timepicker.h) {
                presenter.d()
            }

        }

            6->{
            val tracker = target as OnlineStateTracker

            // The pending timeout reference is cleared first because this task is that timeout and
            // has now fired. The assertion checks that the tracker is still in state 1 before it
            // moves to state 3.
            tracker.timeoutTask = null
            Assert.check(tracker.state == 1,
                "Timer should be canceled if we transitioned to a different state."
            )
            tracker.logWarning("Backend didn't respond within 10 seconds\n")
            tracker.updateState(3)

        }

            7->{
            val tracker = target as ProcessLifecycleTracker

            val registry = tracker.registry
            // ON_PAUSE is sent when no activity is resumed. ON_STOP also needs pauseSent, so a
            // stop is never dispatched before a pause. For example, resumedCount 0 and
            // startedCount 1 sends only ON_PAUSE.
            if (tracker.resumedCount == 0) {
                tracker.pauseSent = true
                registry.handleEvent(LifecycleEvent.ON_PAUSE)
            }
            if (tracker.startedCount == 0 && tracker.pauseSent) {
                registry.handleEvent(LifecycleEvent.ON_STOP)
                tracker.stopSent = true
            }

        }

            8->{
            val action = target as DeferredAction

            action.execute()
        }

            9->{
            // The work is handed to the client's executor as a CaseRunnable instead of running on
            // this thread.
            val client = (target as ClientCallback).client
            (client.executor as TaskExecutor).post(CaseRunnable(client, 7))

        }
            10->{
            val migration = target as OverlayMigration

            val hasMigrations = arrayOf(false) // boxed so we can use it in a lambda
            val db = migration.persistence as SqlitePersistence
            db.query("SELECT migration_name FROM data_migrations")
                .forEachRow(CaseConsumer(hasMigrations, 1))

            // Overlays are rebuilt only when the row consumer set the flag. The sets remove
            // duplicate user ids, and duplicate keys across a user's batches, before
            // recalculation.
            if (hasMigrations[0]) {
                val allUserIds: MutableSet<String> = HashSet<String>()
                db.query("SELECT DISTINCT uid FROM mutation_queues").cursor().use { stmt ->
                    while (stmt.moveToNext()) {
                        allUserIds.add(stmt.getString(0))
                    }
                }
                for (uid in allUserIds) {
                    val user = User(uid)
                    val mutationQueue = db.getMutationQueue(
                        user,
                        db.getDocumentOverlayCache(user)
                    )
                    val existingMutationBatchIds: MutableSet<String> = HashSet<String>()
                    for (batch in mutationQueue.getAllBatches()) {
                        existingMutationBatchIds.addAll(batch.getKeys())
                    }
                    val remoteDocumentCache = db.getRemoteDocumentCache(user)
                    val documentOverlayCache = db.getDocumentOverlayCache(user)
                    val documentStore = db.documentStore

                    OverlayRecalculator(
                        documentStore,
                        mutationQueue,
                        remoteDocumentCache,
                        documentOverlayCache
                    ).recalculateAndSave(documentStore.getAll(existingMutationBatchIds))

                }
                // The BUILD_OVERLAYS marker is deleted only after every user has been processed.
                // If any step throws first, the marker stays in place.
                db.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
            }

        }

            11->{
            savePreferences()

        }
            12->{val tracker = target as StateSettlingTracker

            // posted is cleared first so that a new settling runnable can be posted while this one
            // runs.
            tracker.posted = false
            val behavior = tracker.behavior as SideSheetBehavior<*>

            val dragHelper = behavior.i
            // Settling continues toward targetState while the drag helper is still settling.
            // Otherwise, w(targetState) is called only when behavior.h is 2.
            if (dragHelper != null && dragHelper.settle()) {
                tracker.continueSettling(tracker.targetState)
            } else if (behavior.h == 2) {
                behavior.w(tracker.targetState)
            }

        }
            13->{
            val holder = target as VideoSurfaceHolder

            val surface = holder.surface
            // Each listener's player drops the surface before it is released, so no player keeps a
            // released surface. Listeners are touched only when a surface exists.
            if (surface != null) {
                for (listener in (holder.listeners as CopyOnWriteArrayList<VideoListener>)) {
                    listener.player.setVideoSurface(null)
                }
            }

            holder.surfaceTexture?.release()
            surface?.release()

            holder.surfaceTexture = null
            holder.surface = null

        }

            14->{
            val runner = target as BatchRunner

            try {
                runner.process()
            } finally {
                // finish runs even if process throws.
                runner.finish()
            }
        }
            15->{
            (target as TextInputLayout).d.requestLayout()
        }

            16->{
            val scanner = target as ViewScanner

            // The scan is skipped while CrashShield marks ViewScanner as crashing. Exceptions are
            // swallowed, and other throwables go to handleThrowable.
            if (!CrashShield.isCrashing(ViewScanner::class.java)) {
                try {
                    try {
                        val activity: Activity?
                        val baseViewBuilder = ViewBarcodeUtils.getRootViewSafe(scanner.activityReference.get() as Activity?)
                        activity = scanner.activityReference.get() as Activity?
                        if ((baseViewBuilder == null) || ( activity== null)) return
                        for (baseView in ViewHierarchyUtils.getAllViews(baseViewBuilder)) {
                            if (ViewEventProcessor.shouldSkip(baseView)) continue

                            val text: String = ViewHierarchyUtils.getText(baseView)
                            // Only views with text of 1 to 300 characters are processed. For
                            // example, an empty label or a 301-character label is skipped.
                            if (text.length > 0 && text.length <= 300) {
                                ViewEventProcessor.process(baseView, baseViewBuilder, activity.getLocalClassName())
                            }
                        }
                    } catch (e: Exception) {

                    }
                } catch (t: Throwable) {
                    CrashShield.handleThrowable(t, ViewScanner::class.java)
                }
            }
        }

            17->{
            val task = target as IntentTask

            Log.w(
                "FirebaseMessaging",
                "Service took too long to process intent: " + task.intent.action + " finishing.")
            // The pending result is completed with null. trySetResult does not throw if the result
            // was already set.
            task.resultSource.trySetResult(null)

        }

            18 ->{
            val dispatcher = target as TaskDispatcher

            val handler = MultiTaskHandler(dispatcher, 13)
            (dispatcher.executor as SerialExecutor).enqueue(handler)

        }
            else->{
                // Any taskType outside 0 to 18 lands here and treats target as a Function1.
                val logAction = target as Function1<*, *>

                AFLogger.a(logAction)
            }

        }

    }
}
