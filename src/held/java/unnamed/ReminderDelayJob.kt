package unnamed

// Suspend block that awaits the given task when launched in a scope.
internal fun reminderDelayJob(task: PendingTask): suspend TaskScope.() -> Unit = {
    TaskRunner.await(task)
}
