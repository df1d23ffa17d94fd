/*
 * Two-step timer task for a Debouncer. Mode 1, fired by the scheduler, only hands a mode 0 task to
 * the executor. Mode 0 either reschedules a mode 1 task for the time left or, once the deadline
 * has passed, clears the pending state and runs the action.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DebouncedRunnable implements Runnable {
    public final int mode;
    public final Debouncer owner;

    public DebouncedRunnable(Debouncer debouncer, int mode) {
        this.mode = mode;
        owner = debouncer;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Debouncer debouncer = this.owner;
                if (!debouncer.pending) {
                    debouncer.future = null;
                } else {
                    TimeUnit unit = TimeUnit.NANOSECONDS;
                    long now = debouncer.clock.now(unit);
                    // Times are nanoseconds from the debouncer's clock, e.g. a deadline of 5000
                    // and a now of 3000 leave 2000 to wait.
                    long remaining = debouncer.deadline - now;
                    if (remaining > 0L) {
                        // Deadline not reached yet: check again once the remaining time has passed
                        DebouncedRunnable next = new DebouncedRunnable(debouncer, 1);
                        debouncer.future = debouncer.scheduler.schedule(next, remaining, unit);
                    } else {
                        // State is cleared before the action runs, so the action sees no pending
                        // request and no future.
                        debouncer.pending = false;
                        debouncer.future = null;
                        debouncer.action.run();
                    }
                }
                return;
            }
            default: {
                Debouncer debouncer = this.owner;
                debouncer.executor.execute(new DebouncedRunnable(debouncer, 0));
                return;
            }
        }
    }
}
