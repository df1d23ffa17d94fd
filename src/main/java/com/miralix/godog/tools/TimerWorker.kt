/*
 * A WorkManager coroutine worker that runs a one-hour countdown measured from
 * AppPreferences.afterOnboardingTimerStart. It puts the remaining seconds in a shared LongRef and
 * gives that counter, the Timer and a Job to CountdownTimerTask. The task runs once immediately
 * and then every second. The worker suspends on the Job, and once that completes or the coroutine
 * is cancelled it cancels the Timer and reports success.
 */
package com.miralix.godog.tools

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import java.time.Duration
import java.time.Instant
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import unnamed.AppPreferences
import kotlinx.coroutines.Job
import unnamed.CountdownTimerTask

class TimerWorker(private val ctx: Context, params: WorkerParameters) :
    CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result {

        val work = Job()
        val timer = Timer()
        // Seconds left of the one-hour period that began at the stored instant
        val ts = Ref.LongRef().apply {
            // Example: a start stored ten minutes ago gives 3600 - 600 = 3000, and a start more
            // than an hour ago gives a negative value.
            element = (60 * 60).toLong() - Duration.between(
                AppPreferences.afterOnboardingTimerStart,
                Instant.now()
            ).seconds
        }
        val task = CountdownTimerTask(ts, timer, work)
        timer.scheduleAtFixedRate( /*task =*/task,
            /*delay =*/TimeUnit.SECONDS.toMillis(1),
            /*period =*/TimeUnit.SECONDS.toMillis(1)
        )
        // The scheduled runs begin after a one-second delay, so this direct call handles the first
        // tick at once, on the worker's thread rather than the Timer's.
        task.run()
        try {
            work.join()
        } finally {
            // This sits in finally so the Timer thread is stopped even when cancellation of the
            // worker interrupts join.
            timer.cancel()
        }

        return Result.success()
    }
}
