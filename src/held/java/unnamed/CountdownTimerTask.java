package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

public final class CountdownTimerTask extends TimerTask {
    public final Timer timer;
    public final CounterHolder timerState;
    public final JobBase timerUpTask;

    public CountdownTimerTask(CounterHolder timerState, Timer timer, NestedJob timerUpTask) {
        this.timerState = timerState;
        this.timer = timer;
        this.timerUpTask = timerUpTask;
    }

    @Override
    public final void run() {
        long remaining = this.timerState.value;
        if (remaining > 0) {
            this.timerState.value = remaining - 1;
            ViewUtils.launch(DefaultDispatcher.INSTANCE, new ScheduleDelayCoroutine(this.timerState, null));
            return;
        }
        this.timer.cancel();
        JobHandle jobHandle = (NestedJob) this.timerUpTask;
        jobHandle.getClass();
        jobHandle.complete(Unit.INSTANCE);
    }
}
