/*
 * Wraps a Runnable as a scheduler task with a submission time and context. run just delegates, and
 * toString gives a debug label.
 */
package unnamed;

public final class TimedTask extends SchedulerTask {
    public final Runnable task;

    public TimedTask(Runnable runnable, long j, SchedulerContext schedulerContext) {
        super(j, schedulerContext);
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.task.run();
        } finally {
            taskContext.getClass();
        }
    }

    @Override
    public final String toString() {
        Runnable runnable = this.task;
        // Yields text such as Task[MyRunnable@1a2b, 500, ctx], built from the simple class name,
        // hex address, time and context.
        return "Task[" + runnable.getClass().getSimpleName() + "@" + DebugText.hexAddress(runnable) + ", " + this.submissionTime + ", " + this.taskContext + "]";
    }
}
