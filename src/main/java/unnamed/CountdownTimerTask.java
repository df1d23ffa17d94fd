/*
 * Timer task that counts a shared LongRef down by one per run and launches ScheduleDelayCoroutine
 * in GlobalScope on each step. Once a run finds the count at zero or below, it cancels the timer
 * and completes the job.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.GlobalScope;

public final class CountdownTimerTask extends TimerTask {
    public final Timer timer;
    public final Ref.LongRef timerState;
    public final CompletableJob timerUpTask;

    public CountdownTimerTask(Ref.LongRef timerState, Timer timer, CompletableJob timerUpTask) {
        this.timerState = timerState;
        this.timer = timer;
        this.timerUpTask = timerUpTask;
    }

    @Override
    public final void run() {
        long remaining = this.timerState.element;
        // Starting from 2, the first two runs step the count to 1 and then 0 and launch the
        // coroutine; only the third run ends the timer and completes the job.
        if (remaining > 0) {
            this.timerState.element = remaining - 1;
            ViewUtils.launch(GlobalScope.INSTANCE, new ScheduleDelayCoroutine(this.timerState, null));
            return;
        }
        this.timer.cancel();
        CompletableJob jobHandle = this.timerUpTask;
        // getClass() throws NullPointerException on a null job before complete is called.
        jobHandle.getClass();
        jobHandle.complete();
    }
}
