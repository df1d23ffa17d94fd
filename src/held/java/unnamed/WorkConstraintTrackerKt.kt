/*
 * Launches a ConstraintsTrackingTask on a scope built from the dispatcher plus a new job, and
 * returns that job to the caller.
 */
package unnamed

@JvmField
val WORK_CONSTRAINTS_TRACKER_TAG: String = LogTags.tagWithPrefix("WorkConstraintsTracker")

fun ConstraintsTracker.track(spec: WorkSpecRecord, dispatcher: TaskDispatcher, listener: ConstraintsListener): CancellableJob {
    val job = Jobs.newJob()
    Coroutines.launch(Scopes.createScope(dispatcher.plus(job)), null, null, ConstraintsTrackingTask(this, spec, listener, null), 3)
    return job
}
