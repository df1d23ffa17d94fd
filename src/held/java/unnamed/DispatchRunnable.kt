/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind, against a target stored
 * as Any and cast in each branch to the type that branch expects. An instance is built with a
 * fixed target and kind, then posted or run on a thread, and run() picks the branch. A target of
 * the wrong type for its kind fails with a ClassCastException at the cast. Some branches repost
 * themselves with postOnAnimation, so they run once per frame until their stop condition holds.
 * The table-refresh branch calls queryInvalidatedTables inside a transaction while holding the
 * database read lock.
 */
package unnamed

import android.database.sqlite.SQLiteException
import android.graphics.Rect
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.Date

/**
 * kind is fixed at construction and selects the branch in run(). Any value outside 0 to 28 reaches
 * the else branch.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    constructor(view: View, target: TipOverlayLayout, kind: Int) : this(target, kind)

    /**
     * Reads the first column of every log row marked invalidated and returns those values as a
     * set, so duplicate ids collapse into one. Kind 21 calls it inside a write transaction, so the
     * read and the cleanup statement commit or roll back together.
     */
    fun queryInvalidatedTables(): Set<Int> {
        val tracker = target as TableChangeTracker
        val invalidatedTableIds = buildSet {
            // use closes the cursor even when reading throws. The query has no bind arguments, so
            // null is passed for them.
            tracker.database.query(SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null).use {
                while (it.moveToNext()) {
                    add(it.getInt(0))
                }
            }
        }
        // The cleanup statement runs only when at least one id was read, so a pass that finds no
        // invalidations writes nothing.
        if (invalidatedTableIds.isNotEmpty()) {
            // A null statement throws IllegalStateException here. The kind 21 caller catches it,
            // logs it and ends that pass without notifying observers.
            checkNotNull(tracker.cleanupStatement)
            val statement = requireNotNull(tracker.cleanupStatement)
            statement.execute()
        }
        return invalidatedTableIds
    }

    override fun run() {
        when (kind) {
            0 -> {
                val stream = target as StreamBase
                // close is skipped when isOpen reports false, so a stream already closed elsewhere
                // is left alone.
                if (stream.isOpen()) {
                    stream.close(StreamState.Initial, RpcStatus.OK)
                }
            }
            1 -> {
                val cleaner = target as ReferenceCleaner
                // remove() blocks until a reference is enqueued. The loop exits only when the
                // thread is interrupted, so this runnable needs a thread of its own.
                while (true) {
                    try {
                        val remove = (cleaner.referenceQueue as ReferenceQueue<*>).remove()
                        // Dequeued references are cleaned one at a time, in the order the queue
                        // returns them.
                        cleaner.cleanup(remove as TrackedReference)
                    } catch (e: InterruptedException) {
                        // Catching InterruptedException clears the thread's interrupt flag.
                        // Setting it again lets code further up the stack still see the interrupt
                        // after the loop ends.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            2 -> {
                val holder = target as DelegateHolder
                val delegate = holder.delegate as PanelDelegate
                // The flags passed in are the ones the delegate has accumulated, so only those
                // panels are invalidated.
                delegate.invalidatePanels(delegate.pendingPanelFlags)
            }
            3 -> {
                val asyncSink = target as AsyncSink
                // Flushes the buffer, then closes the sink, then closes the socket. Each step has
                // its own try block, so an IOException in one step is reported to the error
                // handler and the next step still runs.
                val buffer = asyncSink.buffer
                try {
                    val sink = asyncSink.sink
                    // A null sink skips the flush, and the close steps below also skip null
                    // values.
                    if (sink != null) {
                        val byteCount = buffer.size
                        // An empty buffer is never written. When byteCount is 0, write is not
                        // called.
                        if (byteCount > 0) {
                            sink.write(buffer, byteCount)
                        }
                    }
                } catch (e: IOException) {
                    val lifecycle = asyncSink.errorHandler as TransportErrorHandler
                    lifecycle.onException(e)
                }
                val apiClient = asyncSink.errorHandler
                val errorMessage = apiClient as TransportErrorHandler
                try {
                    val sink2 = asyncSink.sink
                    sink2?.close()
                } catch (e2: IOException) {
                    errorMessage.onException(e2)
                }
                try {
                    val source = asyncSink.socket
                    source?.close()
                } catch (e3: IOException) {
                    errorMessage.onException(e3)
                }
            }
            // Auto-scroll step; reposts itself while scrolling continues
            4 -> {
                val autoScroller = target as ListAutoScroller
                if (autoScroller.animating) {
                    val needsReset = autoScroller.needsReset
                    val scroller = autoScroller.scroller
                    // A reset restarts the scroller clock. Start time and delta time become now,
                    // stopTime -1 marks the scroller as not stopping, and stopValue is set to 0.5.
                    if (needsReset) {
                        autoScroller.needsReset = false
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = startTime
                        scroller.stopTime = -1L
                        scroller.deltaTime = startTime
                        scroller.stopValue = 0.5f
                    }
                    // Scrolling continues while no stop has been requested (stopTime <= 0), or
                    // while the current time is still inside the ramp-down window after stopTime,
                    // and only if shouldAnimate also agrees. Otherwise animating is cleared and no
                    // repost happens, which ends the loop.
                    if ((scroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + scroller.rampDownDuration) && autoScroller.shouldAnimate()) {
                        val needsCancel = autoScroller.needsCancel
                        val targetView = autoScroller.target
                        // Action 3 is ACTION_CANCEL. The cancel event is sent once, so the
                        // target's own touch handling stops before scrolling starts.
                        if (needsCancel) {
                            autoScroller.needsCancel = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                            targetView.onTouchEvent(obtain)
                            obtain.recycle()
                        }
                        // A deltaTime of 0 means start was never called. The reset path above sets
                        // it to the current time.
                        if (scroller.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        val value: Float = scroller.getValueAt(currentAnimationTimeMillis)
                        // elapsed is the time since the previous step. Moving deltaTime forward
                        // makes the next step measure from now.
                        val elapsed = currentAnimationTimeMillis - scroller.deltaTime
                        scroller.deltaTime = currentAnimationTimeMillis
                        // The factor 4v - 4v² is 0 when v is 0 or 1 and peaks at 1 when v is 0.5.
                        // Example: elapsed 16 ms, v 0.5 and velocity 2 give 16 * 1 * 2 = 32 px.
                        // With v 0.25 the factor is 0.75, giving 24 px. toInt truncates toward
                        // zero.
                        val delta =
                            (elapsed * (value * 4.0f + (-4.0f) * value * value) * scroller.velocity).toInt()
                        autoScroller.listView.scrollListBy(delta)
                        val animatorMap = ViewCompatSupport.animatorMap
                        // Posting this same runnable runs the next step on the next animation
                        // frame.
                        targetView.postOnAnimation(this)
                    } else {
                        autoScroller.animating = false
                    }
                }
            }
            5 -> {
                val settleTracker = target as SettleTracker
                // posted is cleared before any other work, so a new post can be made while this
                // run is in progress.
                settleTracker.posted = false
                val bottomSheetBehavior2 = settleTracker.behavior as BottomSheetBehavior<*>
                val dragHelper = bottomSheetBehavior2.M
                // While the drag helper still reports settling, settling continues toward
                // targetState. A null helper or a finished settle falls through to the L check.
                if (dragHelper != null && dragHelper.settle()) {
                    settleTracker.continueSettlingToState(settleTracker.targetState)
                } else if (bottomSheetBehavior2.L == 2) {
                    bottomSheetBehavior2.I(settleTracker.targetState)
                }
            }
            6 -> {
                val circularProgressBar = target as CircularProgressBar
                // Outside indeterminate mode nothing is reposted, so the cycle stops.
                if (circularProgressBar.indeterminateMode) {
                    val handler = circularProgressBar.b
                    // The repost delay of 1500 ms matches the 1500 duration passed to h below, so
                    // one cycle follows another while indeterminate mode stays on. A null handler
                    // means no repost.
                    handler?.postDelayed(circularProgressBar.A, 1500L)
                    CircularProgressBar.a(
                        circularProgressBar,
                        if (CircularProgressBar.e(circularProgressBar.y)) SpinDirection.TO_LEFT else SpinDirection.TO_RIGHT
                    )
                    // The same test on y picks both the spin direction and the value given to h.
                    // TO_LEFT goes with 0, and TO_RIGHT goes with progressMax.
                    if (CircularProgressBar.e(circularProgressBar.y)) {
                        CircularProgressBar.h(
                            circularProgressBar,
                            0F,
                            1500,
                            12
                        )
                    } else {
                        CircularProgressBar.h(
                            circularProgressBar,
                            circularProgressBar.progressMax,
                            1500,
                            12
                        )
                    }
                }
            }
            7 -> {
                val coachmark = target as ClickerCoachmarkView
                val v = coachmark.anchorView
                // Without an anchor nothing happens, and no analytics event is logged.
                if (v != null) {
                    Analytics.instance.logEvent(AnalyticsEvent.coachmarksClickerScreenShown, CoachmarkSource.CLICKER)
                    // Any exception from reading the location or setting the translation is caught
                    // and ignored, and the tip keeps its previous position.
                    try {
                        v.getLocationOnScreen(coachmark.anchorLocation)
                        // Anchor top on screen, plus 42% of the anchor height, minus the tip
                        // height and tipOffset. Example: top 800, height 100, tip 200 and offset
                        // 10 give 800 + 42 - 200 - 10 = 632.
                        coachmark.tipView.translationY =
                            (0.42f * v.height) + coachmark.anchorLocation[1] - coachmark.tipView.height - coachmark.tipOffset
                    } catch (e: Exception) {
                    }
                }
            }
            8 -> {
                try {
                    // Only these two exceptions with exactly these messages are swallowed. Any
                    // other message, including a null message, is rethrown.
                    SafeDialogFragment.`access$001`(target as SafeDialogFragment)
                } catch (e: IllegalStateException) {
                    if ("Can not perform this action after onSaveInstanceState" != e.message) {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if ("Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference" != e.message) {
                        throw e
                    }
                }
            }
            9 -> {
                val streamHandler = target as ConfigStreamHandler
                // When canConnect returns false, nothing is scheduled.
                if (streamHandler.canConnect()) {
                    val backoff: BackoffMetadata = streamHandler.metadata.getBackoffMetadata()
                    // While the current time is still before the backoff end, a retry is scheduled
                    // instead of connecting. Once the end time has passed, the code goes on to
                    // connect.
                    if (Date(System.currentTimeMillis()).before(backoff.backoffEndTime)) {
                        streamHandler.scheduleRetry()
                    } else {
                        // tasks to continue
                        val tasks: MutableList<Task<*>> = mutableListOf()

                        // tasks required before continuing
                        val requiredTasks: MutableList<Task<*>> = mutableListOf()

                        val installations = streamHandler.installations as InstallationsClient

                        val idTask = installations.requestId()
                        requiredTasks.add(idTask)

                        val tokenTask = installations.requestToken()
                        requiredTasks.add(tokenTask)

                        // whenAllComplete finishes once both the id and token tasks finish,
                        // whether each one succeeded or failed. The continuation receives both
                        // tasks so it can read their own results.
                        val allLists = Tasks.whenAllComplete(requiredTasks)

                        val continuation = ConnectionContinuation(streamHandler, idTask, tokenTask, 0)

                        // Both continuations run on the handler's executor, not on the thread that
                        // called run().
                        val continuedValue = allLists.continueWithTask(streamHandler.executor, continuation)
                        tasks.add(continuedValue)

                        // Waits for the single task in tasks, then runs TaskContinuation with that
                        // same task.
                        Tasks.whenAllComplete(tasks)
                            .continueWith(streamHandler.executor, TaskContinuation(5, streamHandler, continuedValue))
                    }
                }
            }
            10 -> {
                val flagHolder = target as ThreadFlagHolder
                (flagHolder.flag as ThreadLocal<Boolean>).set(true)
            }
            11 -> {
                val owner = target as RefreshOwner
                owner.refreshable.refresh()
            }
            12 -> {
                val owner = target as CallbackOwner
                owner.listener.notifyListener()
            }
            13 -> {
                val dialog = target as androidx.fragment.app.i
                dialog.d.onDismiss(dialog.l)
            }
            14 -> {
                val mb = target as StateDrawableView
                // The pending runnable is cleared before the state refresh, so
                // drawableStateChanged runs with no pending runnable recorded.
                mb.pendingRunnable = null
                mb.drawableStateChanged()
            }
            // Fades the scroll thumb out
            15 -> {
                val hideTask = target as ScrollThumbController
                val state1 = hideTask.animationState
                val animator = hideTask.showHideAnimator

                // Only states 1 and 2 go on. State 1 first cancels its running animator, and every
                // other state returns with nothing changed.
                if (state1 != 1) {
                    if (state1 != 2) return
                } else {
                    animator.cancel()
                }

                // Setting state 3 before starting means a repeat run during the fade returns early
                // at the check above.
                hideTask.animationState = 3
                // The fade starts from the current animated value and goes to 0 over 500 ms, so an
                // interrupted show animation fades out from where it stopped.
                animator.setFloatValues(animator.animatedValue as Float, 0f)
                animator.duration = 500
                animator.start()
            }
            16 -> {
                val pop = target as androidx.fragment.app.h

                if(!pop.b.isEmpty()) {
                    pop.i()
                }
            }
            17 -> {
                val fragmentManagerViewModel = target as androidx.fragment.app.y
                fragmentManagerViewModel.z(true)
            }
            18 -> {
                val updater = target as UpdatingView
                // updatePosted is cleared before update runs, so a new update can be posted from
                // within it.
                updater.updatePosted = false
                updater.update()
            }
            19 -> {
                val worker = target as SerialWorker
                // scheduled is reset before drain, so a schedule request made during the drain is
                // not blocked by the old flag.
                worker.scheduled.set(false)
                worker.drain()
            }
            20 -> {
                val subchannel = (target as TransportShutdownTask).subchannel as TransportSubchannel
                // The transport is captured before the fields are cleared. At shutdown, the
                // subchannel no longer refers to the timer or the transport.
                val transport = subchannel.pendingTransport
                subchannel.shutdownTimer = null
                subchannel.pendingTransport = null
                transport.shutdown(RpcStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"))
            }
            // Refreshes invalidated tables and notifies the observers
            21 -> {
                val tracker = target as TableChangeTracker
                // The read lock covers the checks and the transaction. It is released in finally,
                // including on every early return.
                val lock = tracker.database.readWriteLock.readLock()
                lock.lock()

                val invalidatedTableIds: Set<Int>
                try {
                    val database = tracker.database

                    // If the tracker cannot initialize, the pass ends without notifying anyone.
                    if (!tracker.ensureInitialized()) {
                        return
                    }

                    // compareAndSet consumes the pending flag. Only the run that flips it from
                    // true to false goes on, so concurrent runs do not refresh twice, and a run
                    // with nothing pending returns.
                    if (!tracker.pendingRefresh.compareAndSet(true, false)) {
                        return
                    }
                    // Returns while the writable database has an open transaction. pendingRefresh
                    // has already been set to false at this point.
                    if (database.getOpenHelper().getWritableDatabase()
                            .isInTransaction()
                    ) {
                        return
                    }

                    val writableDatabase = database.getOpenHelper().getWritableDatabase()
                    // setTransactionSuccessful is reached only when the query and cleanup both
                    // succeed. Otherwise endTransaction rolls both back.
                    writableDatabase.beginTransaction()
                    try {
                        invalidatedTableIds = queryInvalidatedTables()
                        writableDatabase.setTransactionSuccessful()
                    } finally {
                        writableDatabase.endTransaction()
                    }
                } catch (e: IllegalStateException) {
                    Log.e(
                        "ROOM", "Cannot run invalidation tracker. Is the db closed?", e
                    )
                    return
                } catch (e2: SQLiteException) {
                    Log.e(
                        "ROOM", "Cannot run invalidation tracker. Is the db closed?", e2
                    )
                    return
                } finally {
                    lock.unlock()
                }

                // Observers are notified only after the lock is released, and only for a non-empty
                // set.
                if (invalidatedTableIds.isNotEmpty()) {
                    synchronized(tracker.observers) {
                        for (entry in tracker.observers) {
                            entry.value.notifyInvalidated(invalidatedTableIds)
                        }
                    }
                }
            }
            // Scrolls the list while a dragged item is held near its edges
            22 -> {
                val helper = target as DragScrollHelper
                // No selected item means no drag, so nothing scrolls and nothing is reposted.
                if (helper.selected == null) {
                    return
                }
                val now = System.currentTimeMillis()
                // Long.MIN_VALUE marks that edge scrolling has not started, which makes elapsed 0.
                // Otherwise elapsed counts from the first scrolling frame.
                val elapsed = if (helper.dragScrollStartTime != Long.MIN_VALUE) now - helper.dragScrollStartTime else 0L
                val linearLayoutManager = helper.recyclerView.getLayoutManager()
                // The rect is created once and reused on every frame.
                if (helper.tmpRect == null) {
                    helper.tmpRect = Rect()
                }
                val itemView = helper.selected.itemView
                val rect: Rect = helper.tmpRect
                val parent: RecyclerView? = linearLayoutManager.recyclerView
                // Without a RecyclerView on the layout manager the rect is all zeros. Otherwise it
                // comes from parent.Q(itemView).
                if (parent == null) {
                    rect.set(0, 0, 0, 0)
                } else {
                    rect.set(parent.Q(itemView))
                }
                var computeScrollDistance: Int =
                    if (linearLayoutManager.canScrollHorizontally()) {
                        val left = (helper.selectedStartX + helper.dX).toInt()
                        val distance: Int = left - helper.tmpRect.left - helper.recyclerView.getPaddingLeft()
                        val dx = helper.dX
                        // Moving left past the padded left bound gives a negative distance to
                        // scroll. Example: selectedStartX 10, dX -30, rect.left 0 and padding 8
                        // give left -20 and distance -28.
                        if (dx < 0.0f && distance < 0) {
                            distance
                        }  else if (dx > 0.0f) {
                            val right = helper.selected.itemView.getWidth() + left + helper.tmpRect.right
                            val overflow =
                                right - (helper.recyclerView.getWidth() - helper.recyclerView.getPaddingRight())
                            if (overflow <= 0) 0 else overflow
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                var computeScrollOffset: Int =
                    if (linearLayoutManager.canScrollVertically()) {
                        // The same rules apply vertically, using top, the item height, rect.bottom
                        // and the vertical padding.
                        val top = (helper.selectedStartY + helper.dY).toInt()
                        val distance = top - helper.tmpRect.top - helper.recyclerView.getPaddingTop()
                        val dy = helper.dY
                        if (dy < 0.0f && distance < 0) {
                            distance
                        } else if (dy > 0.0f) {
                            val overflow =
                                (helper.selected.itemView.getHeight() + top + helper.tmpRect.bottom) - (helper.recyclerView.getHeight() - helper.recyclerView.getPaddingBottom())
                            if (overflow <= 0) 0 else overflow
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                if (computeScrollDistance != 0) {
                    val recyclerView: RecyclerView = helper.recyclerView
                    val width = helper.selected.itemView.getWidth()
                    helper.recyclerView.getWidth()
                    // The callback turns the raw distance, the item width and elapsed time into
                    // the step actually scrolled. A result of 0 counts as no horizontal scroll
                    // below.
                    computeScrollDistance = helper.callback.interpolateScroll(
                        recyclerView,
                        width,
                        computeScrollDistance,
                        elapsed
                    )
                }
                if (computeScrollOffset != 0) {
                    val recyclerView2: RecyclerView = helper.recyclerView
                    val height = helper.selected.itemView.getHeight()
                    helper.recyclerView.getHeight()
                    computeScrollOffset = helper.callback.interpolateScroll(
                        recyclerView2,
                        height,
                        computeScrollOffset,
                        elapsed
                    )
                }
                // When neither axis scrolls, the start time resets so the next edge scroll counts
                // elapsed from 0. No repost happens, which ends the loop.
                if (computeScrollDistance == 0 && computeScrollOffset == 0) {
                    helper.dragScrollStartTime = Long.MIN_VALUE
                } else {
                    if (helper.dragScrollStartTime == Long.MIN_VALUE) {
                        // The first scrolling frame records the start time, and later frames keep
                        // it.
                        helper.dragScrollStartTime = now
                    }
                    helper.recyclerView.scrollBy(computeScrollDistance, computeScrollOffset)
                    val selected = helper.selected
                    if (selected != null) {
                        helper.checkMove(selected)
                    }
                    // Any queued scrollRunnable is removed first, then this runnable is posted for
                    // the next animation frame.
                    helper.recyclerView.removeCallbacks(helper.scrollRunnable)
                    val animatorMap = ViewCompatSupport.animatorMap
                    helper.recyclerView.postOnAnimation(this)
                }
            }
            23 -> {
                val coachmark = target as DogProfileCoachmarkView
                val v: View? = coachmark.anchorView
                if (v != null) {
                    Analytics.instance.logEvent(AnalyticsEvent.coachmarksDogProfileShown, CoachmarkSource.DOG_PROFILE)
                    v.getLocationOnScreen(coachmark.anchorLocation)
                    // Anchor top, minus anchorFactor times the anchor height, minus the tip height
                    // and tipOffset. Example: top 800, height 100, factor 0.5, tip 200 and offset
                    // 10 give 540. Unlike kind 7, exceptions here are not caught.
                    coachmark.tipView.translationY =
                        (coachmark.anchorLocation[1] - (v.height * coachmark.anchorFactor) - coachmark.tipView.height) - coachmark.tipOffset
                }
            }
            // Delivers the most recently posted value
            24 -> {
                val observable = target as ObservableValue
                // The value is taken and the slot reset to NOT_SET under dataLock. A concurrent
                // post therefore lands either before the take, and is delivered now, or after it,
                // and waits for another run.
                val pendingData = synchronized(observable.dataLock) {
                    val data = observable.pendingData
                    observable.pendingData = ObservableValue.NOT_SET
                    data
                }
                observable.setValue(pendingData)
            }
            25 -> {
                val period = target as MediaLoaderPeriod
                // Every queue is reset. Each DRM session is released with the queue's dispatcher
                // and then cleared along with the downstream format, so a later pass finds none to
                // release.
                for (sampleQueue in period.sampleQueues) {
                    sampleQueue.reset(true)
                    val drmSession = sampleQueue.drmSession
                    if (drmSession != null) {
                        drmSession.release(sampleQueue.eventDispatcher)
                        sampleQueue.drmSession = null
                        sampleQueue.downstreamFormat = null
                    }
                }

                val troop = period.extractorHolder
                // A present extractor is released and cleared, and extractorInput is cleared
                // either way.
                val mywRendererFactory = troop.extractor as StreamExtractor?
                if (mywRendererFactory != null) {
                    mywRendererFactory.release()
                    troop.extractor = null
                }
                troop.extractorInput = null
            }
            26 -> {
                val timerTask = target as ChannelTimerTask

                val player = timerTask.channel as RpcChannel
                player.onIdleTimeout()
            }
            27 -> {
                val shutdownTask = target as ChannelShutdownTask
                val watsonCamera = shutdownTask.channel

                val reconnector = watsonCamera.idleTimer
                // The idle timer is cancelled on every run. Termination is reported only when
                // shutdown was requested.
                reconnector.cancel()
                if (watsonCamera.shutdownRequested) {
                    val watsonTextView = watsonCamera.terminationTracker
                    watsonTextView.onTerminated()
                }
            }
            28 -> {
                val subchannelHandle = target as SubchannelHandle
                val subchannel = subchannelHandle.subchannel
                val mediaUrl = RpcChannel.SUBCHANNEL_SHUTDOWN_STATUS

                // The shutdown runs through the subchannel's sync context with the shutdown
                // status, not on the calling thread.
                subchannel.syncContext.execute(SubchannelTask(subchannel, mediaUrl, 0))
            }
            else -> {
                // Any kind outside 0 to 28 treats the target as a View.
                val view = target as View // View

                view.isNestedScrollingEnabled = true // setNestedScrollingEnabled(boolean)
            }
        }
    }
}
